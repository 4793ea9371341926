/*
 * Holds the preview screen's callbacks, on top of BaseView: messages and error tips, one IdcBean
 * to preview, a list of IdcBean for the result page, reloading types, a processed photo with its
 * isReplace flag, the reloading panel, a VIP change and a close request.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.ReloadingTypeDataBean;

import java.util.List;

/**
 * 证件照预览页（IdcPreviewActivity）的视图回调，由 IdPhotoPresenter13 驱动。
 */
public interface IdcPreviewView {

    interface IdcPreviewViewListener extends BaseView {
        void showMessage(String message);

        void openResultPage(List<IdcBean> resultColors);

        void onShowPreview(IdcBean idcBean);

        void onReloadingTypesLoaded(List<ReloadingTypeDataBean> list);

        void onPhotoProcessed(PhotoResultBean photoResultBean, boolean isReplace);

        void onErrorTip(String message);

        void showReloadingPanel();

        void onVipStatusChanged();

        void onActivityClose(String close);
    }
}
