/*
 * Defines the two sides of the scan-create screen. Presenter holds the actions the activity
 * starts. View2 holds the callbacks the presenter uses to report permission results,
 * standard-check outcomes, loading state, text to copy and requests to finish a named screen.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picscancreate;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

/**
 * Contract
 */
public interface PicScanCreateContract {
    interface Presenter extends BasePresenter2<View2> {

        void submit();

        void scanPhoto();

        void buyVip();

        /**
         * Takes the standard id as a string; the activity passes its numeric spec id converted to
         * decimal text.
         */
        void checkStandard(String standardId);

    }
    
    interface View2 extends BaseView {
        void showStandardVipGuide(CheckStandardBean standardBean);

        void onStandardChecked(CheckStandardBean checkStandardBean);

        void copyToClipboard(String text);

        void onFinishRequested(String simpleName);

        void showLoading7();

        void dismissLoading();

        void showRegisterReadWritePermissionsSuccess();

        void showRegisterCameraPermissionsSuccess();
    }
}
