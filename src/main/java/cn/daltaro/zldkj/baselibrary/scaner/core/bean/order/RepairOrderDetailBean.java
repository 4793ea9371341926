/*
 * Holds the detail view of a repair order as read-only data. It has most of RepairOrderBean's
 * fields plus order_sn, expire_time, select_bg_color, user_remark, final_all_image_url and the
 * artificial image URL, but it lacks the pixel size. Neither class extends the other, so a field
 * shared by both must be added to each by hand. Unset fields keep their defaults: null strings and
 * list, and 0 for the ints and longs.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.order;

import java.util.List;

public class RepairOrderDetailBean {
    private int id;
    private String order_sn;
    private String goods_name;
    private String order_money;
    private long create_time;
    private long expire_time;
    private int user_status;
    private int is_all_bg;
    private int select_bg_color;
    private String user_remark;
    private String user_upload_image_url;
    private String final_single_image_url;
    /**
     * The getter returns this list object itself rather than a copy, so changes made through it
     * show in this bean. It is null, not empty, when unset.
     */
    private List<String> final_all_image_url;
    private String photo_specification_artificial_desc;
    private String photo_specification_artificial_image_url;
    private String photo_specification_print_title;

    public int getId() {
        return id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getOrder_money() {
        return order_money;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getExpire_time() {
        return expire_time;
    }

    public int getUser_status() {
        return user_status;
    }

    public int getIs_all_bg() {
        return is_all_bg;
    }

    public int getSelect_bg_color() {
        return select_bg_color;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public String getUser_upload_image_url() {
        return user_upload_image_url;
    }

    public String getFinal_single_image_url() {
        return final_single_image_url;
    }

    public List<String> getFinal_all_image_url() {
        return final_all_image_url;
    }

    public String getPhoto_specification_artificial_desc() {
        return photo_specification_artificial_desc;
    }

    public String getPhoto_specification_artificial_image_url() {
        return photo_specification_artificial_image_url;
    }

    public String getPhoto_specification_print_title() {
        return photo_specification_print_title;
    }
}
