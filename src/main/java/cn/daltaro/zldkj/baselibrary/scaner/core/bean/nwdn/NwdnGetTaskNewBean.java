/*
 * Holds the img_url string of a task result; it is null when absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.nwdn;

public class NwdnGetTaskNewBean {
    private String img_url;

    public String getImg_url() {
        return img_url;
    }
}
