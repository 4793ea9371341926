/*
 * Presenter for an ID-photo screen that links the attached view to permission prompts, the API
 * client and the event bus. Camera and storage checks go through a hint popup and then an
 * RxPermissions request, and a denial is stored in a preference flag so the next attempt shows the
 * settings dialog instead. A captured photo is decoded, rotated, scaled and saved as a JPEG, then
 * uploaded to object storage with temporary credentials from the API, and the resulting URL is
 * sent to the ID-photo endpoint. Other calls load banner ads, size lists and a standard check.
 * Every Rx subscription is registered through addSubscription, and attachView must run first
 * because it subscribes to the events.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.BaseResponse;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.file.PhotoSizeUpdateEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * view, rxPermissions and apiClient are used throughout but not declared in this class, so they
 * come from the base presenter.
 */
public class IdPhotoPresenter extends BasePresenter<IdcCreateContract.View> implements IdcCreateContract.Presenter {

    /**
     * Built on the first showCameraPermissionDialog call and reused afterwards;
     * requestCameraPermission dismisses it as soon as a permission result arrives.
     */
    public PermissionApplyHintPop cameraDialog;

    /**
     * Built on the first showCameraConfirmDialog call with "取消" and "好的" buttons and reused
     * afterwards.
     */
    public ConfirmDialog confirmDialog;

    /**
     * Storage counterpart of cameraDialog: built on the first showWritePermissionDialog call and
     * dismissed by requestWritePermission when a result arrives.
     */
    public PermissionApplyHintPop writeDialog;

    @Override
    public void attachView(IdcCreateContract.View view) {
        super.attachView(view);
        subscribeEvents();
    }

    /**
     * 检测相机权限
     */
    @Override
    public void checkCameraPermission(View view) {
        // The View argument is only passed through to the view callback, so the success path needs
        // no popup at all.
        if (!PermissionFlags.isCameraGranted()) {
            showCameraPermissionDialog(view);
        } else {
            this.view.showRegisterCameraPermissionsSuccess(view);
        }
    }

    /**
     * 检测写入权限
     */
    public void checkWritePermission(View view) {
        // When storage is already granted the view is told at once; otherwise the hint or settings
        // dialog decides what happens next.
        if (PermissionFlags.isStorageGranted()) {//权限通过
            this.view.showRegisterWritePermissionsSuccess(view);
        } else {
            showWritePermissionDialog(view);
        }
    }

