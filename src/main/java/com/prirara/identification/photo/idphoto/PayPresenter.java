/*
 * Drives a purchase screen's payment flow through a ComboView: it loads the user's details and a
 * goods list, creates an order, runs an Alipay SDK payment, and then polls the order detail until
 * the server reports a paid status or the retry budget runs out. Every network call, timer and
 * event-bus listener is registered through addSubscription, and timers and bus events are observed
 * on the Android main thread before they call into the view. Two counters are shared across calls:
 * orderRetryCount bounds order-detail polling and is reset by startPaymentPolling's timer and by
 * every failure outcome, while userRetryCount bounds user-detail reloads and is cleared only after
 * a confirmed payment. attachView registers the listeners for WeChat pay results, user-info
 * updates and logins, so events arriving before it is called are not handled here.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.GetCommentRandomBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.WXPayEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.GetServiceConfigEvent;

import com.alipay.sdk.app.PayTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * 模块名称：支付业务处理
 */
public class PayPresenter extends BasePresenter<ComboContract.ComboView> implements ComboContract.PayContract {


    /**
     * Number of order-detail re-queries in the current polling cycle; loadOrderDetail stops
     * retrying once it reaches 10, and it returns to 0 when startPaymentPolling's timer fires and
     * whenever polling ends in failure.
     */
    public int orderRetryCount = 0;

    /**
     * Hands the String returned by PayTask.pay to the view unparsed; any other emitted value shows
     * the failure toast instead.
     */
    private void onPayResult(Object result) throws Exception {
        if (result instanceof String) {
            view.onAlipayResult((String) result);
        } else {
            view.showToast("支付失败");
        }
    }

