/*
 * Declares both sides of the pay-to-save screens: PhotoOrderView holds the callbacks the presenter
 * can call on the screen, and Presenter the requests the screen makes, covering goods lists, order
 * creation, payment and its status, photo upload and user info. The view is attached through
 * BasePresenter2, so results of these requests reach the screen only through the view's callbacks.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;

import java.util.List;

/**
 * 付费保存页（IdcResultPayActivity、ChangeBackgroundPayActivity、CropPicPayActivity）与
 * IdPhotoPresenter12 之间的契约。
 */
public interface PhotoContract {

    /**
     * Every callback returns nothing, so the presenter learns nothing back from the screen through
     * them.
     */
    interface PhotoOrderView extends BaseView {
        void onPaySuccess();

        void onFinishRequest(String key);

        void onGoodsLoaded(GoodListBean data);

        void onIdcListSaved(List<IdcBean> idcBeanList);

        void onExtraGoodsLoaded(GoodListBean data);

        void onPaymentStatus(int status);

        void onShowHomeGuide();

        void notifyAlbumUpdated(String path);

        void onOrderCreated(MakeOrderBean data, String payType);

        void onAdWaitComplete();

        void onThumbUrlLoaded(String url);

        void onReloadingThumbLoaded(String url);

        void queryOrder();

        void onAlipayResult(String result);

        void refreshVipState();

        void onMakingAdText(String content);

        void onAdDismiss();

        void onUserInfoLoaded(UserDetailBean data);

        void onStringEvent(String message);

        void onEmptyEvent();

        void onOrderDetailLoaded(CallbackGetOrderDetailBean data);

        void handlePaySuccess();
    }

    /**
     * Typed to PhotoOrderView through BasePresenter2, so this presenter can only be bound to a
     * screen implementing those callbacks.
     */
    interface Presenter extends BasePresenter2<PhotoOrderView> {
        void payWithAlipay(Activity activity, String orderInfo);

        void createOrderWithPhoto(String selectmealid, String dir, String picid, String sel_size);

        void startPaymentPolling();

        void checkOrderPayStatus(String orderId);

        void loadGoodListByType();

        void loadUserInfo();

        void uploadPhotos(List<IdcBean> urls);

        void loadGoodList();
    }
}
