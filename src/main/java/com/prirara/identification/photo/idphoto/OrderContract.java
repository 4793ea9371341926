/*
 * Declares the view/presenter contract for the order screen. The presenter loads user details,
 * available packages and order details, and it creates, pays and cancels orders. A View2
 * implementation receives data through the typed show callbacks, and receives loading state,
 * messages, toasts, empty state and status codes through separate callbacks.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;

public interface OrderContract {

    interface View2 extends BaseView {

        void showMessage(String s);

        void hideLoading();

        void showToast(String s);

        void showEmpty();

        void showStatus(int code);

        /**
         * 用户信息
         */
        void showUserDetail(UserDetailBean data);

        /**
         * 套餐列表
         */
        void showGoodList(GoodListBean listBean);

        /**
         * 提交订单
         */
        void showMakeOrderResult(MakeOrderBean result, String outTradeNo);

        void showOrderDetail(CallbackGetOrderDetailBean data);
    }

    interface Presenter extends BasePresenter2<View2> {

        /**
         * 获取用户信息
         */
        void loadUserDetail();


        /**
         * 发起支付
         */
        void payOrder(Activity activity, String orderId);

        /**
         * 获取可用套餐
         */
        void loadGoodList();

        /**
         *获取订单详情
         */
        void loadOrderDetail(String orderId);

        void createOrder(String goodId, String typeId);

        /**
         * cancelOrder takes no order id, unlike payOrder and loadOrderDetail, which name the order
         * explicitly.
         */
        void cancelOrder();
    }
}
