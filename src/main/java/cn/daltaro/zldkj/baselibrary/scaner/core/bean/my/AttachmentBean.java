/*
 * Holds a set of named configuration switches, each sharing the EffectConfigBean shape: channel,
 * time and version strings, a url, hit_title and hit_des strings, and an int status. Any switch is
 * null when its key is missing, so check it before reading status.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.my;

public class AttachmentBean {
    private EffectConfigBean appeal;
    private EffectConfigBean refund;
    private EffectConfigBean pay_protocol;
    private EffectConfigBean privilege_tag;
    private EffectConfigBean buy_page_keepuser;
    private EffectConfigBean account_password_login;
    private EffectConfigBean personality_ad_recommend;

    public EffectConfigBean getAppeal() {
        return appeal;
    }

    public EffectConfigBean getRefund() {
        return refund;
    }

    public EffectConfigBean getPay_protocol() {
        return pay_protocol;
    }

    public EffectConfigBean getPrivilege_tag() {
        return privilege_tag;
    }

    public EffectConfigBean getBuy_page_keepuser() {
        return buy_page_keepuser;
    }

    public EffectConfigBean getAccount_password_login() {
        return account_password_login;
    }

    public EffectConfigBean getPersonality_ad_recommend() {
        return personality_ad_recommend;
    }

    public static class EffectConfigBean {
        /**
         * Channel, time and version are kept as raw strings; no matching against the running app's
         * channel or version happens in this class.
         */
        private String effect_channel;
        private String effect_time;
        private String effect_version;
        private String url;
        private String hit_title;
        private String hit_des;
        /**
         * An absent status reads as 0, the same as a reply that sends 0.
         */
        private int status;

        public String getEffect_channel() {
            return effect_channel;
        }

        public String getEffect_time() {
            return effect_time;
        }

        public String getEffect_version() {
            return effect_version;
        }

        public String getUrl() {
            return url;
        }

        public String getHit_title() {
            return hit_title;
        }

        public String getHit_des() {
            return hit_des;
        }

        public int getStatus() {
            return status;
        }
    }
}
