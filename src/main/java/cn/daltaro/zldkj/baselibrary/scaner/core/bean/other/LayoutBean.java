/*
 * Carries one image URL string, read-only and null when the reply lacks it.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

public class LayoutBean {
    private String detail_bg_image_url;

    public String getDetail_bg_image_url() {
        return detail_bg_image_url;
    }
}
