/*
 * Read-only holder filled from the reply; either string stays null when its key is absent, so a
 * stored id or token can be null.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth;

/**
 * The login reply; no screen reads it yet. The login flow keeps the user's id and token from it.
 */
public class LoginBean {
    private String user_id;
    private String token;

    public String getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
