/*
 * Holds a code_id and an icon URL from the reply, plus a selected flag that callers set. selected
 * defaults to false, and nothing here keeps only one item selected in a list.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

public class ReloadingTypeBean {
    private String code_id;
    private String icon_url;
    private boolean selected;

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
