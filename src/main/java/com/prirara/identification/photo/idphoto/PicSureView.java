/*
 * Groups two contracts around ID-photo results. ProcessDataCallback is a presenter typed to
 * IdPhotoView that receives a byte array with an int and a flag. IdPhotoView holds the view calls
 * for loading, empty, error, file, size-list, permission and result display.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import java.util.List;

public interface PicSureView {

    interface ProcessDataCallback extends BasePresenter2<IdPhotoView> {
        void onDataReceived(byte[] bArr, int i, boolean z);
    }

    interface IdPhotoView extends BaseView {
        void hideLoading();

        void showEmptyState();

        void showError3(String str);

        void showFileBean(FileBean fileBean);

        /**
         * Separate methods take IdPhotoBean and IdPhotoV2Bean, so each result type has its own
         * display path.
         */
        void showIdPhoto(IdPhotoBean idPhotoBean);

        void showIdPhotoV2(IdPhotoV2Bean idPhotoV2Bean);

        void showLoading5();

        void showPhotoSizes(List<PhotoSizeBean> list);

        void showRegisterCameraPermissionsSuccess(View view);
    }
}
