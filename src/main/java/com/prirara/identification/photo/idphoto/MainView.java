/*
 * Pairs the main shell with its presenter. The presenter clears the cache, checks storage
 * permission and software updates, and loads marketing, account-count and user data. The view
 * receives permission results, update info, goods detail, tab changes, login and support requests,
 * feedback clicks and the status bar mode.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GoodsDetailForeverBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.SoftUpdateBean;

/**
 * The main shell (MainActivity) and IdPhotoPresenter5.
 */
public interface MainView {

    interface View extends BaseView {
        /**
         * The nested View hides android.view.View, so the Android type is written out in full.
         */
        void showRegisterCameraPermissionsSuccess(android.view.View view);

        void showRegisterWritePermissionsSuccess(android.view.View view);

        /** Login state changed. */
        void onDataLoaded();

        /** The camera permission was refused. */
        void onDataEmpty();

        /** A file list entered or left edit mode. */
        void onLoadingChanged(boolean isLoading);

        void onVersionChecked(SoftUpdateBean updateBean);

        void onGoodsDetailLoaded(GoodsDetailForeverBean data);

        void onTabChanged(int index);

        void onLoginRequired(Context context);

        void onCustomerServiceClick(Context context, String title);

        void onFeedbackClick();

        void onStatusBarModeChanged(boolean isDark);
    }

    interface Presenter extends BasePresenter2<View> {
        void clearCache(Context context);

        void checkStoragePermission();

        void checkSoftUpdate();

        void getMarketingResult();

        void getAccountNum();

        void getUserInfo();
    }
}
