/*
 * Drives an order list screen. It loads ID-photo, print and repair order lists, runs single-order
 * actions, builds a local photo file from captured bytes, uploads a file to OSS, and handles the
 * storage permission prompt. Each network or disk task is an RxJava chain composed with ioToMain
 * and registered through addSubscription, and it reports back through the inherited view field.
 * Every callback dereferences view, so attachView must run before anything else. attachView also
 * subscribes to bus events that refresh the profile or the lists. The upload path runs
 * uploadCroppedPhoto, then uploadImageToOss, then updateProfile, and ends with onProfileUpdated.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.RepairOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PrintOrdeListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdateOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdatePrintOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdateRepairOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * view, dataManager, rxPermissions and addSubscription are not declared here; they come from
 * BasePresenter. Each public method starts one subscription whose observer ends by dismissing
 * whichever loading dialog it opened.
 */
public class IdPhotoPresenter11
        extends BasePresenter<OrderListContract.OrderListView>
        implements OrderListContract.OrderListPresenter {

    /**
     * The same dialog is shared by showPermissionDialog, which creates and shows it, and
     * checkWritePermission, which dismisses it.
     */
    public PermissionApplyHintPop dialog;

    /**
     * onError skips super.onError. A failed load only closes the dialog and does not go through
     * ErrorHandlingObserver's handling.
     */
    @Override
    public void loadIdcOrders() {
        view.showLoadingDialog();
        // handleResult turns the response into the plain List that onNext receives. The
        // single-order actions below skip it and get the raw BaseResponse instead.
        addSubscription(
                dataManager.getIdcOrderList()
                        .compose(RxSchedulers.handleResult())
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<IdcOrdeListBean>>(view) {
                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(List<IdcOrdeListBean> idcOrdeListBeans) {
                                // The dialog is closed before the list is handed over, on this
                                // path and on the error path alike.
                                view.dismissLoadingDialog();
                                view.showIdcOrders(idcOrdeListBeans);
                            }
                        })
        );
    }

    @Override
    public void submitPhotoOrder(String photoId) {
        view.showLoadingDialog();
        // The request sent here is dataManager.removeById(photoId). Any response that reaches
        // onNext counts as success, because the BaseResponse is never read.
        addSubscription(
                dataManager.removeById(photoId)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError runs first so that ErrorHandlingObserver's own
                                // error handling happens, and the dialog is closed after it.
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                view.dismissLoadingDialog();
                                view.onActionSuccess();
                            }
                        })
        );
    }

    /**
     * Any exception from decoding, rotating or saving inside flatMap reaches onError, which closes
     * the loading dialog.
     */
    public void cropAndUpload(byte[] photoByte, int rotationDegrees, boolean needMirror) {
        view.showLoadingDialog();
        // Putting the bytes in Observable.just and doing the work in flatMap places decoding,
        // rotating and saving inside the stream, so that ioToMain governs where they run.
        addSubscription(Observable.just(photoByte)
                .flatMap(p -> buildIdPhotoFile(rotationDegrees, needMirror, p))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<FileBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(FileBean bean) {
                        view.dismissLoadingDialog();
                        // bean's srcImgPath is the JPEG written by buildIdPhotoFile; it is the
                        // only path the bean carries.
                        view.onPhotoCropped(bean);
                    }
                }));
    }

    /**
     * Builds the local photo in a fixed order: decode, rotate, mirror, cap at 2048, then save. The
     * mirror comes after the rotation, so the horizontal flip is applied to the already-rotated
     * image. A failed save returns an error Observable instead of throwing, and the loading dialog
     * is still dismissed through cropAndUpload's onError.
     */
    private ObservableSource<FileBean> buildIdPhotoFile(int rotationDegrees, boolean needMirror, byte[] photoByte) throws Exception {

        // 1. 拍到的原图 bytes -> Bitmap
        Bitmap bitmap = ImageUtils.getBitmap(photoByte, 0);

        // 2. 旋转
        Bitmap tmpBitmap = ImageUtils.rotate(bitmap, rotationDegrees, 0.0F, 0.0F);

        // 3. 需要时做镜像
        if (needMirror) {
            // mirrorBitmap returns a new bitmap of the same size, so the 2048 cap that follows
            // works on the flipped image.
            Bitmap mirrored = mirrorBitmap(tmpBitmap);
            tmpBitmap = mirrored;
        }


        // 4. 缩放
        tmpBitmap = BitmapUtils.scaleBitmap(tmpBitmap, 2048);

        // 5. 保存到本地文件
        String filePath = FileNameUtil.image2TextImageFilePath();
        // Quality is not given here. In the utilcode overload, the false argument leaves tmpBitmap
        // unrecycled so that step 6 can release it explicitly.
        boolean saveSuccess = ImageUtils.save(tmpBitmap, filePath, Bitmap.CompressFormat.JPEG, false);

        // Runs whether or not the save succeeded, and before the result is checked.
        FileUtils.ensureFileExists(filePath);

        if (!saveSuccess) {
            // LocalDisposeException carries the message and the code -10 to cropAndUpload's
            // onError, which passes it to super.onError.
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }

        // The bean is built only after ImageUtils has reported the save as successful, so
        // srcImgPath names a file that was written.
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(filePath);
        fileBean.setCrop4PointsJson("");


        // 6. 释放内存
        BitmapUtils.recycle(bitmap);
        BitmapUtils.recycle(tmpBitmap);

        // The bitmaps are recycled before the bean is emitted. The bean holds only a path, so
        // nothing downstream can reach a recycled bitmap.
        return Observable.just(fileBean);
    }

    @Override
    public void attachView(OrderListContract.OrderListView view) {
        // The view must be set by super.attachView before any event handler can reach it. Each
        // call adds the five event subscriptions again.
        super.attachView(view);
        subscribeEvents();
    }



    /**
     * Returns a new bitmap with the same width and height, flipped left to right by a -1 x-scale.
     * src is not modified or recycled here.
     */
    public Bitmap mirrorBitmap(Bitmap src) {
        int w = src.getWidth();
        int h = src.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(-1f, 1f);  // 水平翻转

        // createBitmap sizes the output to the bounds after the transform, which for a -1 x-scale
        // are still w by h. No translate is needed after postScale.
        return Bitmap.createBitmap(src, 0, 0, w, h, matrix, true);
    }

    /**
     * Cancel, pay, refund and submit all report success through the same onActionSuccess, so the
     * view cannot tell which action finished.
     */
    public void cancelOrder(String orderId) {
        view.showLoadingDialog();
        // The request is dataManager.cancelOrder(orderId). The BaseResponse body is ignored, so
        // any response reaching onNext is reported as success.
        addSubscription(
                dataManager.cancelOrder(orderId)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                view.dismissLoadingDialog();
                                view.onActionSuccess();
                            }
                        })
        );
    }

    public void payOrder(String orderId) {
        view.showLoadingDialog();
        // Same shape as cancelOrder, but the request sent with orderId is
        // dataManager.deleteRecord.
        addSubscription(
                dataManager.deleteRecord(orderId)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                view.dismissLoadingDialog();
                                view.onActionSuccess();
                            }
                        })
        );
    }

    public void refundOrder(String orderId) {
        view.showLoadingDialog();
        // Same shape again, with dataManager.cancelById(orderId) as the request.
        addSubscription(
                dataManager.cancelById(orderId)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                view.dismissLoadingDialog();
                                view.onActionSuccess();
                            }
                        })
        );
    }

    /**
     * With showLoading false no dialog is shown, but dismissLoadingDialog still runs on both
     * paths. The view's dismiss must therefore tolerate having no dialog open.
     */
    public void loadIdcOrderList(boolean showLoading) {
        if (showLoading) {
            view.showLoadingDialog();
        }
        // When called from onOrderUpdated with true, a bus event can open this spinner without any
        // user action.
        addSubscription(
                dataManager.getIdcOrderList()
                        .compose(RxSchedulers.handleResult())
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<IdcOrdeListBean>>(view) {
                            @Override
                            public void onError(Throwable e) {
                                // super.onError is not called, so the only visible effect of a
                                // failure is that the dialog closes.
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(List<IdcOrdeListBean> idcOrdeListBeans) {
                                view.dismissLoadingDialog();
                                Gson gson = new Gson();
                                gson.toJson(idcOrdeListBeans);
                                view.showIdcOrders(idcOrdeListBeans);
                            }
                        })
        );
    }

    public void loadPrintOrderList(boolean showLoading) {

        if (showLoading) {
            view.showLoadingDialog();
        }
        // Same flow as loadIdcOrderList, but it uses getPrintOrderList and showPrintOrders. On
        // error, super.onError is skipped here too and only the dialog closes.
        addSubscription(
                dataManager.getPrintOrderList()
                        .compose(RxSchedulers.handleResult())
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<PrintOrdeListBean>>(view) {
                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(List<PrintOrdeListBean> idcOrdeListBeans) {
                                view.dismissLoadingDialog();
                                view.showPrintOrders(idcOrdeListBeans);
                            }
                        })
        );
    }

    public void loadRepairOrderList(boolean showLoading) {

        if (showLoading) {
            view.showLoadingDialog();
        }
        // Same flow, with getRepairOrders feeding showRepairOrders, and the same error path that
        // only closes the dialog.
        addSubscription(
                dataManager.getRepairOrders()
                        .compose(RxSchedulers.handleResult())
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<List<RepairOrderBean>>(view) {
                            @Override
                            public void onError(Throwable e) {
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(List<RepairOrderBean> idcOrdeListBeans) {
                                view.dismissLoadingDialog();
                                view.showRepairOrders(idcOrdeListBeans);
                            }
                        })
        );
    }


    /**
     * Login and user-info events both end in refreshUserProfile, and neither handler reads its
     * event object.
     */
    private void onLoginEvent(LoginEvent event) throws Exception {
        view.refreshUserProfile();
    }

    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        view.refreshUserProfile();
    }

    /**
     * An order update reloads the ID-photo list with a spinner. Print and repair updates instead
     * ask the view to refresh itself.
     */
    private void onOrderUpdated(UpdateOrderEvent event) throws Exception {
        // The true argument shows a spinner for this reload.
        loadIdcOrderList(true);
    }

    private void onPrintOrderUpdated(UpdatePrintOrderEvent event) throws Exception {
        view.refreshPrintOrders();
    }

    private void onRepairOrderUpdated(UpdateRepairOrderEvent event) throws Exception {
        view.refreshRepairOrders();
    }


    /**
     * Shows no dialog of its own and dismisses whatever loading dialog the upload flow left open,
     * on success and on failure.
     */
    public final void updateProfile(String profileKey, String url) {
        // dataManager.saveSettings receives profileKey and the uploaded URL. The BaseResponse is
        // not inspected, so onProfileUpdated is the only success signal.
        addSubscription(
                dataManager.saveSettings(profileKey, url)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(BaseResponse baseresponse) {
                                view.dismissLoadingDialog();
                                view.onProfileUpdated();
                            }
                        })
        );
    }

    public void confirmOrder(String photoId) {
        // This uses the non-cancelable dialog, so both callbacks must close it with the matching
        // NoCancelable dismiss.
        view.showLoadingDialogOfNoCancelable();
        // The request is dataManager.getCallbackOrderDetail(photoId). Its BaseResponse is not
        // checked before onConfirmSuccess is called.
        addSubscription(
                dataManager.getCallbackOrderDetail(photoId)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<BaseResponse>(view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                e.printStackTrace();
                                view.dismissLoadingDialogOfNoCancelable();
                            }

                            @Override
                            public void onNext(BaseResponse baseResponse) {
                                view.dismissLoadingDialogOfNoCancelable();
                                view.onConfirmSuccess();
                            }
                        })
        );
    }

    /**
     * Every handler touches the view, so events are delivered on the main thread.
     */
    public final void subscribeEvents() {
        // Each subscription is independent and is registered with addSubscription. The handlers
        // are passed as RxJava 2 Consumer references, which is why each one declares throws
        // Exception.
        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(LoginEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onLoginEvent)
        );

        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(UpdataUserInfoEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onUserInfoUpdated)
        );

        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(UpdateOrderEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onOrderUpdated)
        );
        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(UpdatePrintOrderEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onPrintOrderUpdated)
        );
        addSubscription(
                EventBusHelper.getInstance()
                        .toObservable(UpdateRepairOrderEvent.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onRepairOrderUpdated)
        );

    }

    /**
     * The parameter view shadows the presenter's view field; this.view is the presenter's view.
     */
    public void onWritePermissionClick(View view) {
        // When the flag already reports the permission as granted, the dialog and request are
        // skipped.
        if (PermissionFlags.isStorageGranted()) {
            this.view.showRegisterWritePermissionsSuccess(view);
        } else {
            // Otherwise showPermissionDialog decides between the in-app dialog and the settings
            // prompt.
            showPermissionDialog(view);
        }
    }

    /**
     * The shared dialog is dismissed before the result is acted on. Both refusal branches set
     * is_refuse_write_permission, so the next showPermissionDialog goes straight to settings. Only
     * a "never ask again" refusal opens the settings dialog right away.
     */
    public final void checkWritePermission(View targetView) {
        // Only WRITE_EXTERNAL_STORAGE is requested, so every result in onNext concerns that one
        // permission. targetView is carried through to whichever view callback follows.
        addSubscription(
                rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<PermissionResult>(this.view) {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // The error path hands back the same targetView that the success
                                // path would.
                                IdPhotoPresenter11.this.view.showRegisterWritePermissionsErro(targetView);
                            }

                            @Override
                            public void onNext(PermissionResult permissionResult) {
                                // dialog is created only in showPermissionDialog, so it is still
                                // null if checkWritePermission runs before that method has ever
                                // built it.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                if (permissionResult.granted) {
                                    // 用户已经同意授权
                                    IdPhotoPresenter11.this.view.showRegisterWritePermissionsSuccess(targetView);
                                } else {
                                    if (permissionResult.shouldShowRationale) {
                                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框

                                        // 之前拒绝过
                                        SpUtil.putPreference("is_refuse_write_permission", true);
                                    } else {
                                        // 用户拒绝了该权限，并且选中『不再询问』

                                        SpUtil.putPreference("is_refuse_write_permission", true);

                                        // After "never ask again" the system no longer shows its
                                        // prompt, so settings is the only way to grant the
                                        // permission.
                                        FileNameUtils.showGoSettingDialog(IdPhotoPresenter11.this.view.getViewContext(), IdPhotoPresenter11.this.view.getViewContext()
                                                .getResources()
                                                .getString(R.string.permission_refuse_write_and_read)
                                        );
                                    }
                                }
                            }
                        }));
    }


    /**
     * Asks again only when the permission has not already been refused. Once the refusal flag is
     * set and the permission is still missing, it sends the user to settings instead of showing
     * the in-app dialog.
     */
    public void showPermissionDialog(View view) {
        // In the shown code, this flag is written only by checkWritePermission's two refusal
        // branches. It reads false until one of them has run.
        boolean isRefuseRead = (boolean) SpUtil
                .getPreference("is_refuse_write_permission", false);

        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
                .append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));

        // 未授权且被拒绝过
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isRefuseRead) {
            // 提醒跳转设置
            FileNameUtils.showGoSettingDialog(this.view.getViewContext(),
                    this.view.getViewContext()
                            .getResources()
                            .getString(R.string.permission_refuse_write_and_read)
            );
        } else {
            // The dialog is created once, with the permission flags as they stand at that moment,
            // and reused afterwards.
            if (dialog == null) {
                dialog = new PermissionApplyHintPop(this.view.getViewContext(), PermissionFlags.storageDialogConfig());
            }
            // The listener is replaced on every call, so onConfirm requests with the View passed
            // in most recently.
            dialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
                @Override
                public void onConfirm() {
                    // 确定操作
                    checkWritePermission(view);
                }

                // onCancel has an empty body, so cancelling neither requests the permission nor
                // records a refusal.
                @Override
                public void onCancel() {

                }
            });

            // Every call that reaches this branch shows the same popup instance again.
            dialog.showPopupWindow();
        }
    }

    public void uploadCroppedPhoto(String profileKey, String filePath) {

        // Fetches STS credentials first and uploads only after they arrive. An exception thrown by
        // uploadImageToOss inside flatMap goes to onError. This method never shows a loading
        // dialog; the dismiss in onError and in updateProfile assumes the caller already showed
        // one.
        addSubscription(dataManager.getStsAccountByKey("5")
                .compose(RxSchedulers.handleResult())
                .flatMap(res -> {
                    // res is the STS account that handleResult unwrapped. Both the upload target
                    // and the returned URL are built from its fields.
                    return uploadImageToOss(filePath, res);
                })
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        // Success is reported through updateProfile, which dismisses the dialog
                        // and calls onProfileUpdated. This onNext does neither itself.
                        updateProfile(profileKey, s);
                    }
                })
        );
    }

    /**
     * The object key is file_dir + orderId + ".jpg" (file_dir "a/" and id "123" give "a/123.jpg").
     * The returned URL is res_base_url + that key, so res_base_url must end where file_dir begins.
     * The URL is built only from the STS fields and is not read back from the upload.
     */
    public static ObservableSource<String> uploadImageToOss(String cropedFilePath, GetStsAccountBean cdnStsAccountBean) throws Exception {
        // A new uploader is built on every call from the STS endpoint and temporary credentials;
        // nothing is kept between uploads.
        OssUploader uploader = new OssUploader(
                AppInitializer.getApplication(),
                cdnStsAccountBean.getEndpoint(),
                OssClientFactory.createCredentials(
                        cdnStsAccountBean.getAccesskey(),
                        cdnStsAccountBean.getAccesskeysecret(),
                        cdnStsAccountBean.getSecuritytoken()
                ),
                OssClientFactory.createClientConfig()
        );

        // The object name comes from generateOrderId, not from the local file name, so
        // cropedFilePath affects only what is uploaded.
        String orderId = FileNameUtils.generateOrderId();
        String fileName = orderId + ".jpg";
        String objectKey = cdnStsAccountBean.getFile_dir() + fileName;

        OssUploadTask task = new OssUploadTask(
                cdnStsAccountBean.getBucketname(),
                objectKey,
                cropedFilePath
        );

        // If upload throws, the exception leaves this method before any URL is emitted, and
        // flatMap routes it to the caller's onError.
        uploader.upload(task);

        String finalUrl = cdnStsAccountBean.getRes_base_url() + objectKey;
        return Observable.just(finalUrl);
    }


}
