/*
 * Checked exception with neither message nor code, for failures that fit no other type here.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.http.exception;

/**
 * Any other failure, carrying no message of its own.
 */
public class OtherException extends Exception {

    public OtherException() {
        super();
    }
}
