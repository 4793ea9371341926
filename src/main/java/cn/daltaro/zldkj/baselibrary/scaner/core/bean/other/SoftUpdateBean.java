/*
 * Holds an int status and a remark string. The status reads 0 when absent and the remark reads
 * null.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

public class SoftUpdateBean {
    private int status;
    private String remark;

    public int getStatus() {
        return status;
    }

    public String getRemark() {
        return remark;
    }
}
