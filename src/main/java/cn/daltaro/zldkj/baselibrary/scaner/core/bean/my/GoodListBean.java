/*
 * Holds a goods listing: a list of priced goods and a describe object whose describe_array lists
 * feature titles. Each priced entry carries prices as strings plus int business and discount
 * codes, and a local isSelec flag, settable through setSelec, that the reply does not need to
 * send.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.my;

import java.util.List;

public class GoodListBean {
    private List<GoodsPriceArrayBean> goods_price_array;
    /**
     * An object, not a list, whose own describe_array holds the titles; either level may be null.
     */
    private GoodsDescribeArrayBean goods_describe_array;

    public List<GoodsPriceArrayBean> getGoods_price_array() {
        return goods_price_array;
    }

    public GoodsDescribeArrayBean getGoods_describe_array() {
        return goods_describe_array;
    }

    public static class GoodsPriceArrayBean {
        private String goods_id;
        private String goods_name;
        /**
         * Prices are strings, e.g. goods_price and goods_true_price; comparing them or working out
         * a discount needs parsing first, and a null or non-numeric string would fail there.
         */
        private String goods_price;
        private String goods_true_price;
        private String goods_price_detail;
        private String goods_marketing_label;
        private String express_urgent_price;
        private String extra_price;
        private int business_type;
        private int pay_discount_channel;
        private String pay_discount_explanation;
        /**
         * isSelec starts false on each entry; marking one entry does not clear the others, so a
         * single-choice list must reset the rest itself.
         */
        private boolean isSelec;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getGoods_true_price() {
            return goods_true_price;
        }

        public String getGoods_price_detail() {
            return goods_price_detail;
        }

        public String getGoods_marketing_label() {
            return goods_marketing_label;
        }

        public String getExpress_urgent_price() {
            return express_urgent_price;
        }

        public String getExtra_price() {
            return extra_price;
        }

        public int getBusiness_type() {
            return business_type;
        }

        public int getPay_discount_channel() {
            return pay_discount_channel;
        }

        public String getPay_discount_explanation() {
            return pay_discount_explanation;
        }

        public boolean isSelec() {
            return isSelec;
        }

        public void setSelec(boolean selec) {
            this.isSelec = selec;
        }
    }

    public static class GoodsDescribeArrayBean {
        private List<DescribeArrayBean> describe_array;

        public List<DescribeArrayBean> getDescribe_array() {
            return describe_array;
        }

        public static class DescribeArrayBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }

    public static class GoodsNoticeSpecialConfig {
        private int type;
        private String title;
        private String value;
        /**
         * match_txt and color are strings with no parsing here; a colour string must be parsed by
         * whoever applies it.
         */
        private String match_txt;
        private String color;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public String getMatch_txt() {
            return match_txt;
        }

        public String getColor() {
            return color;
        }
    }
}
