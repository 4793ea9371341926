/*
 * Pairs the order screens with one presenter, whose own methods load photo orders and submit a
 * photo to an order by id. The view lists photo, print and repair orders. It also takes a picked
 * photo as a FileBean, write-permission success or failure, action, confirmation and
 * profile-update results, and refresh requests for print orders, repair orders and the profile.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import java.util.List;

/**
 * Order screens (OrderListFragment, Pic/Print/RepairOrderListFragment, IdcOrderListActivity) and
 * IdPhotoPresenter11.
 */
public interface OrderListContract {

    interface OrderListView extends BaseView {
        void showIdcOrders(List<IdcOrdeListBean> list);

        void showPrintOrders(List<PrintOrdeListBean> list);

        void showRepairOrders(List<RepairOrderBean> list);

        /** The picked photo was turned into a local file. */
        void onPhotoCropped(FileBean fileBean);

        /**
         * The permission callbacks carry an android.view.View, which is imported here because no
         * nested type is named View.
         */
        void showRegisterWritePermissionsSuccess(View view);

        void showRegisterWritePermissionsErro(View view);

        /** A cancel, delete or refund request succeeded. */
        void onActionSuccess();

        /** Receipt of an order was confirmed. */
        void onConfirmSuccess();

        /** The uploaded photo was handed to the order. */
        void onProfileUpdated();

        /** UpdatePrintOrderEvent. */
        void refreshPrintOrders();

        /** UpdateRepairOrderEvent. */
        void refreshRepairOrders();

        /** Login or user info changed. */
        void refreshUserProfile();
    }

    interface OrderListPresenter extends BasePresenter2<OrderListView> {
        void loadIdcOrders();

        void submitPhotoOrder(String photoId);
    }
}
