/*
 * Holds a titled group of ReloadingTypeBean items with its own isSelect flag. The group flag and
 * the items' selected flags are set independently, so keeping them consistent is up to the caller.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import java.util.List;

public class ReloadingTypeDataBean {
    private String title;
    private List<ReloadingTypeBean> list;
    private boolean isSelect;

    public String getTitle() {
        return title;
    }

    public List<ReloadingTypeBean> getList() {
        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
