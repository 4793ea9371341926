/*
 * Defines the contract between a screen and its presenter. MainView declares the callbacks a
 * presenter uses to push ads, layout, photo sizes, order and goods data, title, messages and
 * status codes. It also reports loading, empty, retry, back and write-permission outcomes.
 * MainPresenter binds BasePresenter2 to that view type.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import java.util.List;

public interface IdPhotoContract3 {

    interface MainView extends BaseView {

        void showAds(List<GetAdBean> ads);

        void showLayout(LayoutBean layoutBean);

        void showPhotoSizes(List<PhotoSizeBean> px);

        /**
         * The platform string is passed together with the order data in the same call.
         */
        void showOrder(MakeOrderBean data, String platform);

        void showTitle(String title);

        void showGoods(GoodListBean data);

        void showMessage(String msg);

        void showStatus(int status);

        void onBack();

        void showEmpty();

        void hideLoading();

        void showRegisterWritePermissionsSuccess(View view);

        void showRegisterWritePermissionsErro(View view);

        void showRetry();
    }

    /**
     * Declares no methods of its own; its operations come from BasePresenter2 parameterised with
     * MainView.
     */
    interface MainPresenter extends BasePresenter2<MainView> {
    }
}
