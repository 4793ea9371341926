/*
 * Declares the presenter and view pair for a screen that lists scanned files. The view shows
 * messages, the file list, the current path and a loading state.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import java.util.List;

public interface ScanContract4 {

    /**
     * Adds nothing beyond binding BasePresenter2 to ScanView.
     */
    interface PresenterContract extends BasePresenter2<ScanView> {

    }

    interface ScanView extends BaseView {

        void showToast(String text);

        void showFiles(List<FileBean> files);

        void showPath(String path);

        void showLoading();

        void hideLoading();
    }
}
