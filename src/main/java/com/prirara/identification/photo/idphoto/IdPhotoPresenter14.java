/*
 * Presenter for an ID-photo screen that runs Rx chains against apiClient and hands each result to
 * the attached view. The main path runs uploadPhoto, then uploadAndSave, then bindPhone.
 * uploadPhoto turns camera bytes into a local JPEG, uploadAndSave uploads that file to OSS with
 * credentials it fetches, and bindPhone sends the resulting URL through saveSettings. Other
 * methods load sizes, ads, layouts and goods, place orders, run an Alipay payment and read back
 * order status. Every subscription goes through addSubscription. The storage-permission flow
 * shares the photoDialog field and a stored "is_refuse_write_permission" flag between
 * showLayoutDialog and requestWritePermission.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.H5WxPayEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.WXPayEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.GetServiceConfigEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Methods use the inherited view, apiClient and rxPermissions, so they assume attachView has
 * already run.
 */
public class IdPhotoPresenter14 extends BasePresenter<IdPhotoContract3.MainView>
        implements IdPhotoContract3.MainPresenter {

    /**
     * Created lazily by showLayoutDialog and dismissed by requestWritePermission once the system
     * answer arrives, so one popup instance is reused across save attempts.
     */
    public PermissionApplyHintPop photoDialog;

    public void loadPhotoSizes() {
        addSubscription(apiClient.getPhotoSizesByType("1")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(view) {
                    // Does not call super.onError, so a failed size request only prints the stack
                    // trace and never shows anything on the view.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<PhotoSizeBean> list) {
                        view.showPhotoSizes(list);
                    }
                }));
    }

    public void loadAds() {
        // The observer gets null instead of view, so the inherited error handling has no view to
        // report to; the onError override supplies the user-visible fallback instead.
        addSubscription(apiClient.getAds("6")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<GetAdBean>>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any failure the banner still gets content: the one-entry list from
                        // buildBannerAds.
                        view.showAds(buildBannerAds());
                    }

                    @Override
                    public void onNext(List<GetAdBean> data) {
                        view.showAds(data);
                    }
                }));
    }

    /**
     * Returns a fresh list holding exactly one ad with id "1", type 4, a fixed picture URL and an
     * empty jump URL; each call builds new objects.
     */
    public final List<GetAdBean> buildBannerAds() {
        List<GetAdBean> list = new ArrayList<>();
        GetAdBean getAdBean = new GetAdBean();
        getAdBean.setId("1");
        getAdBean.setType(4);
        getAdBean.setPic_url("http://res.photo-app.example/company/app/pictext/images/banner/banner1.png");
        getAdBean.setJump_url("");
        list.add(getAdBean);
        return list;
    }

    public Bitmap mirrorBitmap(Bitmap bitmap) {
        Matrix m = new Matrix();
        // A scale of -1 on x and 1 on y mirrors left to right; the translation is handled by
        // createBitmap, which fits the transformed bounds.
        m.postScale(-1, 1);   //镜像水平翻转
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // createBitmap returns a new bitmap and leaves the input untouched, so the caller still
        // owns and must recycle the source.
        Bitmap mBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, m, true);
        return mBitmap;
    }

    /**
     * The width argument is passed to ImageUtils.rotate as the rotation angle in degrees, pivoting
     * at (0, 0); is_mirror adds a horizontal flip after the rotation.
     */
    public void uploadPhoto(String size_id, byte[] currentData, int width, boolean is_mirror) {
        view.showTitle("正在上传中，请稍后...");
        addSubscription(Observable.just(currentData)
                .flatMap(bytes -> {
                    // Steps run in order: decode, rotate, optional mirror, scale with limit 2048,
                    // then save as JPEG. The mirror must follow the rotation so the flip is
                    // applied to the upright image.
                    Bitmap bitmap = ImageUtils.getBitmap(bytes, 0);
                    Bitmap tmpBitmap = ImageUtils.rotate(bitmap, width, 0, 0);
                    if (is_mirror) {
                        tmpBitmap = mirrorBitmap(tmpBitmap);
                    }
                    Bitmap compressBitmap = BitmapUtils.scaleBitmap(tmpBitmap, 2048);

                    String localImagePath = FileNameUtil.image2TextImageFilePath();
                    // ImageUtils.save reports failure through its boolean result rather than an
                    // exception, so the branch below turns a false into an error signal.
                    boolean cropResult = ImageUtils.save(compressBitmap, localImagePath, Bitmap.CompressFormat.JPEG, false);
                    FileUtils.ensureFileExists(localImagePath);
                    // Only on a successful save are the decoded and scaled bitmaps recycled and a
                    // FileBean emitted; it carries the saved path and an empty crop-points string.
                    if (cropResult) {
                        FileBean fileBean = new FileBean();
                        fileBean.setSrcImgPath(localImagePath);
                        fileBean.setCrop4PointsJson("");
                        //回收
                        BitmapUtils.recycle(bitmap);
                        BitmapUtils.recycle(compressBitmap);
                        return Observable.just(fileBean);
                    } else {
                        // A failed save becomes an error with code -10, which reaches onError
                        // below and sends the view back.
                        return Observable.error(new LocalDisposeException("图片保存失败", -10));
                    }
                })
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<FileBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onBack();
                    }

                    @Override
                    public void onNext(FileBean fileBean) {
                        view.dismissLoadingDialog();
                        // size_id is passed on as the phone_number argument of uploadAndSave,
                        // which in turn forwards it to bindPhone.
                        uploadAndSave(size_id, fileBean.getSrcImgPath());
                    }
                }));
    }

    /**
     * Shows a loading dialog and dismisses it on both success and error, so the dialog never stays
     * up after the request ends.
     */
    public void loadLayout() {
        view.showLoadingDialog();
        addSubscription(apiClient.getLayout()
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<LayoutBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(LayoutBean layoutBean) {
                        view.dismissLoadingDialog();
                        view.showLayout(layoutBean);
                    }
                }));
    }

    /**
     * All seven arguments go to makeOrderWithAddress unchanged; layout_id is also handed back to
     * the view with the order so it knows which layout was ordered.
     */
    public void submitOrder(String size_id, String layout_id, String png_path, String medium_id,
                            String jpg_path, String video_path, String png_width_id) {
        view.showLoadingDialog();
        addSubscription(apiClient.makeOrderWithAddress(size_id, layout_id, png_path, medium_id,
                jpg_path, video_path, png_width_id)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<MakeOrderBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(MakeOrderBean orderBean) {
                        view.dismissLoadingDialog();
                        view.showOrder(orderBean, layout_id);
                    }
                }));
    }

    public final void bindPhone(String phone_number, String photo_color) {
        // No handleResult is composed here, so the raw BaseResponse reaches onNext whatever status
        // it carries, and success is not checked before the view is closed.
        addSubscription(apiClient.saveSettings(phone_number, photo_color)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both outcomes call onBack, so the screen closes whether or not the
                        // settings call succeeds.
                        view.onBack();
                    }

                    @Override
                    public void onNext(BaseResponse callbackBindPhoneNumber) {
                        view.onBack();
                        view.showEmpty();
                    }
                }));
    }

    /**
     * Builds the object key as file_dir + generated id + ".jpg". With file_dir "photos/" and id
     * "A1", it uploads to "photos/A1.jpg" and emits res_base_url + "photos/A1.jpg". Failures
     * inside upload propagate as the flatMap's error.
     */
    public static ObservableSource<String> uploadToOss(String srcImgPath, GetStsAccountBean stsAccount) throws Exception {
        OssUploader ossUploader = new OssUploader(
                AppInitializer.getApplication(),
                stsAccount.getEndpoint(),
                OssClientFactory.createCredentials(
                        stsAccount.getAccesskey(),
                        stsAccount.getAccesskeysecret(),
                        stsAccount.getSecuritytoken()),
                OssClientFactory.createClientConfig());
        String address = FileNameUtils.generateOrderId() + ".jpg";

        String fileUrl = stsAccount.getFile_dir() + address;
        String fileLocation = srcImgPath;

        OssUploadTask ossUploadTask = new OssUploadTask(stsAccount.getBucketname(), fileUrl, fileLocation);//普通文件上传
        // The upload call returns before the URL is emitted, so the URL is only produced after
        // upload has returned without throwing.
        ossUploader.upload(ossUploadTask);

        return Observable.just(stsAccount.getRes_base_url() + fileUrl);
    }

    /**
     * PayTask.pay is the Alipay SDK's blocking call; the second argument asks the SDK to show its
     * loading UI. The raw result string is emitted once, then the stream completes.
     */
    public static void payWithAlipay(Activity activity, String payInfo,
                                     ObservableEmitter<Object> emitter) throws Exception {
        PayTask alipay = new PayTask(activity);
        String result = alipay.pay(payInfo, true);
        emitter.onNext(result);
        emitter.onComplete();
    }

    /**
     * The stream from payWithAlipay only emits strings, so the else branch is reached only if
     * something other than a String is emitted.
     */
    private void onPayResult(Object object) throws Exception {
        if (object instanceof String) {
            view.showMessage((String) object);
        } else {
            view.showToast("支付失败");
        }
    }

    private void onPayError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
        view.showToast("支付失败:" + throwable.getMessage());
    }

    /**
     * Same loading-dialog handling as loadLayout: the dialog is dismissed on both branches before
     * the goods are shown or the error is reported.
     */
    public void loadGoodList() {
        view.showLoadingDialog();
        addSubscription(apiClient.getGoodList("10")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GoodListBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(GoodListBean goodListBean) {
                        view.dismissLoadingDialog();
                        view.showGoods(goodListBean);
                    }
                }));
    }

    /**
     * The blocking pay call runs inside Observable.create, so it starts only when subscribed;
     * ioToMain wraps it before results reach the main-thread handlers.
     */
    public void payOrder(Activity activity, String info) {
        addSubscription(Observable.create(emitter -> payWithAlipay(activity, info, emitter))
                .compose(RxSchedulers.ioToMain())
                .subscribe(this::onPayResult, this::onPayError));
    }

    /**
     * Schedules a single 6-second timer and nothing repeats. When it fires, onPayTimerTick hides
     * the loading indicator; a timer error sends the view back instead.
     */
    public void startPayPolling() {
        view.showTitle("正在支付，请稍后...");
        addSubscription(Observable.timer(6, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayTimerTick, this::onPayTimerError));
    }

    //获取订单详情
    public void loadOrderDetail(String orderId) {
        // The two branches dismiss different dialog variants: errors use
        // dismissLoadingDialogOfNoCancelable, results use
        // dismissLoadingCustomMsgDialogOfNoCancelable.
        addSubscription(apiClient.getCallbackOrderDetail(orderId)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<CallbackGetOrderDetailBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialogOfNoCancelable();
                    }

                    @Override
                    public void onNext(CallbackGetOrderDetailBean orderDetailBean) {
                        view.dismissLoadingCustomMsgDialogOfNoCancelable();
                        // Only pay_status 2 counts as paid; every other value shows the failure
                        // toast.
                        if (orderDetailBean.getPay_status() == 2) {
                            view.showToast("支付成功");
                            view.showRetry();
                            // Posting GetServiceConfigEvent after a successful payment lets other
                            // subscribers on the shared event bus react to the new paid state.
                            EventBusHelper.getInstance().post(new GetServiceConfigEvent());
                        } else {
                            //提示 获取订单状态失败，支付失败
                            view.showToast("支付失败");
                        }

                    }
                }));
    }


    @Override
    public void attachView(IdPhotoContract3.MainView mvpView) {
        // super.attachView must run first so view is set before the event handlers can fire; each
        // call adds another pair of event subscriptions.
        super.attachView(mvpView);
        registerPayEvents();
    }

    private void onPayTimerTick(Long ignored) throws Exception {
        view.hideLoading();
    }

    private void onPayTimerError(Throwable throwable) throws Exception {
        view.onBack();
    }

    private void onWxPayEvent(WXPayEvent event) throws Exception {
        // The WeChat pay event's result code is passed to the view as is; the view decides what it
        // means.
        view.showStatus(event.getBackResult());
    }

    private void onH5WxPayEvent(H5WxPayEvent event) throws Exception {
        // Only an H5 WeChat pay result of 2 triggers showRetry; other values are ignored.
        if (event.getBackResult() == 2) {
            view.showRetry();
        }
    }

    public final void registerPayEvents() {
        // Both event streams are observed on the main thread because their handlers touch the
        // view.
        addSubscription(EventBusHelper.getInstance().toObservable(WXPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWxPayEvent));
        addSubscription(EventBusHelper.getInstance().toObservable(H5WxPayEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onH5WxPayEvent));
    }

    public void onSaveClick(View v) {
        //有写读权限  回调视图层保存图片
        if (PermissionFlags.isStorageGranted()) {
            // If storage is already granted, saving proceeds at once; otherwise the hint popup
            // path decides whether to ask or to redirect to settings.
            view.showRegisterWritePermissionsSuccess(v);
        } else {//无写口读权限，新增弹出对话框（隐私权限提示），并申请权限
            showLayoutDialog(v);
        }
    }

    //申请权限
    public final void requestWritePermission(View v) {
        // requestEach emits one PermissionResult per requested permission, so only
        // WRITE_EXTERNAL_STORAGE is reported here.
        addSubscription(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showRegisterWritePermissionsErro(v);
                    }

                    @Override
                    public void onNext(PermissionResult permissionResult) {
                        // The hint popup is dismissed first whatever the answer, so it never stays
                        // on screen over the system result.
                        PermissionApplyHintPop dialog = photoDialog;
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        if (permissionResult.granted) {
                            // `permission` is granted.
                            view.showRegisterWritePermissionsSuccess(v);
                        } else if (permissionResult.shouldShowRationale) {
                            // Setting the refusal flag makes the next showLayoutDialog skip the
                            // popup and go straight to the settings prompt if read access is still
                            // missing.
                            SpUtil.putPreference("is_refuse_write_permission", true);
                            // `permission` is refused.
                        } else {
                            // `permission` is refused with 'never ask again'.
                            SpUtil.putPreference("is_refuse_write_permission", true);
                            // With "never ask again" the system dialog can no longer appear, so
                            // the user is pointed to app settings with the refusal text from
                            // resources.
                            FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                        }
                    }
                }));
    }

    public void showLayoutDialog(View v) {
        // The preference defaults to false, so a first-time user sees the hint popup rather than
        // the settings prompt.
        boolean is_refuse_write_permission = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        // 已拒绝过且未授权时引导去设置页
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && is_refuse_write_permission) {
            FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        if (photoDialog == null) {
            photoDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.storageDialogConfig());
        }
        // The listener is replaced on every call so that confirming uses the current View v, not
        // one captured by an earlier call; cancel does nothing.
        photoDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestWritePermission(v);
            }

            @Override
            public void onCancel() {

            }
        });
        photoDialog.showPopupWindow();
    }


    public void uploadAndSave(String phone_number, String local_path) {
        // The credential key "5" is fetched and unwrapped by handleResult before flatMap passes it
        // to uploadToOss; ioToMain is composed after the flatMap, so it wraps the upload step as
        // well.
        addSubscription(apiClient.getStsAccountByKey("5")
                .compose(RxSchedulers.handleResult())
                .flatMap(getStsAccountBean -> uploadToOss(local_path, getStsAccountBean))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.onBack();
                    }

                    @Override
                    public void onNext(String photo_color) {
                        // The emitted value is the public file URL from uploadToOss; it is
                        // forwarded as the photo_color argument of bindPhone.
                        bindPhone(phone_number, photo_color);
                    }
                }));
    }

}
