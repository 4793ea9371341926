/*
 * Holds a single int is_show flag, read-only, which reads 0 when the field is absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

public class VipGuideConfigBean {
    private int is_show;

    public int getIs_show() {
        return is_show;
    }
}
