/*
 * Connects the print screens to a presenter contract that adds no methods beyond BasePresenter2's
 * binding, so all traffic here is view callbacks. They cover addresses and layout configs, goods,
 * a made order with its pay type, the payment result code and Alipay result string, picked photos,
 * album saves, person counts, order photo upload and detail, the X10 photo URL and ad popup
 * events.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutDataBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeDetailBean;

import java.util.List;

/**
 * 冲印页（PhotoPrintActivity、OrderPrintActivity）与 PhotoPresenter 之间的契约。
 */
public interface OrderPrintContract {

    interface OrderPrintView extends BaseView {
        void onAddressChanged();

        void onLayoutDataLoaded(List<LayoutDataBean.ConfigBean> configList);

        void onGoodsLoaded(GoodListBean goodListBean);

        void onOrderMade(MakeOrderBean bean, String payType);

        void onPayResultCode(int resultCode);

        void onPhotoSelected(String path);

        void onAdImageReady();

        void onSave2AlbumSuccess(String imgAbsolutePath);

        void renderPersonNum(String buyNumStr);

        void onAlipayResult(String resultStr);

        void onPayConfirmed();

        void onRetry();

        void uploadOrderPhoto(String path);

        void showPhotoX10(String photoUrlX10);

        void onOrderDetailLoaded(IdcOrdeDetailBean idcOrdeDetailBean);

        void onAdDismissed();

        void onAdPopupRequested();
    }

    interface Callbacks extends BasePresenter2<OrderPrintView> {
    }
}
