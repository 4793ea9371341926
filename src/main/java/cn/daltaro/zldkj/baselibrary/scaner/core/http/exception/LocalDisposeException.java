/*
 * Checked exception for failures of on-device work, holding a message and an int code that a
 * handler reads through getCode.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.http.exception;

/**
 * A failure of the app's own work on the device (saving, decoding a picture...). Code -10 asks
 * the error handler to show the message.
 */
public class LocalDisposeException extends Exception {

    /**
     * Stays 0 unless it is set through the two-argument constructor.
     */
    private int code;

    public LocalDisposeException(String message) {
        super(message);
    }

    public LocalDisposeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
