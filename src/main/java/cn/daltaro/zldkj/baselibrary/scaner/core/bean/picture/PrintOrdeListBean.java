/*
 * Holds one row of a print order list as read-only data: an int id, title, goods name, money as
 * text, a long create time, an int express status, a print size, a final photo URL and a list of
 * IdcBean photos. Unset fields keep their defaults.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;

import java.util.List;

public class PrintOrdeListBean {
    private int id;
    private String title;
    private String goods_name;
    private String order_money;
    private long create_time;
    /**
     * Reads 0 when absent, the same as an explicit zero.
     */
    private int express_status;
    private String print_size;
    private String final_photo_url_single;
    private List<IdcBean> photo_url;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public int getExpress_status() {
        return express_status;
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
