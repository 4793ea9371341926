/*
 * Contract between a scan presenter and the view it drives. The view can show a file, an empty
 * state, a write-permission success dialog or a photo result.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

public interface ScanContract3 {
    interface ScanPresenter extends BasePresenter2<ScanView> {
    }

    interface ScanView extends BaseView {
        void showFile(FileBean file);

        void showEmpty();

        void showRegisterWritePermissionsSuccess(View dialog);

        void showPhotoResult(PhotoResultBean data);

    }


}
