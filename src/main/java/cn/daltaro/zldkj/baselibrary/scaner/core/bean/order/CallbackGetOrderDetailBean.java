/*
 * Holds pay_status as an int; an absent key reads as 0.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.order;

public class CallbackGetOrderDetailBean {
    private int pay_status;

    public int getPay_status() {
        return pay_status;
    }
}
