/*
 * Holds a payment order's parameters as Strings, amounts and times included, with no parsing or
 * format checks. Most fields are read-only. A few have setters, some of them setter-only, so a
 * caller can fill in values before the object is passed on. pay_extra nests a PayExtraBean whose
 * fields can be written but, apart from gh_ori_id, not read. The class is Serializable, and so is
 * PayExtraBean, so the whole tree can be written with Java serialization.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.order;

import java.io.Serializable;

public class ShanDeOrderBean implements Serializable {
    private String version;
    private String mer_no;
    private String mer_key;
    private String mer_order_no;
    /**
     * The time and the amount below are opaque text. Nothing here checks their format or converts
     * them.
     */
    private String create_time;
    private String order_amt;
    private String notify_url;
    private String return_url;
    private String create_ip;
    private String goods_name;
    private String store_id;
    private String accsplit_flag;
    private String sign_type;
    private String sign_key;
    private String activity_no;
    private String benefit_amount;
    private String extend;
    private String product_code;
    private String jump_scheme;
    private String limit_pay;
    private String clear_cycle;
    private String sign;
    /**
     * pay_extra has no setter, so PayExtraBean's setters reach this object only through
     * getPay_extra(). If that returns null, there is nothing to write into.
     */
    private PayExtraBean pay_extra;

    public String getVersion() {
        return version;
    }

    public String getMer_no() {
        return mer_no;
    }

    public String getMer_key() {
        return mer_key;
    }

    public String getMer_order_no() {
        return mer_order_no;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getOrder_amt() {
        return order_amt;
    }

    public String getNotify_url() {
        return notify_url;
    }

    public String getCreate_ip() {
        return create_ip;
    }

    public String getStore_id() {
        return store_id;
    }

    /**
     * The setters store whatever they are given, null included, and overwrite any value already
     * there without a check.
     */
    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getAccsplit_flag() {
        return accsplit_flag;
    }

    public void setAccsplit_flag(String accsplit_flag) {
        this.accsplit_flag = accsplit_flag;
    }

    public String getSign_type() {
        return sign_type;
    }

    public String getSign_key() {
        return sign_key;
    }

    public String getActivity_no() {
        return activity_no;
    }

    public String getBenefit_amount() {
        return benefit_amount;
    }

    public String getExtend() {
        return extend;
    }

    /**
     * These fields have no getter. Once set, their values leave the object only through reflection
     * or serialization.
     */
    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public void setJump_scheme(String jump_scheme) {
        this.jump_scheme = jump_scheme;
    }

    public void setLimit_pay(String limit_pay) {
        this.limit_pay = limit_pay;
    }

    public void setClear_cycle(String clear_cycle) {
        this.clear_cycle = clear_cycle;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public PayExtraBean getPay_extra() {
        return pay_extra;
    }

    /**
     * Must stay Serializable, because the outer bean holds it; otherwise serializing the outer
     * bean throws NotSerializableException.
     */
    public static class PayExtraBean implements Serializable {
        private String mer_app_id;
        private String openid;
        private String buyer_id;
        private String wx_app_id;
        private String gh_ori_id;

        public void setMer_app_id(String mer_app_id) {
            this.mer_app_id = mer_app_id;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public void setBuyer_id(String buyer_id) {
            this.buyer_id = buyer_id;
        }

        public void setWx_app_id(String wx_app_id) {
            this.wx_app_id = wx_app_id;
        }

        /**
         * gh_ori_id is the only field of this nested bean that can be read back.
         */
        public String getGh_ori_id() {
            return gh_ori_id;
        }
    }
}