    /**
     * PayTask.pay blocks until the payment flow returns, so startAlipayPay runs this inside
     * Observable.create; one result is emitted, then the stream completes, and an exception thrown
     * by pay is routed by Observable.create to onPayError.
     */
    public static void payWithAlipay(Activity activity, String orderInfo, ObservableEmitter emitter) throws Exception {
        PayTask pay = new PayTask(activity);
        String result = pay.pay(orderInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * Every error in the Alipay stream ends in the same failure toast; the throwable is not
     * inspected.
     */
    private void onPayError(Throwable e) throws Exception {
        view.showToast("支付失败");
    }

    /**
     * Number of automatic user-detail reloads so far; loadUserInfo schedules none once it reaches
     * 5, and only a paid status in loadOrderDetail resets it, so that budget of 5 is shared by all
     * loadUserInfo calls until then.
     */
    public int userRetryCount = 0;

    /**
     * Fires once, 6 seconds after startPaymentPolling; clearing orderRetryCount before asking the
     * view to query means any loadOrderDetail polling begun from there gets its full budget of 10
     * retries.
     */
    private void onPaymentTimeout(Long l) throws Exception {
        orderRetryCount = 0;
        view.onOrderQuery();
    }

    /**
     * If the timer itself errors, the blocking dialog is dismissed and no query is requested.
     */
    private void onPaymentTimeoutError(Throwable e) throws Exception {
        view.dismissLoadingDialogOfNoCancelable();
    }

    private void onWxPayEvent(WXPayEvent event) throws Exception {
        view.onBackResult(event.getBackResult());
    }

    /**
     * User-info updates here and logins in the next handler both just refresh the pay button; the
     * event payload is ignored.
     */
    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        view.refreshPayButton();
    }

    private void onLoginEvent(LoginEvent event) throws Exception {
        view.refreshPayButton();
    }


    @Override
    public void loadUserInfo() {
        // After saving and delivering the details, a reload is scheduled 3 seconds later when
        // UserManager reports no network and fewer than 5 reloads have run; example: with
        // userRetryCount at 4, one more reload raises it to 5, after which neither onNext nor
        // onError schedules another.
        this.addSubscription(config.getUserDetail()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<UserDetailBean>(null) {
                    @Override
                    public void onNext(UserDetailBean userDetailBean) {
                        SpUtil.saveUserDetail(userDetailBean);
                        view.onUserInfoLoaded(userDetailBean);

                        if (!UserManager.isNetworkAvailable() && userRetryCount < 5) {
                            // The timer's error handler is empty, so a failed timer simply ends
                            // reloads for this call.
                            Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::retryLoadUserInfoOnNext, e -> {
                                        // 忽略重试错误，不影响正常流程
                                    });
                            addSubscription(disposable);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        if (!UserManager.isNetworkAvailable() && userRetryCount < 5) {
                            Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::retryLoadUserInfo, e1 -> {
                                        // 忽略重试错误，不影响正常流程
                                    });
                            addSubscription(disposable);
                        }
                    }


                    // Both retry paths raise the shared counter before reloading, so the check in
                    // the new call already sees the higher value.
                    private void retryLoadUserInfoOnNext(Long l) throws Exception {
                        userRetryCount++;
                        PayPresenter.this.loadUserInfo();
                    }

                    private void retryLoadUserInfo(Long l) throws Exception {
                        userRetryCount++;
                        PayPresenter.this.loadUserInfo();
                    }
                }));
    }

    @Override
    public void loadGoodsList() {
        // Requests the list for the fixed id "3"; the loading dialog is dismissed on both success
        // and error.
        view.showLoadingDialog();
        /** 获取套餐 */
        addSubscription(config.getGoodList("3")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(view) {
                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        view.dismissLoadingDialog();
                        view.onGoodListLoaded(goodListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }
                }));
    }

    @Override
    public void loadOrderDetail(String orderId) {
        // Each non-paid answer or failed request schedules another query 3 seconds later, raising
        // orderRetryCount first. Starting from 0, the first query plus retries at counts 1 through
        // 10 gives at most 11 queries and 30 seconds of timer delay before the failure toast,
        // after which the counter is zeroed.
        addSubscription(config.getCallbackOrderDetail(orderId)//订单编号
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The non-cancelable dialog is dismissed on each failed request, whether
                        // or not a retry follows.
                        view.dismissLoadingDialogOfNoCancelable();
                        // 网络请求失败时，进行重试
                        if (orderRetryCount < 10) {
                            Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(l -> retryOrderDetailAfterError(orderId, l), this::onOrderDetailRetryError);
                            addSubscription(disposable);
                        } else {
                            // 达到最大重试次数，处理错误情况
                            view.dismissLoadingDialogOfNoCancelable();
                            view.showToast("支付失败");
                            orderRetryCount = 0;
                        }
                    }

                    @Override
                    public void onNext(CallbackGetOrderDetailBean callbackGetOrderDetailBean) {
                        // Status 2 is the only value treated as paid; any other value counts as
                        // not yet paid and goes to the retry branch.
                        if (callbackGetOrderDetailBean.getPay_status() == 2) {
                            // 支付成功
                            view.dismissLoadingDialogOfNoCancelable();
                            view.onOrderDetailLoaded(callbackGetOrderDetailBean);
                            // orderRetryCount is not cleared on success; the next
                            // startPaymentPolling timer clears it.
                            userRetryCount = 0;
                            view.showToast("支付成功");

                            // Lets other event-bus subscribers react to the completed payment;
                            // this presenter does not subscribe to GetServiceConfigEvent itself.
                            EventBusHelper.getInstance().post(new GetServiceConfigEvent());
                        } else {
                            if (orderRetryCount < 10) {
                                // 未达到最大重试次数，继续重试
                                Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(l -> retryOrderDetailAfterSuccess(orderId, l), e -> onOrderDetailRetryFailed(callbackGetOrderDetailBean, e));
                                addSubscription(disposable);
                            } else {
                                // 达到最大重试次数，处理失败情况
                                view.dismissLoadingDialogOfNoCancelable();
                                // On giving up, the last non-paid detail still reaches the view
                                // before the toast, which the request-error path cannot do because
                                // it has no detail.
                                view.onOrderDetailLoaded(callbackGetOrderDetailBean);
                                view.showToast("支付失败");
                                orderRetryCount = 0;
                            }
                        }
                    }

                    // Timer failures end polling like reaching the limit: dismiss, failure toast,
                    // counter back to 0; the handler at 208 also passes the last detail to the
                    // view.
                    private void onOrderDetailRetryError(Throwable e) throws Exception {
                        view.dismissLoadingDialogOfNoCancelable();
                        view.showToast("支付失败");
                        orderRetryCount = 0;
                    }

                    // Each retry starts a fresh query with a new observer; every observer handles
                    // only its own single response.
                    private void retryOrderDetailAfterError(String orderId, Long l) throws Exception {
                        orderRetryCount++;
                        loadOrderDetail(orderId);
                    }

                    private void onOrderDetailRetryFailed(CallbackGetOrderDetailBean callbackGetOrderDetailBean, Throwable e) throws Exception {
                        view.dismissLoadingDialogOfNoCancelable();
                        view.onOrderDetailLoaded(callbackGetOrderDetailBean);
                        view.showToast("支付失败");
                        orderRetryCount = 0;
                    }

                    private void retryOrderDetailAfterSuccess(String orderId, Long l) throws Exception {
                        orderRetryCount++;
                        loadOrderDetail(orderId);
                    }
                }));
    }


    @Override
    public void startPaymentPolling() {
        // The dialog cannot be cancelled during the 6-second wait; it is dismissed by the timer's
        // error handler or later by loadOrderDetail's outcomes.
        view.showLoadingDialogOfNoCancelable();
        // 6秒后触发一次，结束等待
        Disposable disposable = Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(l -> onPaymentTimeout(l), e -> onPaymentTimeoutError(e));

        addSubscription(disposable);
    }

    @Override
    public void attachView(ComboContract.ComboView view) {
        // Listeners are registered after the base attach completes; each call adds a fresh set of
        // three bus subscriptions.
        super.attachView(view);
        subscribeToEvents(); // 注册事件监听
    }

    /**
     * Same flow as loadGoodsList with a caller-supplied id; it is not declared by the contract.
     */
    public void loadGoodsListById(String id) {
        view.showLoadingDialog();
        addSubscription(config.getGoodList(id)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(view) {
                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        view.dismissLoadingDialog();
                        view.onGoodListLoaded(goodListBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }
                }));
    }

    /**
     * Each stream switches to the main thread before its handler runs, since the handlers only
     * call view methods; all three disposables join the presenter's subscriptions.
     */
    public final void subscribeToEvents() {
        Disposable wxPayEventSubscription = EventBusHelper.getInstance().toFlowable(WXPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWxPayEvent);
        addSubscription(wxPayEventSubscription);

        Disposable userInfoUpdatedSubscription = EventBusHelper.getInstance().toFlowable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoUpdated);
        addSubscription(userInfoUpdatedSubscription);

        Disposable loginEventSubscription = EventBusHelper.getInstance().toFlowable(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLoginEvent);
        addSubscription(loginEventSubscription);
    }


    public void loadRandomComment() {
        // The observer gets null rather than the view; a fetched comment is copied and confirmed
        // with a toast from a string resource, while a failure copies an empty string and shows no
        // toast.
        addSubscription(config.getRandomComment()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GetCommentRandomBean>(null) {
                    @Override
                    public void onNext(GetCommentRandomBean getCommentRandomBean) {
                        view.copyToClipboard(getCommentRandomBean.getContent());
                        view.showToast(AppInitializer.getApplication().getString(R.string.toast_copy_comment_suc));
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.copyToClipboard("");
                    }
                }));
    }

    @Override
    public void startAlipayPay(Activity activity, String orderBean) {
        // Observable.create defers the blocking payWithAlipay call until subscription; unlike the
        // server calls, no handleResult step is applied, so the raw result goes straight to
        // onPayResult.
        Observable<Object> payObservable = Observable.create(emitter -> payWithAlipay(activity, orderBean, emitter));
        addSubscription(payObservable
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPayResult, this::onPayError));
    }

    @Override
    public void createOrder(String packageId, String remark) {
        view.showLoadingDialog();
        // The remark is sent with the order and handed back to the view unchanged alongside the
        // created order.
        addSubscription(config.makeGoodsOrder(packageId, remark)//套餐ID
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(view) {
                    @Override
                    public void onNext(MakeOrderBean makeOrderBean) {
                        view.dismissLoadingDialog();
                        view.onMakeOrderResult(makeOrderBean, remark);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }
                }));
    }
}
