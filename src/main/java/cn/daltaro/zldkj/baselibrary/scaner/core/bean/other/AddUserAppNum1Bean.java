package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

/**
 * Reports usage counters as two max/used pairs, one for today and one for the current month. Unset
 * ints read 0, so a missing maximum looks the same as a maximum of zero.
 */
public class AddUserAppNum1Bean {
    private int today_max;
    private int today_use;
    private int currentmonth_max;
    private int currentmonth_use;

    public int getToday_max() {
        return today_max;
    }

    public int getToday_use() {
        return today_use;
    }

    public int getCurrentmonth_max() {
        return currentmonth_max;
    }

    public int getCurrentmonth_use() {
        return currentmonth_use;
    }
}
