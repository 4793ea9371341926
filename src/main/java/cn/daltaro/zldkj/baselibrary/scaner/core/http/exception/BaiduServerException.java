/*
 * Carries a failed recognition result as a checked exception with an optional int code. Its static
 * helpers turn an image_status string or an error code into the Chinese message shown to the user.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.http.exception;

/**
 * A Baidu recognition call failed: the envelope's code was not 0, or the result was unusable.
 */
public class BaiduServerException extends Exception {

    /** image_status of a card photo that could be read. */
    public static final String IMAGE_STATUS_NORMAL = "normal";

    /** The result came back but held nothing recognised. */
    public static final int ERRO_CODE_CUSTOM_RECOGNIZE_ERROR = -1;

    /**
     * Stays 0 when the message-only constructor is used, so that case cannot be told apart from an
     * explicit code of 0.
     */
    private int code;

    public BaiduServerException(String message) {
        super(message);
    }

    public BaiduServerException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    /** The message shown for an image_status other than normal. */
    public static String status2Message(String imageStatus) {
        if ("reversed_side".equals(imageStatus)) {
            return "证件正反面放反了";
        } else if ("non_idcard".equals(imageStatus)) {
            return "上传的图片中不包含证件";
        } else if ("blurred".equals(imageStatus)) {
            return "证件模糊";
        } else if ("over_exposure".equals(imageStatus)) {
            return "证件关键字段反光或过曝";
        } else if ("over_dark".equals(imageStatus)) {
            return "证件欠曝（亮度过低）";
        }
        // Any other status falls through to the generic failure message, including null and normal
        // itself; equals is called on the literals, so null never throws.
        return "识别失败";
    }

    /** The message shown for an error code. */
    public static String erroCode2Message(int code) {
        // Only the custom code -1 has its own message; every other code gets the generic one.
        if (code == ERRO_CODE_CUSTOM_RECOGNIZE_ERROR) {
            return "未识别到内容";
        }
        return "识别失败";
    }
}
