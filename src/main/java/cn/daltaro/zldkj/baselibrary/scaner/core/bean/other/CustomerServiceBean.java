/*
 * Holds a list of ServiceConfigBean entries. Each has a position, an is_show flag, four text
 * strings, an app_id and an enterprise_id.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

import java.util.List;

public class CustomerServiceBean {
    /**
     * The list keeps the order in which it was filled; nothing here sorts it by position.
     */
    private List<ServiceConfigBean> way;

    public List<ServiceConfigBean> getWay() {
        return way;
    }

    public static class ServiceConfigBean {
        private int position;
        /**
         * A primitive boolean, so an entry whose flag is absent reads false.
         */
        private boolean is_show;
        private String text;
        private String realize;
        private String other_text;
        private String show_text;
        private String app_id;
        /**
         * Both ids are plain strings with no check here, so null is possible when they are unset.
         */
        private String enterprise_id;

        public int getPosition() {
            return position;
        }

        public boolean isIs_show() {
            return is_show;
        }

        public String getText() {
            return text;
        }

        public String getRealize() {
            return realize;
        }

        public String getOther_text() {
            return other_text;
        }

        public String getShow_text() {
            return show_text;
        }

        public String getApp_id() {
            return app_id;
        }

        public String getEnterprise_id() {
            return enterprise_id;
        }
    }
}
