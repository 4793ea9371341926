/*
 * Read-only user profile filled from the server reply; the getters only return fields, so absent
 * strings stay null and absent numbers stay 0.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth;

/**
 * The signed-in user's details. Callers hand it to SpUtil.saveUserDetail; the screens read it back
 * under the same keys (nickname, iocn_url, auth_code, vip_end_time in seconds).
 */
public class UserDetailBean {
    private String user_id;
    private String nickname;
    private String iocn_url;
    private String auth_code;
    /**
     * An absent vip_type reads as 0, so a sent 0 cannot be told apart from a missing value.
     */
    private int vip_type;
    /**
     * A long rather than an int, so large timestamps do not overflow; an absent value reads as 0.
     */
    private long vip_end_time;

    public String getUser_id() {
        return user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIocn_url() {
        return iocn_url;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public int getVip_type() {
        return vip_type;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }
}
