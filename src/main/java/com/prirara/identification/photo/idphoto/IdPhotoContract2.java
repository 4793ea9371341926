/*
 * Pairs an order detail view with its presenter. The presenter either takes an order id to load,
 * or takes a list of IdcBean with a folder path, a PhotoSizeBean and a watermark flag to save. All
 * results come back through void view callbacks such as showOrderDetail, showPhotos, scanMediaFile
 * and showSaveSuccess.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import java.util.List;

/**
 * 证件照订单详情页（IdcOrderDetailActivity）与 IdPhotoPresenter3 之间的契约。
 */
public interface IdPhotoContract2 {

    interface IdPhotoView extends BaseView {
        void showRegisterWritePermissionsSuccess(View view);

        void showPhotos(List<IdcBean> list);

        void showOrderDetail(IdcOrdeDetailBean bean);

        void savePhotoAfterDelay();

        void scanMediaFile(String absolutePath);

        void showSaveSuccess();

        void dismissMakingPopup();

        void requestWritePermission();
    }

    interface IdPhotoPresenter extends BasePresenter2<IdPhotoView> {
        void requestStoragePermission();

        void saveImages(List<IdcBean> idcBeanList, String folderpath, PhotoSizeBean photoSizeBean, boolean needWatermark);

        void loadOrderDetail(String id);
    }
}
