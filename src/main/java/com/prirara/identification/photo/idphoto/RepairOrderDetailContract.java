/*
 * Pairs the repair-order detail screen with its presenter: View2 lists what the presenter reports
 * back (order detail, a path to scan, ad popup text and close, write-permission outcome), and
 * Presenter takes an order id to load and the clicked view on save.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderDetailBean;

/**
 * 精修订单详情页（RepairOrderDetailActivity）与 IdPhotoSavePresenter 之间的契约。
 */
public interface RepairOrderDetailContract {

    interface View2 extends BaseView {
        void showRegisterWritePermissionsSuccess(View view);

        void showRegisterWritePermissionsErro(View view);

        void onAdPopupText(String content);

        void showOrderDetail(RepairOrderDetailBean detailBean);

        void scanFile(String path);

        void onAdPopupClosed();
    }

    interface Presenter extends BasePresenter2<View2> {
        void loadRepairOrderDetail(String orderId);

        void onPhotoSaveClick(View view);
    }
}
