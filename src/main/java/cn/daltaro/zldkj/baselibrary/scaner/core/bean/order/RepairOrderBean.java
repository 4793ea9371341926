/*
 * Holds one repair order as read-only data: eleven private fields, each with a getter and none
 * assigned here, so unset ones keep Java defaults (null strings, zero numbers). The class is not
 * Serializable, so ObjectOutputStream rejects it with NotSerializableException.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.order;

public class RepairOrderBean {
    private int id;
    private String goods_name;
    /**
     * The amount is kept as text, so no floating-point rounding happens here; any arithmetic needs
     * the caller to parse it first.
     */
    private String order_money;
    /**
     * A long holds values above Integer.MAX_VALUE (2147483647) without overflow.
     */
    private long create_time;
    private int user_status;
    private int is_all_bg;
    private String user_upload_image_url;
    private String final_single_image_url;
    private String photo_specification_artificial_desc;
    private String photo_specification_pixel_size;
    private String photo_specification_print_title;

    public int getId() {
        return id;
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

    public int getUser_status() {
        return user_status;
    }

    public int getIs_all_bg() {
        return is_all_bg;
    }

    public String getUser_upload_image_url() {
        return user_upload_image_url;
    }

    public String getFinal_single_image_url() {
        return final_single_image_url;
    }

    public String getPhoto_specification_artificial_desc() {
        return photo_specification_artificial_desc;
    }

    public String getPhoto_specification_pixel_size() {
        return photo_specification_pixel_size;
    }

    public String getPhoto_specification_print_title() {
        return photo_specification_print_title;
    }
}
