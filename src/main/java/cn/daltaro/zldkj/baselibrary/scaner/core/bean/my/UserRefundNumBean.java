/*
 * Holds a single int status; an absent key reads as 0.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.my;

public class UserRefundNumBean {
    private int status;

    public int getStatus() {
        return status;
    }
}
