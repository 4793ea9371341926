/*
 * Checked exception carrying the app server's failure message and its status code.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.http.exception;

/**
 * The app server answered with a failure: its msg and its status/code. Code -10022 means the
 * login has expired.
 */
public class ServerException extends Exception {

    /**
     * Stays 0 with the message-only constructor, which is never the expired-login code -10022.
     */
    private int code;

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
