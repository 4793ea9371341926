/*
 * Holds a category as a cate_id, a name and two icon URLs, one dark and one light. All are
 * read-only strings that stay null when absent.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

public class SizeClassificationBean {
    private String cate_id;
    private String name;
    private String icon_dark_url;
    private String icon_light_url;

    public String getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon_dark_url() {
        return icon_dark_url;
    }

    public String getIcon_light_url() {
        return icon_light_url;
    }
}
