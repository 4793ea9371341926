/*
 * Holds a titled group of FnListBean entries plus an isSelect flag. The flag is the only mutable
 * state and is toggled by callers. Each entry implements MultiItemEntity, so a multi-type adapter
 * from the BaseRecyclerViewAdapterHelper library can pick a layout per entry from its item type.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class FnResourseBean {
    private String fn_title;
    private List<FnListBean> fn_list;
    /**
     * Defaults to false. Nothing here keeps only one group selected across a list of groups.
     */
    private boolean isSelect;

    public String getFn_title() {
        return fn_title;
    }

    public List<FnListBean> getFn_list() {
        return fn_list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    /**
     * Serializable, so entries can be written with Java serialization even though the outer group
     * class is not Serializable.
     */
    public static class FnListBean implements Serializable, MultiItemEntity {
        private int id;
        private String icon;
        private String desc;
        private int itemType;

        public int getId() {
            return id;
        }

        public String getIcon() {
            return icon;
        }

        public String getDesc() {
            return desc;
        }

        public int getItemType() {
            return itemType;
        }

        /**
         * The item type must match a layout type registered with the multi-type adapter; it is 0
         * until set.
         */
        public void setItemType(int itemType) {
            this.itemType = itemType;
        }
    }
}
