/*
 * Looks up an order's payment details through dataManager and reports the result to the view along
 * with the caller's type. Types other than TYPE_QUERY show a non-cancelable loading dialog first,
 * and every result and error path dismisses it again for those same types. A paid order, status 2,
 * goes straight to the view with an H5WxPayEvent posted when the app's package name equals one
 * hard-coded value. In any other app, the stored user detail is refreshed first through
 * refreshUserInfo.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.H5WxPayEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;

import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.RxSchedulers;
import com.prirara.identification.photo.idphoto.SpUtil;

public class WxPayPresenter extends BasePresenter<WxPayContract.OrderView> implements WxPayContract.OrderPresenter {

    /**
     * The type decides whether a loading dialog is shown and how the view reacts; TYPE_QUERY is
     * the silent background check.
     */
    public static final int TYPE_QUERY = 0;
    public static final int TYPE_CANCEL = 1;
    public static final int TYPE_PAY_RESULT = 2;
    public static final int TYPE_CLOSE = 3;

    /**
     * After a paid order, this reloads the user detail, saves it, and posts UpdataUserInfoEvent
     * before passing the order to the view. On error the order is still passed to the view.
     */
    public void refreshUserInfo(CallbackGetOrderDetailBean callbackGetOrderDetailBean, int type) {
        addSubscription(dataManager.getUserDetail()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<UserDetailBean>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The same dismissal rule as queryOrder applies, because queryOrder left
                        // the loading dialog open for these types.
                        if (type == TYPE_CANCEL || type == TYPE_PAY_RESULT || type == TYPE_CLOSE) {
                            view.dismissLoadingDialogOfNoCancelable();
                        }
                        view.showOrderResult(callbackGetOrderDetailBean, type);
                    }

                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        // The detail is saved and the event posted before showOrderResult runs, so
                        // listeners are notified before the view can finish.
                        SpUtil.saveUserDetail(userDetailBean);
                        EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                        if (type == TYPE_CANCEL || type == TYPE_PAY_RESULT || type == TYPE_CLOSE) {
                            view.dismissLoadingDialogOfNoCancelable();
                        }
                        view.showOrderResult(callbackGetOrderDetailBean, type);
                    }
                }));
    }

    @Override
    public void queryOrder(String orderId, int type) {
        // TYPE_QUERY runs without a dialog, so the check from onResume does not block the screen.
        if (type == TYPE_CANCEL ||  type == TYPE_PAY_RESULT || type == TYPE_CLOSE) {
            view.showLoadingDialogOfNoCancelable();
        }
        addSubscription(dataManager.getCallbackOrderDetail(orderId)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the view gets no showOrderResult call, so for TYPE_CANCEL the
                        // screen stays open with the dialog gone.
                        if (type == TYPE_CANCEL || type == TYPE_PAY_RESULT || type == TYPE_CLOSE) {
                            view.dismissLoadingDialogOfNoCancelable();
                        }
                    }

                    @Override
                    public void onNext(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
                        if (callbackGetOrderDetailBean.getPay_status() == 2) {
                            // With the matching package and TYPE_QUERY, nothing reaches the view,
                            // so the activity's paid flag stays false in that app.
                            if (view.getViewContext().getPackageName().equals("cn.zhilianda.identification.photo")) {
                                if (type == TYPE_CANCEL || type == TYPE_PAY_RESULT || type == TYPE_CLOSE) {
                                    view.dismissLoadingDialogOfNoCancelable();
                                    view.showOrderResult(callbackGetOrderDetailBean,type);
                                    EventBusHelper.getInstance().post(new H5WxPayEvent(callbackGetOrderDetailBean.getPay_status()));
                                }
                            }else {
                                // The loading dialog is still open at this point, and
                                // refreshUserInfo dismisses it in both of its outcomes.
                                refreshUserInfo(callbackGetOrderDetailBean, type);
                            }
                        } else {
                            if (type == TYPE_CANCEL ||  type == TYPE_PAY_RESULT || type == TYPE_CLOSE) {
                                view.dismissLoadingDialogOfNoCancelable();
                            }
                            // Unpaid orders reach the view for every type, including TYPE_QUERY.
                            view.showOrderResult(callbackGetOrderDetailBean, type);
                        }
                    }
                }));
    }
}
