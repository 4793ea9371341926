/*
 * Declares both sides of a screen contract. AboutUsView holds the callbacks that receive goods,
 * refunds, update info, unread counts, login state and a service id. Presenter holds the calls
 * that request this data, typed to that view through BasePresenter2.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.UserRefundNumBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.SoftUpdateBean;

import java.util.List;

/**
 * The My tab (MyFragment) and HomePresenter.
 */
public interface AboutUsContract {

    interface AboutUsView extends BaseView {
        void showEmpty();

        void showNetworkError();

        void hideLoading();

        void showGoodList(GoodListBean goodList);

        void showRefundList(List<UserRefundNumBean> refundList);

        void showSoftUpdate(SoftUpdateBean softUpdateBean);

        /** A new version was announced. */
        void readUpdateStatus();

        void showRegisterWirtePermissionsSuccess(View share);

        /** Unread feedback count. */
        void showCount(int count);

        void showLoggedInState();

        void showLoggedOutState();

        /** Shows the stored user info. */
        void loadUserInfo();

        /** Latest customer-service message id. */
        void onServiceIdLoaded(String serviceId);

        /** The service config changed. */
        void loadRefundList();
    }

    /**
     * The type parameter binds implementations to AboutUsView, so they can only drive views that
     * offer all of the callbacks above.
     */
    interface Presenter extends BasePresenter2<AboutUsView> {
        void loadGoodList();

        void loadTalkMessages(boolean onlySaveIds);

        void loadSoftUpdate();

        void loadUnreadFeedbackCount();

        /**
         * Takes a source path, a record type, a result path and a compression quality, all passed
         * through as given.
         */
        void createRecord(String srcPath, int recordType, String recordResultPath, int compressImgQuality);

        void loadVRes(String thridVid);

        void loadUserDetail();
    }
}
