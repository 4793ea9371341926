/*
 * Holds three read-only strings: a platform, a task id and an image as Base64 text. Decoding the
 * image is left to the caller.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

public class BaiDuAndNwdnBean {
    private String handle_platform;
    private String taskid;
    private String imageBase64;

    public String getHandle_platform() {
        return handle_platform;
    }

    public String getTaskid() {
        return taskid;
    }

    public String getImageBase64() {
        return imageBase64;
    }
}
