/*
 * Carries a reply to placing an order: seven read-only fields with no setters or constructor, so
 * each stays null unless filled reflectively. Because it is Serializable, every field type must be
 * Serializable too, including ShanDeOrderBean.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.order;

import java.io.Serializable;

public class MakeOrderBean implements Serializable {
    private String order_sn;
    private String url;
    private String referer;
    private String form;
    private String appid;
    private String photo_artificial_id;
    /**
     * This nested payment block stays null when absent, so check getShandepay() before reading its
     * fields.
     */
    private ShanDeOrderBean shandepay;

    public String getOrder_sn() {
        return order_sn;
    }

    public String getUrl() {
        return url;
    }

    public String getReferer() {
        return referer;
    }

    public String getForm() {
        return form;
    }

    public String getAppid() {
        return appid;
    }

    public String getPhoto_artificial_id() {
        return photo_artificial_id;
    }

    public ShanDeOrderBean getShandepay() {
        return shandepay;
    }
}
