/*
 * Pairs a home screen view with its presenter: HomePresenter is a BasePresenter2 typed to
 * HomeView, and HomeView is a BaseView. The view side only receives calls, and each show method
 * takes one complete list of SizeClassificationBean, FnResourseBean, PhotoColorBean, PhotoSizeBean
 * or GetAdBean. The permission callbacks receive a View instead of a result.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.FnResourseBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoColorBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.SizeClassificationBean;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * The Home tab (HomeFragment) and IdPhotoPresenter6.
 */
public interface HomeContract {

    interface HomeView extends BaseView {
        void showSizeClassifications(List<SizeClassificationBean> sizeClassificationBeans);

        void showFnResourses(List<FnResourseBean> fnResourses);

        void showPhotoColors(List<PhotoColorBean> photoColors);

        void showPhotoSizes(List<PhotoSizeBean> photoSizes);

        void showAds(List<GetAdBean> getAdResult);

        void showRegisterCameraPermissionsSuccess(View view);

        void showRegisterWritePermissionsSuccess(View view);

        void showRegisterWritePermissionsErro(View view);

        /** The camera permission request failed. */
        void onViewHidden(View view);

        void hideLoading();

        /** The home banner ad was dismissed. */
        void onEmpty();

        /** Login state or user info changed. */
        void onRetry();

        /** Album files were imported into the document with this id. */
        void onTimeout(long timeout);

        /** The service config changed. */
        void initCustomerService();
    }

    /**
     * None of these four requests returns a value, so their results can only come back through
     * HomeView callbacks.
     */
    interface HomePresenter extends BasePresenter2<HomeView> {
        void loadAds();

        void checkCameraPermission(View shareView);

        void importAlbumFiles(ArrayList<AlbumFile> albumFiles, String name);

        void downloadFile(String url);
    }
}
