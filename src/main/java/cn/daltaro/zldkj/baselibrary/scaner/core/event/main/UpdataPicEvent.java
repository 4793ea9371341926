/*
 * Carries the edited PicBean reference as passed, without copying, so receivers see the same
 * object the sender holds.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.event.main;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;

/**
 * 图片编辑完成
 */
public class UpdataPicEvent {
    private final PicBean picBean;

    public UpdataPicEvent(PicBean picBean) {
        this.picBean = picBean;
    }

    public PicBean getPicBean() {
        return picBean;
    }
}
