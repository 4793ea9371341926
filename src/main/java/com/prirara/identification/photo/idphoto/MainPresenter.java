/*
 * Drives a splash/welcome screen by starting one RxJava chain per call and handing each Disposable
 * to addSubscription. Timers and the permission request report straight back to the view. The
 * network loaders read from config, store results through SpUtil and notify the view.
 * loadCommonData saves the common list, then starts loadCustomerService and, when a stored
 * "tx_yzf_url" is non-empty, requestTxToken. The customer-service step ends with
 * view.checkAdConfig on both its success and error paths, and attachView also subscribes to
 * InitAppEvent, which is forwarded to view.onAgreed.
 */
package com.prirara.identification.photo.idphoto;

import android.Manifest;
import android.text.TextUtils;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.ad.GetAdTimePeriodConfigBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.baidu.BaiduOCRTokenBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.CommonListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.GetAdTypeRateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.tencent.TxServiceBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.utils.DBFolderUtils;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.InitAppEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for the welcome screen.
 */
public class MainPresenter extends BasePresenter<WelComeContract.View> implements WelComeContract.Presenter {

    // ===========================================
    // Lifecycle Management
    // ===========================================

    @Override
    public void attachView(WelComeContract.View view) {
        super.attachView(view);

        // Subscribing here means an InitAppEvent posted after attach reaches view.onAgreed on the
        // main thread.
        subscribeInitEvent();
    }

    // ===========================================
    // Timeout Management
    // ===========================================

    @Override
    public void scheduleTimeout() {
        // Observable.timer emits a single 0L after 15 seconds, and observeOn moves the callback to
        // the main thread so onTimeout can touch the view; it calls jumpAfterSplash(true) whether
        // or not other loading has finished.
        Disposable subscription = Observable.timer(15, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimeout);

        addSubscription(subscription);
    }



    public void loadAdTimePeriod() {
        // A failed request goes to the onError override below, which calls view.onAdLoaded instead
        // of delivering a period list.
        Disposable adSubscription = config.getAdTimePeriodConfigs()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<GetAdTimePeriodConfigBean>>(null) {
                    @Override
                    public void onNext(List<GetAdTimePeriodConfigBean> periodConfigBeans) {
                        Gson gson = new Gson();
                        String s = gson.toJson(periodConfigBeans);
                        MainPresenter.this.view.onAdTimePeriod(periodConfigBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MainPresenter.this.view.onAdLoaded();
                    }
                });
        addSubscription(adSubscription);
    }

    /**
     * The emitted timer value is ignored; the true passed here is the same value
     * onPermissionsResult passes when every permission is granted.
     */
    private void onTimeout(Long aLong) throws Exception {
        view.jumpAfterSplash(true);
    }

    // ===========================================
    // Main Flow
    // ===========================================

    @Override
    public void scheduleStart() {
        // Waits 100 ms, then calls view.goMain on the main thread.
        Disposable subscription = Observable.timer(100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStartDelay);

        addSubscription(subscription);
    }

    private void onStartDelay(Long aLong) throws Exception {
        view.goMain();
    }

    // ===========================================
    // Permission Handling
    // ===========================================

    @Override
    public void requestPermissions() {
        // RxPermissions combines the three results into one Boolean, which is true only when all
        // three are granted and false if any is denied.
        Disposable subscription = rxPermissions.request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onPermissionsResult,
                        this::onPermissionError
                );

