/*
 * Drives an ID-photo screen through a view that reports progress, results and errors. Camera bytes
 * become a rotated, optionally mirrored, scaled JPEG wrapped in a FileBean. Separate requests
 * fetch photo sizes, send a base64 image for an ID photo, or upload a local file to object storage
 * and request a V2 photo by its URL. A storage-permission flow runs through two lazily created,
 * reused dialogs and stored preferences. The "is_refuse_write_permission" preference, set when
 * permission is denied, later makes showPhotoPickDialog open the settings dialog instead. Every
 * request is registered through addSubscription.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdPhotoV5Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;

import java.io.File;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;

/**
 * Implements ProcessDataCallback, so captured image data reaches this presenter through
 * onDataReceived.
 */
public class IdPhotoMakePresenter extends BasePresenter<PicSureView.IdPhotoView> implements PicSureView.ProcessDataCallback {



    /**
     * Stays null until showPhotoPickDialog first builds it, then is reused. Both permission-result
     * handlers dismiss it only after checking for null, since a request may run before it was ever
     * shown.
     */
    public PermissionApplyHintPop photoPickDialog;

    public IdPhotoMakePresenter() {
    }

    @Override
    public void onDataReceived(byte[] data, int degree, boolean isMirror) {
        // The decode, rotate and save work happens inside flatMap, upstream of the ioToMain
        // transformer. Both the error and success paths dismiss the loading dialog so it does not
        // stay open.
        addSubscription(Observable.just(data).flatMap(bytes -> processAndSaveBitmap(degree, isMirror, bytes))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<FileBean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        // Keeps the base observer's error handling, then closes the dialog that
                        // the base class leaves open.
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(FileBean localSrcPath) {
                        view.dismissLoadingDialog();
                        view.showFileBean(localSrcPath);
                    }
                }));
    }

    @Override
    public void attachView(PicSureView.IdPhotoView view) {
        super.attachView(view);
        // Each attach adds another user-info subscription, whose handler only hides the view's
        // loading state.
        subscribeUserInfoEvent();
    }
    /**
     * 处理数据源并保存文件
     *
     * @param degree
     * @param isMirror
     * @param bytes
     * @return
     * @throws Exception
     */
    private ObservableSource<FileBean> processAndSaveBitmap(int degree, boolean isMirror, byte[] bytes) throws Exception {
        // Steps run in a fixed order: decode at offset 0, rotate, mirror, scale with bound 2048,
        // save. Mirroring after rotation flips the already-rotated image, so 90° plus mirror
        // differs from mirroring first.
        Bitmap originalBitmap = ImageUtils.getBitmap(bytes, 0);
        // 1. 旋转
        Bitmap tmpBitmap = ImageUtils.rotate(originalBitmap, degree, 0, 0);
        // 2. 镜像
        if (isMirror) {
            tmpBitmap = mirrorBitmap(tmpBitmap);
        }
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(tmpBitmap, 2048);
        // 3. 保存
        String photoPath = FileNameUtil.image2TextImageFilePath();
        boolean createBitmapSuccess = ImageUtils.save(scaledBitmap, photoPath, Bitmap.CompressFormat.JPEG, false);
        // Runs before the save result is checked, whatever that result is. A failed save then
        // becomes a LocalDisposeException with code -10, which reaches the subscriber's onError.
        FileUtils.ensureFileExists(photoPath);
        if (!createBitmapSuccess) {
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(photoPath);
        // An empty JSON string stores no crop corners for the new file.
        fileBean.setCrop4PointsJson("");
        BitmapUtils.recycle(originalBitmap);
        BitmapUtils.recycle(scaledBitmap);
        return Observable.just(fileBean);
    }


    /**
     * 镜像反转图片
     */
    public Bitmap mirrorBitmap(Bitmap originalBitmap) {
        // postScale(-1, 1) negates x only. createBitmap with that matrix returns a new bitmap of
        // the same size, so a 400x300 image stays 400x300 with left and right swapped, and the
        // input bitmap is left untouched.
        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();
        Matrix matrix = new Matrix();
        // 水平镜像
        matrix.postScale(-1, 1); // 沿X轴镜像
        // 对图片进行镜像反转
        return Bitmap.createBitmap(originalBitmap, 0, 0, width, height, matrix, true);
    }



    /**
     * 获取固定照片尺寸
     *
     *
     */
    public void loadPhotoSizes() {
        // Requests sizes for type "1". onError skips super, so the only reactions are showLoading5
        // and a printed stack trace.
        addSubscription(config.getPhotoSizesByType("1")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<PhotoSizeBean>>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading5();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(List<PhotoSizeBean> it) {
                        view.showPhotoSizes(it);
                    }
                }));
    }


    /**
     * The file is base64-encoded while the call arguments are evaluated, on the caller's thread,
     * before the pipeline starts. Results pass through handleIdPhotoResult, not handleResult, and
     * the list inside the bean goes to showIdPhoto.
     */
    public void makeIdPhotoLayout(int shopType, File file) {
        // 生成base64 文件
        addSubscription(config.getIdPhotoV5WithSize(shopType,  ApiRequestHelper.encodeFileToBase64(file), 1)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleIdPhotoResult())
                .subscribeWith(new ErrorHandlingObserver<IdPhotoV5Bean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading5();
                        view.showToast("制作失败："+e.getMessage());
                    }

                    @Override
                    public void onNext(IdPhotoV5Bean it) {
                        view.showIdPhoto(it.getList());
                    }
                }));
    }


    /**
     * uploadAndMakePhoto passes its photoKey here as color, together with the URL of the file it
     * uploaded.
     */
    public void makeIdPhotoV2(String color, String imgUrl) {
        addSubscription(config.getIdPhotoV2ByKey(color, imgUrl)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<IdPhotoV2Bean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading5();
                        view.showToast("制作失败："+e.getMessage());

                    }

                    @Override
                    public void onNext(IdPhotoV2Bean it) {
                        view.showIdPhotoV2(it);
                    }
                }));
    }


    /**
     * Sends the same request as makeIdPhotoLayout with the same arguments and handles the result
     * the same way.
     */
    public void makeIdPhotoSheet(int shopType, File file) {
        // 生成base64 文件
        addSubscription(config.getIdPhotoV5WithSize(shopType,  ApiRequestHelper.encodeFileToBase64(file), 1)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleIdPhotoResult())
                .subscribeWith(new ErrorHandlingObserver<IdPhotoV5Bean>(view) {
                    @Override
                    public void onError(Throwable e) {
                        view.showLoading5();
                       view.showToast("制作失败："+e.getMessage());
                    }

                    @Override
                    public void onNext(IdPhotoV5Bean it) {

                        view.showIdPhoto(it.getList());
                    }
                }));
    }

    /**
     * Ignores the event's contents. Any UpdataUserInfoEvent only clears the loading state.
     */
    private void onUserInfoUpdated(UpdataUserInfoEvent updataUserInfoEvent) throws Exception {
        view.hideLoading();
    }

    public final void subscribeUserInfoEvent() {
        // Receives only events of class UpdataUserInfoEvent and moves them to the main thread
        // before the handler touches the view.
        addSubscription(EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoUpdated));

    }

    /**
     * 跳转打开相机前获取权限 写入权限
     */
    public void checkCameraPermission(View anchorView) {
        // If the camera permission flag is set, the view is told right away. Otherwise the hint
        // popup opens, and its confirm button starts the write-permission request.
        if (PermissionFlags.isCameraGranted()) {
           view.showRegisterCameraPermissionsSuccess(anchorView);
        } else {
            showPhotoPickDialog(anchorView);
        }
    }

    public final void requestWritePermission(final View anchorView) {
        // requestEach emits one PermissionResult per requested permission, so one result arrives
        // here. A plain denial, where shouldShowRationale is true, only records the refusal. A
        // denial that can no longer be asked again also opens the settings dialog.
        addSubscription(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyState();
                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        if (photoPickDialog != null) {
                            photoPickDialog.dismiss();
                        }
                        if (result.granted) {
                            view.showRegisterCameraPermissionsSuccess(anchorView);
                        } else if (result.shouldShowRationale) {
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        } else {
                            SpUtil.putPreference("is_refuse_write_permission", true);
                            FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                        }
                    }
                }));
    }


    public void saveCustomPhoto(Context context, Bitmap bitmap, PhotoSizeBean selectedBean) {
        // The loading dialog opens before the save starts. Both subscriber paths close it again.
        view.showLoadingDialog();
        addSubscription(Observable.just(bitmap)
                .flatMap(bitmap1 -> saveResizedBitmap(context, selectedBean, bitmap1))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(null) {
                    @Override
                    public void onError(Throwable e) {
                        view.dismissLoadingDialog();
                        view.showToast("保存失败");
                    }

                    @Override
                    public void onNext(String savePath) {
                        view.dismissLoadingDialog();
                        // An empty path means the save did not happen.
                        if(!TextUtils.isEmpty(savePath)){
                         view.showError3(savePath);
                        }else{
                            view.showToast("保存失败");
                        }

                    }

                }));
    }
    /**
     * 保存图片
     *
     * @return
     */
    private ObservableSource<String> saveResizedBitmap(Context context, PhotoSizeBean selectedBean, Bitmap originalBitmap) throws Exception {
        // The empty default is what gets emitted when originalBitmap is null.
        String savePath = "";
        if (originalBitmap != null) {
            // 调用方法裁剪图片
            Bitmap resizedBitmap = BitmapUtils.resizeBitmap(context, originalBitmap, selectedBean);
            // 保存文件
            savePath = FileNameUtil.image2TextImageFilePath();
            // Saves at quality 100 to a freshly generated path, and that same path is emitted to
            // the subscriber.
            BitmapUtils.saveBitmap(resizedBitmap, savePath, 100);
            return Observable.just(savePath);
        }else{
            view.showToast("保存失败");
        }
        return Observable.just(savePath);
    }


    public void showPhotoPickDialog(View anchorView) {
        // The stored flag is read with default false and cast to boolean. It is true only after a
        // denial recorded by a permission handler.
        boolean isRefused = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        // When read permission is missing and a refusal is on record, the settings dialog replaces
        // the hint popup.
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isRefused) {
            FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
            return;
        }
        if (photoPickDialog == null) {
            photoPickDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.cameraDialogConfig());
        }
        // The listener is replaced on every call, so confirm always uses the anchorView from the
        // latest call even though the popup is reused.
        photoPickDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestWritePermission(anchorView);
            }

            @Override
            public void onCancel() {
            }
        });
        photoPickDialog.showPopupWindow();
    }

    /**
     * Built on first use by showPermissionTipDialog and reused afterwards. Its listener is reset
     * on each show.
     */
    public ConfirmDialog permissionTipDialog;

    public void showPermissionTipDialog(View anchorView) {
        if (permissionTipDialog == null) {
            // The dialog text comes from permission_write_and_read, with button labels "取消" and
            // "好的".
            permissionTipDialog = new ConfirmDialog(view.getViewContext(), view.getViewContext().getString(R.string.permission_write_and_read), "取消", "好的");
        }
        permissionTipDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                permissionTipDialog.dismiss();
                requestWritePermission(anchorView);
            }

            @Override
            public void onCancel() {
                permissionTipDialog.dismiss();
            }
        });
        permissionTipDialog.show();
    }


    /**
     * Steps: fetch temporary storage credentials for key "124", unwrap them with handleResult,
     * upload the file, then pass the resulting URL with photoKey to makeIdPhotoV2. Success does
     * not dismiss the loading dialog here; only onError does.
     */
    public void uploadAndMakePhoto(String photoKey, String localImgPath) {
        // presenter方法，用于上传图片和请求接口
        addSubscription(config.getStsAccountByKey("124")
                .compose(RxSchedulers.handleResult())
                .flatMap(stsAccountBean -> uploadToOss(localImgPath, stsAccountBean))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.dismissLoadingDialog();
                    }

                    @Override
                    public void onNext(String imageUrl) {
                        makeIdPhotoV2(photoKey, imageUrl);
                    }
                }));
    }

    /**
     * 上传到OSS
     *
     * @param imgPath
     * @param it
     * @return
     * @throws Exception
     */
    public static ObservableSource<String> uploadToOss(String imgPath, GetStsAccountBean it) throws Exception {
        // The uploader is built from the endpoint and temporary credentials (access key, secret,
        // security token) in the STS bean.
        OssUploader uploader = new OssUploader(AppInitializer.getApplication(),
                it.getEndpoint(),
                OssClientFactory.createCredentials(it.getAccesskey(), it.getAccesskeysecret(), it.getSecuritytoken()),
                OssClientFactory.createClientConfig());

        String fileName = FileNameUtils.generateOrderId();
        fileName += ".jpg";
        // The object name is the bean's directory plus a generated order id plus ".jpg". For
        // example, dir "a/" and id "123" give "a/123.jpg".
        String ossFileName = it.getFile_dir() + fileName;

        OssUploadTask task = new OssUploadTask(
                it.getBucketname(),
                ossFileName,
                imgPath);
        uploader.upload(task);

        // The URL is built only from the bean's base URL and the object name, so it does not
        // depend on what upload returned. In the example it is the base URL plus "a/123.jpg".
        return Observable.just(it.getRes_base_url() + ossFileName);
    }

    public void requestStoragePermissionWithCount(final View anchorView) {
        addSubscription(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showEmptyState();
                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        if (photoPickDialog != null) {
                            photoPickDialog.dismiss();
                        }
                        if (result.granted) {
                            // Once storage is granted, the flow moves on to the camera check,
                            // which either reports success or reopens the hint popup.
                            checkCameraPermission(anchorView);
                        } else if (result.shouldShowRationale) {
                            view.showEmptyState();
                            // A plain denial resets the counter to 1 and records the refusal.
                            SpUtil.putPreference("permission_readwrite_granted", 1);
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        } else {
                            // The counter defaults to 0 and is pre-incremented before it is
                            // stored. A stored 2 becomes 3, and a first permanent denial with
                            // nothing stored writes 1.
                            int nums = (int) SpUtil.getPreference("permission_readwrite_granted", 0);
                            SpUtil.putPreference("permission_readwrite_granted", ++nums);
                            FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                            SpUtil.putPreference("is_refuse_write_permission", true);
                        }
                    }
                }));
    }
}
