/*
 * Declares the contract between the common-create screen and its presenter. The presenter side
 * takes requests to load an image from a path, auto-detect a crop, cancel tasks and release
 * resources. The view side receives progress, toast, error, permission and standard-check
 * outcomes.
 */
package com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

public interface PicCommonCreateContract {

    /**
     * Both standard-check callbacks take the same CheckStandardBean type, so success or failure is
     * carried by which method is called.
     */
    interface PicCommonCreateView extends BaseView {
        void showRegisterCameraPermissionsSuccess();

        void showRegisterReadWritePermissionsSuccess();

        void showCheckStandardFail(CheckStandardBean checkStandardBean);

        void hideProgress();

        void showToast2(String msg);

        void showErrorMessage(String msg);

        void showProgress();

        void showCheckStandardSuccess(CheckStandardBean checkStandardBean);
    }

    interface PicCommonCreatePresenter extends BasePresenter2<PicCommonCreateView> {
        void loadImage(String path);

        void autoDetectCrop();

        void releaseResources();

        void cancelTasks();
    }
}
