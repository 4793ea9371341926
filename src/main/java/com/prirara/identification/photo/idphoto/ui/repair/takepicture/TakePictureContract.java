/*
 * Defines the contract between the photo-taking screen and its presenter. The view receives
 * permission success, loaded ID-photo data, load errors, saved files, and a request to dismiss the
 * popup. The presenter takes captured image bytes with their rotation and runs the permission
 * check.
 */
package com.prirara.identification.photo.idphoto.ui.repair.takepicture;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

public interface TakePictureContract {
    interface TakePictureView extends BaseView {
        void showRegisterReadWritePermissionsSuccess();

        void onIdPhotoLoaded(IdPhotoBean idPhotoBean);

        void onLoadError(String message);

        void onFileSaved(FileBean fileBean);

        void hideMakingPopup();
    }

    interface Presenter extends BasePresenter2<TakePictureView> {
        void processPhotoBytes(byte[] photoBytes, int orientation);

        void checkPermission();
    }
}
