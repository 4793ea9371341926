/*
 * Holds the read-only detail of a print order: an order_sn, title and goods name, money as text,
 * two long times and an int express status. It also has express company and number strings, a
 * reason, contact name, phone and address strings, and the photo fields shared with
 * PrintOrdeListBean. It has no id field, so it is matched to a list row only through data the
 * caller keeps.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;

import java.util.List;

public class PrintOrderDetailBean {
    private String order_sn;
    private String title;
    private String goods_name;
    private String order_money;
    private long create_time;
    /**
     * A long like create_time. It reads 0 when absent, which cannot be told apart from an explicit
     * zero.
     */
    private long receipt_time;
    private int express_status;
    private String express_company;
    private String express_sn;
    private String order_reason;
    private String contact_name;
    private String contact_phone;
    private String contact_address;
    private String final_photo_url_single;
    /**
     * A list of IdcBean objects rather than URL strings. It is null when absent.
     */
    private List<IdcBean> photo_url;

    public String getOrder_sn() {
        return order_sn;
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

    public long getReceipt_time() {
        return receipt_time;
    }

    public int getExpress_status() {
        return express_status;
    }

    public String getExpress_company() {
        return express_company;
    }

    public String getExpress_sn() {
        return express_sn;
    }

    public String getOrder_reason() {
        return order_reason;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getContact_address() {
        return contact_address;
    }

    public String getFinal_photo_url_single() {
        return final_photo_url_single;
    }

    public List<IdcBean> getPhoto_url() {
        return photo_url;
    }
}
