/*
 * Binds two screens to one presenter contract. The presenter checks the camera permission and
 * loads sizes three ways: by a size id string, by specification, category and size ids, or by
 * category alone. The view receives the matching size, detail or list. Other view callbacks carry
 * permission results, saved files, generated photos, banner ads, standard-check results and
 * requests to finish or refresh.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import java.util.List;

/**
 * 证件照制作页（IdcCreateActivity）与尺寸搜索页（IdcSizeListSearchActivity）共用的契约，
 * 两页都由 IdPhotoPresenter 驱动。
 */
public interface IdcCreateContract {

    interface View extends BaseView {
        /**
         * The nested interface is itself named View, so the Android view type has to be written
         * out in full here and in the presenter below.
         */
        void showRegisterCameraPermissionsSuccess(android.view.View view);

        void showRegisterWritePermissionsSuccess(android.view.View view);

        void showFileBean(FileBean bean);

        void showIdPhotoV2(IdPhotoV2Bean data);

        void showPhotoSize(PhotoSizeBean size);

        void dismissAdPopup();

        void resumePendingSubmit();

        void showBannerAds(List<GetAdBean> carousel);

        void onFinishRequested(String actyName);

        void showCheckStandard(CheckStandardBean bean);

        void showPhotoSizeDetail(PhotoSizeBean bean);

        void showPhotoSizeList(List<PhotoSizeBean> list);

        void refreshView();

        void showCheckStandardResult(CheckStandardBean bean);
    }

    interface Presenter extends BasePresenter2<View> {
        void checkCameraPermission(android.view.View view);

        void loadSizes(String sizeId);

        void loadSizeList(String specificationId, int categoryId, int sizeId);

        void loadSizesByCategory(int category);
    }
}
