/*
 * Works like BaseResponse but is keyed on code; an absent code reads as 0, which differs from the
 * 200 success value.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto;

/**
 * 证件照制作接口返回的外壳
 * code 200 为成功，msg 为提示，data 为制作结果
 */
public class IdPhotoBaseResponse<T> {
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
