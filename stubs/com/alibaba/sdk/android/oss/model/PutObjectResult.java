// Stand-in for the Aliyun OSS Android SDK (com.alibaba.sdk.android.oss, not served): the outcome of an upload
// (the server's HTTP status).
package com.alibaba.sdk.android.oss.model;

public class PutObjectResult {
    private final int statusCode;

    public PutObjectResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
