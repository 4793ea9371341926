// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): a failure on the
// client side (file missing, network error, cancelled task).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    private final boolean canceled;

    public ClientException(String message) {
        this(message, null, Boolean.FALSE);
    }

    public ClientException(String message, Throwable cause) {
        this(message, cause, Boolean.FALSE);
    }

    public ClientException(String message, Throwable cause, Boolean isCancelled) {
        super(message, cause);
        this.canceled = Boolean.TRUE.equals(isCancelled);
    }

    public boolean isCanceledException() {
        return canceled;
    }
}