        addSubscription(subscription);
    }

    private void onPermissionsResult(Boolean granted) throws Exception {
        view.jumpAfterSplash(granted);
    }

    /**
     * A failure of the permission request is treated like a denial, so the view gets
     * jumpAfterSplash(false) rather than no callback.
     */
    private void onPermissionError(Throwable throwable) throws Exception {
        view.jumpAfterSplash(false);
    }

    // ===========================================
    // Token Management
    // ===========================================

    @Override
    public void fetchOcrToken(int type) {
        // The type is sent as its decimal string, so 2 becomes "2". handleResult unwraps the
        // account, and flatMap then swaps it for the token request that requestOcrToken builds.
        Disposable subscription = config.getAccount(type+"")
                .compose(RxSchedulers.handleResult())
                .flatMap(usercenterBean -> requestOcrToken(type, usercenterBean))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaiduOCRTokenBean>(null) {
                    @Override
                    public void onNext(BaiduOCRTokenBean tokenBean) {
                        // Type 1 stores the token under "baidu_token" and type 2 under
                        // "baidu_pid_token". Any other type stores nothing, and type 3 never
                        // reaches this point because requestOcrToken returns Observable.never()
                        // for it.
                        switch (type) {
                            case 1:
                                SpUtil.putPreference("baidu_token", tokenBean.getAccess_token());
                                break;
                            case 2:
                                SpUtil.putPreference("baidu_pid_token", tokenBean.getAccess_token());
                                break;
                        }
                    }
                });

        addSubscription(subscription);
    }

    private ObservableSource<BaiduOCRTokenBean> requestOcrToken(int type, GetAccountBean bean) throws Exception {
        // For type 3 only the account's app key is kept. Observable.never() emits nothing and
        // never completes, so the outer chain neither reaches onNext nor finishes.
        if (type == 3) {
            SpUtil.putPreference("id_photo_key", bean.getApp_key());
            return Observable.never();
        } else {
            // Other types exchange the account's key and secret for an OCR token, and
            // handleBaiduResult is applied to that response instead of handleResult.
            return config
                    .getOcrToken(bean.getApp_key(), bean.getApp_secret())
                    .compose(RxSchedulers.handleBaiduResult());
        }
    }

    public void fetchPidToken(String apiKey, String secretKey) {
        // Performs the same token exchange as the type 2 path of fetchOcrToken, but with
        // caller-supplied credentials and no account lookup; the result overwrites
        // "baidu_pid_token".
        Disposable subscription = config.getOcrToken(apiKey, secretKey)
                .compose(RxSchedulers.handleBaiduResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaiduOCRTokenBean>(null) {
                    @Override
                    public void onNext(BaiduOCRTokenBean baiduOCRTokenBean) {
                        String access_token = baiduOCRTokenBean.getAccess_token();
                        SpUtil.putPreference("baidu_pid_token", baiduOCRTokenBean.getAccess_token());

                    }
                });

        addSubscription(subscription);
    }


    // ===========================================
    // Ad Rate and Customer Service Loading
    // ===========================================

    @Override
    public void loadAdTypeRate() {
        // On success the rate bean goes straight to the view; on error the view gets no callback.
        Disposable subscription = config.getAdTypeRate()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<GetAdTypeRateBean>(null) {
                    @Override
                    public void onNext(GetAdTypeRateBean periodConfigBeans) {

                        MainPresenter.this.view.onAdTypeRate(periodConfigBeans);

                    }

                    @Override
                    public void onError(Throwable e) {
                        String tag = MainPresenter.this.logTag;
                        String message = "onError: " + e.getMessage() + "广告概率请求失败";

                    }

                });
        addSubscription(subscription);
    }


    public final void loadCustomerService() {
        // requestStatus is subscribed without handleResult, so the raw BaseResponse reaches
        // onCustomerServiceLoaded, where its data is parsed.
        Disposable subscription = config.requestStatus()
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        this::onCustomerServiceLoaded,
                        this::onCustomerServiceError
                );

        addSubscription(subscription);
    }

    private void onCustomerServiceLoaded(BaseResponse baseResponse) throws Exception {
        // The data object's toString() is parsed as JSON. If it is not a valid JSON object, the
        // JSONException thrown here ends the chain in onCustomerServiceError.
        String data = baseResponse.getData().toString();
        JSONObject jsonObject = new JSONObject(data);
        String s = jsonObject.toString();
         // optString returns an empty string when the key is absent, so a missing entry is stored
         // as empty rather than throwing.
         String customer_service = jsonObject.optString("customer_service");
        SpUtil.putPreference("customer_service", customer_service);
        // Notify listeners that the service config changed
        EventBusHelper.getInstance().post(new UpdateServiceConfigEvent());
        // The view continues to its ad config check only after the value is stored and the event
        // is posted.
        view.checkAdConfig();
    }

    private void onCustomerServiceError(Throwable throwable) throws Exception {
        String message = throwable.getMessage();
        // The error path skips storing and the event but still calls checkAdConfig, so the screen
        // flow goes on.
        view.checkAdConfig();
    }

    // ===========================================
    // Image Saving
    // ===========================================

    @Override
    public void saveImage(String url) {
        // Observable.create wraps the synchronous save, and both observer callbacks are empty, so
        // the outcome is not passed back to the caller.
        Disposable subscription = Observable.<Boolean>create(emitter -> saveToDefaultFolder(url, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<Boolean>(null) {
                    @Override
                    public void onNext(Boolean result) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });

        addSubscription(subscription);
    }

    /**
     * Inserts the default folder (argument 1) before saving the image at url to
     * AppConstants3.QRCODE_FILE_PATH. It emits true and completes only if both calls return; an
     * exception thrown here becomes the Observable's error.
     */
    public static void saveToDefaultFolder(String url, ObservableEmitter<Boolean> emitter) throws Exception {
        DBFolderUtils.insertDefFolder(1);
        FileNameUtils.saveImage(url, AppConstants3.QRCODE_FILE_PATH);
        emitter.onNext(true);
        emitter.onComplete();
    }



    // ===========================================
    // Event Handling
    // ===========================================

    public final void subscribeInitEvent() {
        Disposable subscription = EventBusHelper.getInstance()
                .toObservable(InitAppEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onInitAppEvent);

        addSubscription(subscription);
    }

    private void onInitAppEvent(InitAppEvent initAppEvent) throws Exception {

        view.onAgreed();
    }

    // ===========================================
    // Common Data Loading
    // ===========================================

    @Override
    public void loadCommonData() {
        // handleResult unwraps the list. On success the loading dialog is dismissed first, and the
        // configs are then saved before the preference read below.
        Disposable subscription = config.getCommonList()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<CommonListBean>>(null) {
                    @Override
                    public void onNext(List<CommonListBean> commonList) {
                        MainPresenter.this.view.dismissLoadingDialog();
                        SpUtil.saveCommonConfigs(commonList);
                        loadCustomerService(); // 重新加载客服信息
                        String tx_yzf_url = (String) SpUtil.getPreference("tx_yzf_url", "");
                        if (!TextUtils.isEmpty(tx_yzf_url)){
                            // The sign is everything after the first '=': for "a?s=b=c" it is
                            // "b=c", and with no '=' indexOf returns -1, so the whole URL is used.
                            int i = tx_yzf_url.indexOf("=");
                            String sign = tx_yzf_url.substring(i + 1, tx_yzf_url.length());
                            try {
                                requestTxToken(sign);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer's error handling runs before the dialog is dismissed;
                        // loadCustomerService and the token request are not started on this path.
                        super.onError(e);
                        MainPresenter.this.view.dismissLoadingDialog();
                        MainPresenter.this.view.loadAdData(); // 请求失败提示重试

                    }
                });

        addSubscription(subscription);
    }

    public void requestTxToken(String sign) throws JSONException {
        // The body is a JSON object with "sign" and "userid", sent as UTF-8 JSON. put can throw
        // JSONException, which is declared so the caller in loadCommonData catches it.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("sign", sign);
        jsonObject.put("userid", UserManager.getUserId());
       RequestBody body  = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Disposable subscription = config.getTxToken(body)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<TxServiceBean>(null) {
                    @Override
                    public void onNext(TxServiceBean txServiceBean) {
                        // Only the token inside the response's data object is kept, under
                        // "tx_yzf_token".
                        SpUtil.putPreference("tx_yzf_token", txServiceBean.getData().getToken());
                    }

                    @Override
                    public void onError(Throwable e) {
                        String tag = MainPresenter.this.logTag;
                        String message = "onError: " + e.getMessage();
                    }
                });

        addSubscription(subscription);
    }
}
