/*
 * Pairs the print order detail screen with its presenter. The presenter loads an order or confirms
 * its receipt by order id, and the view gets the detail or a receipt confirmation.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrderDetailBean;

/**
 * The print order detail screen (PrintOrderDetailActivity) and OrderDetailPresenter.
 */
public interface OrderDetailContract {

    interface OrderDetailView extends BaseView {
        void showOrderDetail(PrintOrderDetailBean orderDetail);

        void onReceiveSuccess();
    }

    interface Presenter extends BasePresenter2<OrderDetailView> {
        void loadOrderDetail(String orderId);

        void confirmReceive(String orderId);
    }
}
