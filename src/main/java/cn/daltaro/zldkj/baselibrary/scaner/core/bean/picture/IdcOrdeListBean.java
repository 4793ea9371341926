/*
 * Holds one row of an order list as read-only data. Compared with IdcOrdeDetailBean it adds
 * create_time, pay_status, process_status and is_expire, and drops user_type, file_size and
 * resolution. Neither class extends the other, so a shared field must be changed in both. The id
 * is a String. Unset ints read 0, so an absent status cannot be told apart from a status of zero.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;

import java.util.List;

public class IdcOrdeListBean {
    private String id;
    private String title;
    private String order_money;
    /**
     * A long, so values past Integer.MAX_VALUE fit without overflow.
     */
    private long create_time;
    private int order_type;
    private int pay_status;
    private int process_status;
    private int is_expire;
    private int bg_type;
    private String pixel_size;
    private String print_size;
    private String final_photo_url_single;
    /**
     * A list of IdcBean objects, despite the name. It stays null, not empty, when the reply omits
     * it.
     */
    private List<IdcBean> photo_url;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getOrder_money() {
        return order_money;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public int getProcess_status() {
        return process_status;
    }

    public int getIs_expire() {
        return is_expire;
    }

    public int getBg_type() {
        return bg_type;
    }

    public String getPixel_size() {
        return pixel_size;
    }

    public String getPrint_size() {
        return print_size;
    }

    public String getFinal_photo_url_single() {
        return final_photo_url_single;
    }

    public List<IdcBean> getPhoto_url() {
        return photo_url;
    }
}
