/*
 * Defines the contract between a picture-scan screen and its presenter. The view receives crop
 * corner points, rotation data, image paths, messages, errors, and PicBean objects to save or
 * show. The presenter adds nothing beyond the base presenter bound to that view.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picscanner;

import android.graphics.Point;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.RotateBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

public interface PicScanContract {
    interface PicScanView extends BaseView {
        void setCropPoints(Point[] p);

        void rotatePic(RotateBean bean);

        void showPicPath(String path);

        void showMessage(String message);

        void showError4(String p);

        void savePicBean(PicBean bean);

        void showPicBean(PicBean bean);
    }

    interface PicScanPresenter extends BasePresenter2<PicScanView> {
    }
}
