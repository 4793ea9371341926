/*
 * Holds a finished photo record with its order id, process version and a list of URLs, one per
 * background colour. The class and its nested type are both Serializable, so the whole record can
 * be written out as one object graph.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto;

import java.io.Serializable;
import java.util.List;

public class IdPhotoV2Bean implements Serializable {
    /**
     * pic_id is a long, so ids beyond the int range are kept; an absent value reads as 0.
     */
    private long pic_id;
    private String photo_order_id;
    private String process_version;
    /**
     * Every element must also be Serializable, which IdPhotoUrlBean is; an element type without it
     * would throw when the record is serialised.
     */
    private List<IdPhotoUrlBean> photo_url;

    public long getPic_id() {
        return pic_id;
    }

    public String getPhoto_order_id() {
        return photo_order_id;
    }

    public String getProcess_version() {
        return process_version;
    }

    public List<IdPhotoUrlBean> getPhoto_url() {
        return photo_url;
    }

    public static class IdPhotoUrlBean implements Serializable {
        private int bg_color_id;
        private String color;
        private String url;

        public int getBg_color_id() {
            return bg_color_id;
        }

        public String getColor() {
            return color;
        }

        public String getUrl() {
            return url;
        }
    }
}