    public void showCameraPermissionDialog(View view) {
        // The flag is set by requestCameraPermission after any denial. Example: denied earlier and
        // still not granted gives the settings dialog; never denied gives the in-app hint popup.
        boolean isRefuseCamera = (boolean) SpUtil.getPreference("is_refuse_camera_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):").append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA) && isRefuseCamera) {//拒绝过相机权限，弹窗前往授权
            FileNameUtils.showGoSettingDialog(this.view.getViewContext(), this.view.getViewContext().getResources().getString(R.string.permission_refuse_camera));
        } else {
            if (null == cameraDialog) {
                cameraDialog = new PermissionApplyHintPop(this.view.getViewContext(),
                        PermissionFlags.cameraDialogConfig());
            }
            // The listener is replaced on every call, so confirming requests the permission with
            // the View from the latest call rather than the one present when the popup was built.
            // Cancel does nothing.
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
    }

    public void showWritePermissionDialog(View view) {
        // Same decision as the camera case, using the is_refuse_write_permission flag; the grant
        // check here reads READ_EXTERNAL_STORAGE.
        boolean isRefuseWrite = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):").append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isRefuseWrite) {
            FileNameUtils.showGoSettingDialog(this.view.getViewContext(), this.view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
        } else {
            if (null == writeDialog) {
                writeDialog = new PermissionApplyHintPop(this.view.getViewContext(),
                        PermissionFlags.storageDialogConfig());
            }
            // Replaced on every call for the same reason as the camera listener; only confirm
            // triggers requestWritePermission.
            writeDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
                @Override
                public void onConfirm() {
                    requestWritePermission(view);
                }

                @Override
                public void onCancel() {

                }
            });
            writeDialog.showPopupWindow();
        }
    }


    /**
     * Alternative camera prompt: confirm dismisses the dialog and then requests the permission,
     * while cancel only dismisses it.
     */
    public void showCameraConfirmDialog(View view) {
        if (null == confirmDialog) {
            confirmDialog = new ConfirmDialog(this.view.getViewContext(),
                    this.view.getViewContext().getString(R.string.permission_camera),
                    "取消", "好的");
        }
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                requestCameraPermission(view);
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }


    public final void requestCameraPermission(View view) {
        // requestEach emits one PermissionResult per requested permission, here only the camera.
        // After the base observer handles an error, the view is refreshed.
        addSubscription(rxPermissions.requestEach(Manifest.permission.CAMERA).compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<PermissionResult>(this.view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                IdPhotoPresenter.this.view.refreshView();
            }

            @Override
            public void onNext(PermissionResult permissionResult) {
                if (null != cameraDialog) {
                    cameraDialog.dismiss();
                }
                if (permissionResult.granted) {//是否允许
                    //通过获取相机权限
                    IdPhotoPresenter.this.view.showRegisterCameraPermissionsSuccess(view);
                } else {
                    // Both denial branches set the refusal flag, so the next
                    // showCameraPermissionDialog goes straight to the settings dialog while the
                    // permission stays denied. Only the branch for a permanent denial also opens
                    // that dialog right away.
                    if (permissionResult.shouldShowRationale) {//是否会再次询问，true 说明前一次被拒绝,可以申请,false 说明前一次弹框选择了不再提示，会进入该判断方法
                        //拒绝相机权限

                        SpUtil.putPreference("is_refuse_camera_permission", true);
                    } else {
                        //前一次被用户拒绝，然后在次弹框中选择禁止弹框，权限设置获取失败，需要跳转到设置页进行授权
                        SpUtil.putPreference("is_refuse_camera_permission", true);
                        FileNameUtils.showGoSettingDialog(IdPhotoPresenter.this.view.getViewContext(), IdPhotoPresenter.this.view.getViewContext().getResources().getString(R.string.permission_refuse_camera));
                    }
                }
            }
        }));
    }

    public final void requestWritePermission(View view) {
        // Mirrors requestCameraPermission for WRITE_EXTERNAL_STORAGE, except that onError only
        // runs the base handling and does not refresh the view.
        addSubscription(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE).compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<PermissionResult>(this.view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onNext(PermissionResult permissionResult) {
                if (null != writeDialog) {
                    writeDialog.dismiss();
                }
                if (permissionResult.granted) {//是否允许
                    //通过读写权限
                    IdPhotoPresenter.this.view.showRegisterWritePermissionsSuccess(view);
                } else {
                    // Either denial sets is_refuse_write_permission; the settings dialog opens
                    // immediately only when the system will no longer ask.
                    if (permissionResult.shouldShowRationale) {//是否会再次询问，true 说明前一次被拒绝,可以申请,false 说明前一次弹框选择了不再提示，会进入该判断方法
                        //拒绝读写权限

                        SpUtil.putPreference("is_refuse_write_permission", true);
                    } else {
                        //前一次被用户拒绝，然后在次弹框中选择禁止弹框，权限设置获取失败，需要跳转到设置页进行授权
                        SpUtil.putPreference("is_refuse_write_permission", true);
                        FileNameUtils.showGoSettingDialog(IdPhotoPresenter.this.view.getViewContext(), IdPhotoPresenter.this.view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                    }
                }
            }
        }));
    }

    /**
     * Builds a one-item fallback list that loadAds shows when the ad request fails, so the banner
     * still has an entry.
     */
    public final List<GetAdBean> getDefaultAds() {
        List<GetAdBean> list = new ArrayList<>();
        GetAdBean ads1 = new GetAdBean();
        ads1.setId("1");
        ads1.setType(4);
        ads1.setPic_url("http://res.example/company/demo/pictext/images/banner/banner1.png");
        ads1.setJump_url("");
        list.add(ads1);
        return list;
    }

    public final void subscribeEvents() {
        // Each event stream is observed on the Android main thread because every handler calls
        // into the view.
        addSubscription(EventBusHelper.getInstance().toObservable(PhotoSizeUpdateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(photoSizeUpdateEvent -> onPhotoSizeUpdate(photoSizeUpdateEvent)));
        addSubscription(EventBusHelper.getInstance().toObservable(FinishActyEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(it -> onFinishActivity(it)));
        addSubscription(EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(updateUserInfoEvent -> onUserInfoUpdate(updateUserInfoEvent)));
    }

    private void onPhotoSizeUpdate(PhotoSizeUpdateEvent event) throws Exception {
        view.showPhotoSizeDetail(event.getSizeBean());
    }

    private void onFinishActivity(FinishActyEvent it) throws Exception {
        view.onFinishRequested(it.getActyStr());
    }

    /**
     * The event's content is not read; the update only tells the view to resume its pending
     * submit.
     */
    private void onUserInfoUpdate(UpdataUserInfoEvent event) throws Exception {
        view.resumePendingSubmit();
    }

    public void loadAds() {
        // The observer gets no view, and handleResult unwraps the ad list from the response. Any
        // failure falls back to getDefaultAds.
        addSubscription(apiClient.getAds("5").compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).subscribeWith(new ErrorHandlingObserver<List<GetAdBean>>(null) {
            @Override
            public void onNext(List<GetAdBean> adBeans) {
                view.showBannerAds(adBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showBannerAds(getDefaultAds());
            }
        }));
    }

    public void processImage(byte[] data, int orientation) {
        // Decoding and saving run inside flatMap on a single-item source. The loading dialog is
        // closed on both outcomes, but this method does not open it.
        addSubscription(Observable.just(data).flatMap(sources -> resizeAndSave(orientation, sources)).compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<FileBean>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(FileBean fileBean) {
                view.dismissLoadingDialog();
                view.showFileBean(fileBean);
            }
        }));
    }

    /**
     * Decodes the bytes, rotates by orientation degrees around the origin, and passes the result
     * to scaleBitmap with 2048. It saves a JPEG to a generated path; the false argument stops
     * ImageUtils.save from recycling the bitmap itself. A failed save becomes Observable.error
     * with LocalDisposeException code -10, which reaches the caller's onError. On success the
     * FileBean holds the path and an empty crop-points JSON.
     */
    public static ObservableSource<FileBean> resizeAndSave(int orientation, byte[] sources) throws Exception {
        Bitmap bitmap = ImageUtils.getBitmap(sources, 0);
        Bitmap tmpBitmap = ImageUtils.rotate(bitmap, orientation, 0, 0);
        Bitmap tmpBitmap2 = BitmapUtils.scaleBitmap(tmpBitmap, 2048);
        String path = FileNameUtil.image2TextImageFilePath();
        boolean isSucess = ImageUtils.save(tmpBitmap2, path, Bitmap.CompressFormat.JPEG, false);
        FileUtils.ensureFileExists(path);
        if (!isSucess) {
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(path);
        fileBean.setCrop4PointsJson("");
        BitmapUtils.recycle(bitmap);
        BitmapUtils.recycle(tmpBitmap2);
        return Observable.just(fileBean);
    }

    public void uploadAndGenerate(String sizeId, String imgPath) {
        // Chain: fetch an STS account, unwrap it with handleResult, upload the image in flatMap,
        // and emit the public URL. On success a separate generateIdPhoto subscription starts; on
        // error only the loading dialog is dismissed here.
        addSubscription(apiClient.getStsAccountByKey("124").compose(RxSchedulers.handleResult()).flatMap(getStsAccountBean -> uploadImage(imgPath, getStsAccountBean)).compose(RxSchedulers.ioToMain()).subscribeWith(new ErrorHandlingObserver<String>(view) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
            }

            @Override
            public void onNext(String url) {
                generateIdPhoto(sizeId, url);
            }
        }));
    }

    /**
     * The object key is file_dir plus an order id plus ".jpg", and the returned URL is
     * res_base_url plus that key. Example: file_dir "a/" and id "X" give key "a/X.jpg" and URL
     * res_base_url + "a/X.jpg". The URL is emitted once upload returns.
     */
    public static ObservableSource<String> uploadImage(String imgPath, GetStsAccountBean bean) throws Exception {
        OssUploader ossUploader = new OssUploader(AppInitializer.getApplication(), bean.getEndpoint(),
                OssClientFactory.createCredentials(bean.getAccesskey(), bean.getAccesskeysecret(), bean.getSecuritytoken()),
                OssClientFactory.createClientConfig());
        String fileName = FileNameUtils.generateOrderId() + ".jpg";
        String path = bean.getFile_dir() + fileName;
        OssUploadTask task = new OssUploadTask(bean.getBucketname(), path, imgPath);
        ossUploader.upload(task);
        return Observable.just(bean.getRes_base_url() + path);
    }

    public void generateIdPhoto(String sizeId, String url) {
        // onError skips super.onError, so the base observer's error handling does not run. Both
        // outcomes close the ad popup first. The face-missing message depends on UserManager
        // state, not on the throwable; otherwise the exception message is appended to the toast.
        addSubscription(apiClient.getIdPhotoV2(url, sizeId).compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).subscribeWith(new ErrorHandlingObserver<IdPhotoV2Bean>(view) {
            @Override
            public void onError(Throwable e) {
                view.dismissAdPopup();
                if (UserManager.isFaceMissingError()) {
                    view.showToast("制作失败：未检测到有效的人脸！请确保露出完整的头部和肩部");
                } else {
                    view.showToast("制作失败：" + e.getMessage());
                }
            }

            @Override
            public void onNext(IdPhotoV2Bean idPhotoV2Bean) {
                view.dismissAdPopup();
                view.showIdPhotoV2(idPhotoV2Bean);
            }
        }));

    }

    @Override
    public void loadSizes(String sizeId) {
        // Passes "1" and "1000" in the positions that loadSizeList fills with category and size
        // id. With no onError override, failures get only the base handling with no view.
        addSubscription(apiClient.getPhotoSizes(sizeId, "1", "1000").compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(null) {
            @Override
            public void onNext(List<PhotoSizeBean> sizeBeans) {
                view.showPhotoSizeList(sizeBeans);
            }
        }));
    }

    @Override
    public void loadSizeList(String specificationId, int categoryId, int sizeId) {
        view.showLoadingDialog();
        // The int ids become strings by concatenation (categoryId 3 gives "3"). The loading dialog
        // opened above is closed on both success and error.
        addSubscription(apiClient.getPhotoSizes(specificationId, categoryId + "", sizeId + "").compose(RxSchedulers.ioToMain()).compose(RxSchedulers.handleResult()).subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(null) {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.dismissLoadingDialog();
                e.printStackTrace();
            }

            @Override
            public void onNext(List<PhotoSizeBean> sizeBeans) {
                view.dismissLoadingDialog();
                view.showPhotoSizeList(sizeBeans);
            }
        }));
    }


    public void checkSpecification(String id) {
        view.showLoadingDialog();
        // Clearing the stored specification first means that an error or an unmatched status
        // leaves it empty rather than holding the result of an earlier check.
        SpUtil.putPreference("specification", "");
        addSubscription(
                apiClient.checkStandard(id)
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
                                // Statuses -99 and 1 both cast the data to CheckStandardBean and
                                // store its specification as Gson JSON. They differ only in which
                                // view method shows the result, and any other status shows the
                                // response message as a toast.
                                if (baseResponse.getStatus() == -99) {
                                    CheckStandardBean standard = (CheckStandardBean) baseResponse.getData();
                                    SpUtil.putPreference("specification", new Gson().toJson(standard.getSpecification()));
                                    view.showCheckStandard(standard);
                                } else if (baseResponse.getStatus() == 1) {
                                    CheckStandardBean standard = (CheckStandardBean) baseResponse.getData();
                                    SpUtil.putPreference("specification", new Gson().toJson(standard.getSpecification()));
                                    view.showCheckStandardResult(standard);
                                } else {
                                    view.showToast(baseResponse.getMsg());
                                }
                            }
                        })
        );
    }

    @Override
    public void loadSizesByCategory(int category) {
        view.showLoadingDialog();
        addSubscription(
                apiClient.getPhotoSizesByCode(String.valueOf(category))
                        .compose(RxSchedulers.ioToMain())
                        .compose(RxSchedulers.handleResult())
                        .subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(view) {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(List<PhotoSizeBean> sizeBeans) {
                                view.dismissLoadingDialog();
                                // Only the first size is shown; an empty list shows a message instead.
                                if (sizeBeans.isEmpty()) {
                                    view.showToast("未获取到尺寸信息");
                                    return;
                                }
                                view.showPhotoSize(sizeBeans.get(0));
                            }
                        })
        );
    }
}
