/*
 * Generic reply wrapper whose payload type T is chosen per call; there are no setters, and a reply
 * without status reads as 0.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean;

/**
 * 服务器返回的统一外壳
 * status 1 为成功，-10022 为登录失效；msg 为提示，data 为内容
 */
public class BaseResponse<T> {
    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
