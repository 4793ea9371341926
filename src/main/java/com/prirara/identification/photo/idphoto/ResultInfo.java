/*
 * Carries the fields of an interface response through plain setters and getters. It offers two
 * independent checks. isSuccess reads only the successCode string. checkCode combines the flag and
 * text inherited from FlagText with whether an app key has been set.
 */
package com.prirara.identification.photo.idphoto;

public class ResultInfo extends FlagText {

    /**
     * 返回成功
     */
    public static final int CODE_VALID = 0x01;

    public static final int CODE_INVALID = 0x02;

    public static final int CODE_KEY_ERROR = 0x03;

    /**
     * 接口响应成功
     */
    public static final String RESULT_SUCCESS = "SUCCESS";

    public static final String ERROR_APPKEY = "APPKEY_ERROR";

    /**
     * 随机字符串
     */
    public String nonce;

    /**
     * 访问令牌
     */
    public String token;

    /**
     * 产品标识
     */
    public String appId;

    /**
     * 签名
     */
    public String signature;

    /**
     * 请求id
     */
    public String requestId;

    /**
     * 成功码，"1" 表示成功
     */
    public String successCode;

    /**
     * 错误信息
     */
    public String message = "";

    /**
     * 错误码
     */
    public String errorCode;

    /**
     * AppKey
     */
    public String appKey;

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Starts as the empty string rather than null, until setMessage is called; setMessage(null)
     * can still make it null.
     */
    public String getMessage() {
        return message;
    }

    public void setAppKey(String mAppKey) {
        appKey = mAppKey;
    }

    /**
     * A true flag gives CODE_VALID only when Util.isEmpty says appKey is not empty, and otherwise
     * CODE_INVALID. A false flag gives CODE_KEY_ERROR only when text equals ERROR_APPKEY exactly,
     * and otherwise falls through to CODE_INVALID.
     */
    public int checkCode() {
        if (flag) {
            if (Util.isEmpty(appKey)) {
                return CODE_INVALID;
            } else {
                return CODE_VALID;
            }
        } else {
            if (ERROR_APPKEY.equals(text)) {
                return CODE_KEY_ERROR;
            }
        }

        return CODE_INVALID;
    }

    public void setToken(String mToken) {
        token = mToken;
    }

    public void setSuccessCode(String mSuccessCode) {
        successCode = mSuccessCode;
    }

    /**
     * Exact string match: null, "01" or " 1" all count as not successful.
     */
    public boolean isSuccess() {
        return "1".equals(successCode);
    }

    /**
     * Returns "0" when no error code was set, so this getter never returns null.
     */
    public String getErrorCode() {
        return errorCode == null ? "0" : errorCode;
    }

    public void setErrorCode(String mErrorCode) {
        errorCode = mErrorCode;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setRequestId(String mRequestId) {
        requestId = mRequestId;
    }

    public String getToken() {
        return token;
    }

    public void setAppId(String mAppId) {
        appId = mAppId;
    }

    public String getSuccessCode() {
        return successCode;
    }

    public void setSignature(String mSignature) {
        signature = mSignature;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setNonce(String mNonce) {
        nonce = mNonce;
    }

    public String getAppId() {
        return appId;
    }

    public String getSignature() {
        return signature;
    }

    public String getNonce() {
        return nonce;
    }
}
