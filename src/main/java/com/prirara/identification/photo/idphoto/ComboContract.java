/*
 * Declares the two sides of the VIP purchase screen. The presenter, bound to its view through
 * BasePresenter2, loads the user and the goods list, creates orders, starts Alipay payment and
 * polls for the outcome. It reports each result back through the matching ComboView callback.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;

/**
 * The VIP combo screen (ComboActivity) and PayPresenter.
 */
public interface ComboContract {

    interface ComboView extends BaseView {
        /** The order was made; paymentUrl is the pay-type code it was made with. */
        void onMakeOrderResult(MakeOrderBean data, String paymentUrl);

        /**
         * Receives the status string the Alipay payment returned.
         */
        void onAlipayResult(String resultStatus);

        void onGoodListLoaded(GoodListBean data);

        /** WeChat pay came back with this result. */
        void onBackResult(int backResult);

        /** The wait after paying is over: query the order. */
        void onOrderQuery();

        void onOrderDetailLoaded(CallbackGetOrderDetailBean orderDetailBean);

        void onUserInfoLoaded(UserDetailBean userInfo);

        /** A random praise comment to copy. */
        void copyToClipboard(String data);

        /** Login state or user info changed. */
        void refreshPayButton();
    }

    interface PayContract extends BasePresenter2<ComboView> {
        void loadUserInfo();

        void loadGoodsList();

        void loadOrderDetail(String orderId);

        void startPaymentPolling();

        void startAlipayPay(Activity activity, String orderBean);

        void createOrder(String packageId, String remark);
    }
}
