/*
 * Declares the view and presenter for a photo-size screen. The view receives size lists, a
 * FileBean, a PhotoResultBean, loading and error signals, and a View once write permissions are
 * registered. The presenter declares nothing beyond BasePresenter2.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import java.util.List;

public interface PhotoSizeContract {

    /** MVP 契约 - 照片尺寸选择 */
    interface SizeView extends BaseView {
        void showLoading2();
        void hideLoading();
        void showSizes(List<PhotoSizeBean> sizes);
        void showSizeList(List<PhotoSizeBean> sizeList);
        void showFile(FileBean file);
        void showResult(PhotoResultBean result);
        void showError2(String error);
        void showRegisterWritePermissionsSuccess(View v);
    }

    interface SizePresenter extends BasePresenter2<SizeView> {
    }
}
