package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import java.io.Serializable;

/**
 * Holds a URL plus ids, a key and a version, all as Strings, so numeric ids must be parsed by the
 * caller. It is Serializable, and since every field is a String, Java serialization works unless a
 * non-serializable field type is added.
 */
public class PhotoResultBean implements Serializable {
    private String url;
    private String pic_id;
    private String photo_order_id;
    private String color_id;
    private String clothes_key;
    private String process_version;

    public String getUrl() {
        return url;
    }

    public String getPic_id() {
        return pic_id;
    }

    public String getPhoto_order_id() {
        return photo_order_id;
    }

    public String getColor_id() {
        return color_id;
    }

    public String getClothes_key() {
        return clothes_key;
    }

    public String getProcess_version() {
        return process_version;
    }
}
