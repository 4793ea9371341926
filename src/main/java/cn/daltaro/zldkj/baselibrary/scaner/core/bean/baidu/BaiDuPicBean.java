/*
 * Holds the image string of a reply; it is null when the key is absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu;

public class BaiDuPicBean {
    private String image;

    public String getImage() {
        return image;
    }
}
