/*
 * Holds daily and monthly quota counters as ints. A remaining count would be max minus use, e.g.
 * today_max 10 and today_use 3 leave 7; this class does no such arithmetic, and absent values read
 * as 0.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.main;

public class GetUserAccountNum {
    private int type;
    private int today_max;
    private int today_use;
    private int currentmonth_max;
    private int currentmonth_use;

    public int getType() {
        return type;
    }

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
