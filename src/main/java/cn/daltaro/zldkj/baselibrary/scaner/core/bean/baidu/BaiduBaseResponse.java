/*
 * Works like BaseResponse but is keyed on code; a reply without code also reads 0, the same as the
 * success value.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu;

/**
 * 百度类接口返回的外壳
 * code 0 为成功，msg 为提示，data 为百度结果
 */
public class BaiduBaseResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
