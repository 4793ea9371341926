/*
 * Splits the start-up flow between two sides. The view handles ad callbacks, the switch to the
 * next screen and consent. The presenter schedules the timeout and the start, asks for
 * permissions, and loads the token, ad rates and common data.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.ad.GetAdTimePeriodConfigBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.GetAdTypeRateBean;

import java.util.List;

/**
 * Start-up screens (WelComeActivity, OnlyLookMshdActivity) and MainPresenter.
 */
public interface WelComeContract {

    interface View extends BaseView {
        void onAdLoaded();

        void onAdTimePeriod(List<GetAdTimePeriodConfigBean> model);

        void onAdTypeRate(GetAdTypeRateBean model);

        void loadAdData();

        /** Config download done: reads the ad switch, then moves on. */
        void checkAdConfig();

        void jumpAfterSplash(boolean isTimeOut);

        void resumeCheck();

        void goMain();

        /** Consent given (InitAppEvent). */
        void onAgreed();
    }

    /**
     * Extends BasePresenter2 typed on this View, so the presenter can only be attached to this
     * screen's view contract.
     */
    interface Presenter extends BasePresenter2<View> {
        void scheduleTimeout();

        void scheduleStart();

        void requestPermissions();

        void fetchOcrToken(int type);

        void loadAdTypeRate();

        void saveImage(String url);

        void loadCommonData();
    }
}
