// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): marks a task that was
// cancelled.
package com.alibaba.sdk.android.oss;

public class TaskCancelException extends Exception {
    public TaskCancelException(String message) {
        super(message);
    }
}
