/*
 * Pairs a size-list view with its presenter. loadPhotoSizes takes a category string, and the view
 * answers with classifications, the sizes of a category or an error text. Binding and the common
 * UI calls come from BaseView and BasePresenter2.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;

import java.util.List;

/**
 * Size screens (SizeListFragment, SizeListChildFragment, IdcClassifySizeActivity) and
 * SizePresenter.
 */
public interface IdcClassifySizeContract {

    interface IdcClassifySizeView extends BaseView {
        void showClassifications(List<SizeClassificationBean> classifications);

        void showSizes(List<PhotoSizeBean> sizes);

        /** A FinishActyEvent names this screen. */
        void onLoadError(String errorMsg);
    }

    interface Presenter extends BasePresenter2<IdcClassifySizeView> {
        void loadPhotoSizes(String category);
    }
}
