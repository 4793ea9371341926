/*
 * Acts as the presenter for the main screen. On attach it subscribes to app-wide bus events, each
 * routed to a handler that either calls back into the view or starts a request. Its network calls
 * fetch update, goods, marketing, free-count, user and customer-service data and pass the results
 * to the view, to preferences or to further bus events. It also runs camera and storage permission
 * flows through hint popups and rxPermissions. Every Rx stream is handed to addSubscription. The
 * refusal flags written by the request methods are read back by the show dialog methods to choose
 * between a settings prompt and a fresh hint popup.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.content.Context;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetMarketingResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetUserAccountNum;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GoodsDetailForeverBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.AddUserAppNumBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.SoftUpdateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.GoLoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.FileEditEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.StatusBarIconEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.AddUserAppNumEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FeedBackEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.GetServiceConfigEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.ShowCustomServiceEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.UpdateServiceConfigEvent;

import com.blankj.utilcode.util.CacheDoubleStaticUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import org.json.JSONObject;

public class IdPhotoPresenter5 extends BasePresenter<MainView.View> implements MainView.Presenter {
    /**
     * The storage and camera hint popups are created on first show and reused afterwards, and the
     * matching request method dismisses one when a permission result arrives.
     */
    public PermissionApplyHintPop storageDialog, cameraDialog;
    /**
     * Replaced by a new dialog on every showStorageConfirmDialog call, and its listener refers
     * back to this field to dismiss it.
     */
    public ConfirmDialog confirmDialog;

    @Override
    public void clearCache(final Context context) {
        // A logged-out user returns here and leaves the cache untouched.
        if (!UserManager.isLoggedIn()) {
            return;
        }
        CacheDoubleStaticUtils.getCacheDiskSize();
        CacheDoubleStaticUtils.getCacheDiskCount();
        CacheDoubleStaticUtils.getCacheMemoryCount();
        // In the utilcode library, clear() empties both the memory and the disk cache layers.
        CacheDoubleStaticUtils.clear();
    }


    @Override
    public void checkStoragePermission() {
        // A positive remaining count shows an explanation dialog first, and only its confirm
        // button goes on to the request. For example, a count of 3 opens the dialog, while 0 or a
        // negative count requests the permissions at once.
        if (UserManager.getRemainingCount() > 0) {
            showStorageConfirmDialog();
            return;
        }
        requestStoragePermission();
    }

    /**
     * Asks for read and write storage together, and rxPermissions.request folds both answers into
     * one Boolean that is true only when both are granted.
     */
    private void requestStoragePermission() {
        addSubscription(
                rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new ErrorHandlingObserver<Boolean>(null) {
                            @Override
                            public void onNext(Boolean isGranted) {
                            }
                        }));
    }

    @Override
    public void checkSoftUpdate() {
        // handleResult runs before ioToMain, so onNext receives the SoftUpdateBean itself on the
        // main thread, not a BaseResponse wrapper.
        addSubscription(apiClient.getSoftUpdate()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<SoftUpdateBean>(null) {
                    @Override
                    public void onNext(SoftUpdateBean bean) {
                        view.onVersionChecked(bean);
                    }

                }));
    }

    /**
     * Unlike most calls here, this one has no handleResult step, so the observer gets the raw
     * BaseResponse and checks the status itself. The observer is also given the view, not null.
     */
    public void addUserAppNum() {
        addSubscription(
                apiClient.addUserAppNum("2")
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse<AddUserAppNumBean>>(view) {

                            @Override
                            public void onNext(BaseResponse<AddUserAppNumBean> messageInfoBaseResponse) {
                                // Only status 1 counts as success, and any other status is ignored
                                // without a toast or a refresh.
                                if (messageInfoBaseResponse.getStatus() == 1) {
                                    // Writes 2 to the same try_five_start key that
                                    // getMarketingResult fills from is_praise, so the most recent
                                    // of the two writes wins. Refreshing user info afterwards ends
                                    // with an UpdataUserInfoEvent for listeners.
                                    SpUtil.putPreference("try_five_start", 2);
                                    view.showToast(messageInfoBaseResponse.getMsg());
                                    getUserInfo();
                                }
                            }
                        }));
    }


    @Override
    public void attachView(MainView.View view) {
        // The base class receives the view before any bus handler is registered, so handlers that
        // call view run after it is attached.
        super.attachView(view);
        // Each attachView call adds another full set of bus subscriptions, so attachView is
        // expected to run once per presenter.
        registerEvents();
    }

    public final void getCustomerService() {
        addSubscription(apiClient.requestStatus()
                .compose(RxSchedulers.ioToMain())
                .subscribe(customServiceMessage -> {
                    // Parses the data's string form as JSON and stores only the customer_service
                    // field, and optString yields an empty string when that field is absent. A
                    // parse exception thrown inside this lambda reaches the error lambda below.
                    // The following UpdateServiceConfigEvent tells listeners to read the stored
                    // value again.
                    JSONObject json = new JSONObject(customServiceMessage.getData().toString());
                    String response = json.toString();
                    SpUtil.putPreference("customer_service", json.optString("customer_service"));
                    EventBusHelper.getInstance().post(new UpdateServiceConfigEvent());
                }, throwable -> {
                    String error = throwable.getMessage();
                }));
    }

    public void getGoodsDetail() {
        addSubscription(
                apiClient.goodsDetailMarketing("1")
                        .compose(RxSchedulers.handleResult())
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<GoodsDetailForeverBean>(null, "", false) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(GoodsDetailForeverBean goodsDetailBean) {
                                // The goods detail goes straight to the view, and errors go to the
                                // base observer through the onError override above.
                                view.onGoodsDetailLoaded(goodsDetailBean);
                            }
                        }));
    }

    /**
     * Maps each of nine bus event types onto one private handler, observed on the main thread.
     * Some handlers only forward to a view callback, while others start a request that ends by
     * posting further events.
     */
    public final void registerEvents() {
        addSubscription(
                EventBusHelper.getInstance().toObservable(StatusBarIconEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onStatusBarIconEvent(event);
                        })
        );
        addSubscription(
                EventBusHelper.getInstance().toObservable(TabEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onTabEvent(event);
                        })
        );
        addSubscription(
                EventBusHelper.getInstance().toObservable(LoginEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onLoginEvent(event);
                        })
        );
        // Starts the chain addUserAppNum, then getUserInfo on success, then UpdataUserInfoEvent.
        addSubscription(
                EventBusHelper.getInstance().toObservable(AddUserAppNumEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onAddUserAppNumEvent(event);
                        })
        );
        addSubscription(
                EventBusHelper.getInstance().toObservable(FileEditEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onFileEditEvent(event);
                        })
        );
        addSubscription(
                EventBusHelper.getInstance().toObservable(FeedBackEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onFeedBackEvent(event);
                        })
        );
        // Starts getCustomerService, which ends by posting UpdateServiceConfigEvent, so one bus
        // event leads to another.
        addSubscription(
                EventBusHelper.getInstance().toObservable(GetServiceConfigEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onGetServiceConfigEvent(event);
                        })
        );
        addSubscription(
                EventBusHelper.getInstance().toObservable(ShowCustomServiceEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onShowCustomServiceEvent(event);
                        })
        );
        addSubscription(
                EventBusHelper.getInstance().toObservable(GoLoginEvent.class).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(event -> {
                            onGoLoginEvent(event);
                        })
        );
    }

    /**
     * The parameter is the Android View that was clicked, and this.view is the presenter's view
     * interface. The clicked View is passed on unchanged so that the success callback knows which
     * control started the check.
     */
    public void checkWritePermission(final View view) {
        if (PermissionFlags.isStorageGranted()) {
            this.view.showRegisterWritePermissionsSuccess(view);
        } else {
            showStorageDialog(view);
        }
    }

    /**
     * Same flow as the storage check: if the flag is already granted, the view is told at once,
     * and otherwise the camera hint popup, or the settings prompt, takes over.
     */
    public void checkCameraPermission(final View view) {
        if (PermissionFlags.isCameraGranted()) {
            this.view.showRegisterCameraPermissionsSuccess(view);
        } else {
            showCameraDialog(view);
        }
    }

    @Override
    public void getMarketingResult() {
        addSubscription(
                apiClient.getMarketingResult()
                        .compose(RxSchedulers.handleResult())
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<GetMarketingResultBean>(null) {
                            @Override
                            public void onNext(GetMarketingResultBean getMarketingResultBean) {
                                // Stores the server's is_praise value under try_five_start, the
                                // same key that addUserAppNum later sets to 2.
                                SpUtil.putPreference("try_five_start", getMarketingResultBean.getIs_praise());
                            }
                        }));
    }


    /**
     * 获取服务器上对应应用类别免费次数
     */
    @Override
    public void getAccountNum() {
        addSubscription(apiClient.getUserAccountNums()
                .compose(RxSchedulers.handleResult())
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<List<GetUserAccountNum>>(null) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<GetUserAccountNum> accountInfo) {
                        String response = new Gson().toJson(accountInfo);
                        // An empty result returns early, so neither the free counts are saved nor
                        // UpdataUserInfoEvent is posted.
                        if (ListUtils.isEmpty(accountInfo)) {
                            return;
                        }
                        // The saver depends on the running application's package name. Four exact
                        // names each select their own saver, and any other name saves all counts.
                        // Whichever branch runs, UpdataUserInfoEvent is posted afterwards.
                        if (AppInitializer.getApplication().getPackageName().equals("com.example.ocr.imagetotext")) {
                            AccountSaver.saveOcrFreeCountsCopy(accountInfo);
                        } else if (AppInitializer.getApplication().getPackageName().equals("com.example.ocr.scanner")) {
                            AccountSaver.saveMixedFreeCounts(accountInfo);
                        } else if (AppInitializer.getApplication().getPackageName().equals("com.example.ocr.image2text")) {
                            AccountSaver.saveOcrFreeCountsAlt(accountInfo);
                        } else if (AppInitializer.getApplication().getPackageName().equals("com.example.imagetotext")) {
                            AccountSaver.saveOcrFreeCounts(accountInfo);
                        } else {
                            AccountSaver.saveAllFreeCounts(accountInfo);
                        }
                        EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                    }
                }));
    }

    @Override
    public void getUserInfo() {
        addSubscription(
                apiClient.getUserDetail()
                        .compose(RxSchedulers.handleResult())
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<UserDetailBean>(view) {
                            @Override
                            public void onNext(UserDetailBean accountInfo) {
                                // The detail is saved first and the event posted second, so
                                // listeners that react to UpdataUserInfoEvent can read the new
                                // data.
                                SpUtil.saveUserDetail(accountInfo);
                                EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
                            }
                        }));
    }

    /**
     * Handlers declare throws Exception, which matches the Consumer.accept signature of the bus
     * subscriptions that call them.
     */
    private void onStatusBarIconEvent(StatusBarIconEvent event) throws Exception {
        view.onStatusBarModeChanged(event.isWhite());
    }

    private void onTabEvent(TabEvent event) throws Exception {
        view.onTabChanged(event.getTab());
    }

    private void onLoginEvent(LoginEvent event) throws Exception {
        // A login event only tells the view that data is loaded, and this presenter fetches
        // nothing here.
        view.onDataLoaded();
    }

    private void onAddUserAppNumEvent(AddUserAppNumEvent event) throws Exception {
        addUserAppNum();
    }

    private void onFileEditEvent(FileEditEvent event) throws Exception {
        view.onLoadingChanged(event.isEdit());
    }

    private void onFeedBackEvent(FeedBackEvent event) throws Exception {
        view.onFeedbackClick();
    }

    private void onGetServiceConfigEvent(GetServiceConfigEvent event) throws Exception {
        getCustomerService();
    }

    private void onShowCustomServiceEvent(ShowCustomServiceEvent event) throws Exception {
        view.onCustomerServiceClick(event.getContext(), event.getTitle());
    }

    private void onGoLoginEvent(GoLoginEvent event) throws Exception {
        view.onLoginRequired(event.getContext());
    }

    /**
     * Here the parameter is the clicked View, and it is handed to the success callback. The outer
     * presenter view is reached through IdPhotoPresenter5.this because the parameter hides the
     * field name.
     */
    public final void requestWritePermission(View view) {
        addSubscription(
                rxPermissions.requestEach("android.permission.WRITE_EXTERNAL_STORAGE")
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<PermissionResult>(this.view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(PermissionResult permissionResult) {
                                // The hint popup is dismissed before the result is acted on, so it
                                // never stays open over the settings prompt or the success screen.
                                if (storageDialog != null) {
                                    storageDialog.dismiss();
                                }
                                // There are three outcomes. A grant calls the success callback. A
                                // denial that still allows a rationale only sets the refusal flag.
                                // A denial without a rationale sets the flag and opens the
                                // settings prompt. Both denials set the flag, so a later
                                // showStorageDialog goes straight to settings while read
                                // permission is still missing.
                                if (permissionResult.granted) {
                                    IdPhotoPresenter5.this.view.showRegisterWritePermissionsSuccess(view);
                                } else if (permissionResult.shouldShowRationale) {
                                    SpUtil.putPreference("is_refuse_write_permission", true);
                                } else {// 用户权限是否拒绝过，拒绝过跳转到设置界面手动设置权限
                                    SpUtil.putPreference("is_refuse_write_permission", true);
                                    FileNameUtils.showGoSettingDialog(IdPhotoPresenter5.this.view.getViewContext(),
                                            IdPhotoPresenter5.this.view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                                }
                            }
                        }));
    }

    public final void requestCameraPermission(final View view) {
        addSubscription(
                rxPermissions.requestEach("android.permission.CAMERA")
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<PermissionResult>(this.view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On error the camera flow also tells the view that there is no
                                // data, which the storage flow does not do.
                                IdPhotoPresenter5.this.view.onDataEmpty();
                            }

                            @Override
                            public void onNext(PermissionResult permissionResult) {
                                if (cameraDialog != null) {
                                    cameraDialog.dismiss();
                                }
                                // Same three-way split as the storage request, with the camera
                                // refusal flag and the camera settings text.
                                if (permissionResult.granted) {
                                    IdPhotoPresenter5.this.view.showRegisterCameraPermissionsSuccess(view);
                                } else if (permissionResult.shouldShowRationale) {
                                    SpUtil.putPreference("is_refuse_camera_permission", true);
                                } else {
                                    SpUtil.putPreference("is_refuse_camera_permission", true);
                                    FileNameUtils.showGoSettingDialog(IdPhotoPresenter5.this.view.getViewContext(),
                                            IdPhotoPresenter5.this.view.getViewContext().getResources().getString(R.string.permission_refuse_camera));
                                }
                            }
                        }));
    }

    public void saveImage(final String url) {
        addSubscription(
                Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                    FileNameUtils.saveImage(url, AppConstants3.QRCODE_FILE_PATH);
                    emitter.onNext(true);
                    emitter.onComplete();
                })
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<Boolean>(null) {

                            @Override
                            public void onError(Throwable e) {
                                String tag = logTag;
                                String message = "onError: " + e.getMessage();
                            }

                            @Override
                            public void onNext(Boolean imageSave) {
                            }
                        }));
    }

    public void showCameraDialog(final View view) {
        // The stored flag is cast to boolean and defaults to false when it was never written.
        boolean isRefuse = (boolean) SpUtil.getPreference("is_refuse_camera_permission", false);
        String message = "rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):" + rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE");
        // The settings prompt is shown only when the camera is not granted and a refusal was
        // recorded. For example, with the flag true and the camera denied, the prompt appears and
        // returns. With the flag false, the hint popup is shown instead.
        if (!rxPermissions.isGranted("android.permission.CAMERA") && isRefuse) {
            FileNameUtils.showGoSettingDialog(this.view.getViewContext(), this.view.getViewContext().getResources().getString(R.string.permission_refuse_camera));
            return;
        }
        // The popup is built once with the camera config and reused on later calls.
        if (cameraDialog == null) {
            cameraDialog = new PermissionApplyHintPop(this.view.getViewContext(), PermissionFlags.cameraDialogConfig());
        }
        // The listener is replaced on every call, so confirming always requests the camera
        // permission for the View from the latest call, not the first one.
        cameraDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestCameraPermission(view);
            }

            @Override
            public void onCancel() {
            }
        });
        cameraDialog.showPopupWindow();
    }

    public void showStorageDialog(final View view) {
        boolean isRefuse = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        String message = "rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):" + rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE");
        // Goes to the settings prompt only when READ_EXTERNAL_STORAGE is not granted and an
        // earlier write request was refused. In every other case the storage hint popup is shown.
        if (!rxPermissions.isGranted("android.permission.READ_EXTERNAL_STORAGE") && isRefuse) {
            FileNameUtils.showGoSettingDialog(this.view.getViewContext(), this.view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        // Built once with the storage config. The listener set below is renewed on each call, so
        // confirming uses the newest clicked View.
        if (storageDialog == null) {
            storageDialog = new PermissionApplyHintPop(this.view.getViewContext(), PermissionFlags.storageDialogConfig());
        }
        storageDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestWritePermission(view);
            }

            @Override
            public void onCancel() {
            }
        });
        storageDialog.showPopupWindow();
    }

    public void showStorageConfirmDialog() {
        // A new dialog is built on each call with the storage explanation text and cancel and OK
        // button labels.
        confirmDialog = new ConfirmDialog(view.getViewContext(), view.getViewContext().getString(R.string.permission_write_and_read), "取消", "好的");
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // The dialog is dismissed first, and then the combined read and write request
                // starts.
                confirmDialog.dismiss();
                // Confirming requests the storage permissions directly.
                requestStoragePermission();
            }

            @Override
            public void onCancel() {
                // Cancelling only closes the dialog, and no permission is requested.
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }
}
