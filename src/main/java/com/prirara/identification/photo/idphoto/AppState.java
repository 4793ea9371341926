package com.prirara.identification.photo.idphoto;

/**
 * 全局图片设置
 */
public class AppState {

    /**
     * The filter a newly made picture starts with (PicBean's filter): 0, the original (原图).
     * No screen of this app offers another default.
     */
    public static int getPicType() {
        return 0;
    }
}
