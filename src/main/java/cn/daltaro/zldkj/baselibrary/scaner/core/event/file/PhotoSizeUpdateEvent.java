/*
 * Carries the PhotoSizeBean reference passed in and returns it as is; the bean is not copied, so
 * later changes to it show through.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.file;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

/**
 * 选中的证件照尺寸已改变
 */
public class PhotoSizeUpdateEvent {
    private final PhotoSizeBean sizeBean;

    public PhotoSizeUpdateEvent(PhotoSizeBean sizeBean) {
        this.sizeBean = sizeBean;
    }

    public PhotoSizeBean getSizeBean() {
        return sizeBean;
    }
}
