/*
 * Drives a photo-processing screen in two flows. The first uploads a picture and fetches the
 * processed result. uploadAndRequest gets temporary credentials from the API, uploads to OSS
 * through uploadToOss, then passes the uploaded URL to requestPhotoResult. The second saves
 * rotated, compressed image bytes to a file behind a storage-permission check. onPhotoSaveClicked
 * either reports success at once or goes through showSaveDialog and requestWritePermission. The
 * refusal flag in SpUtil carries state between those calls and across launches. Every outcome goes
 * back to the ScanContract3.ScanView held in the inherited view field.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.graphics.Bitmap;
import android.view.View;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.oss.GetStsAccountBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ChangeBackgroundPresenter extends BasePresenter<ScanContract3.ScanView> implements ScanContract3.ScanPresenter {

    /**
     * Created on first use in showSaveDialog and reused afterwards; requestWritePermission
     * dismisses it once a permission result arrives.
     */
    public PermissionApplyHintPop dialog;

    /**
     * Both outcomes call showEmpty. A failure also shows a toast with the error message.
     */
    public void requestPhotoResult(int id, String ossUrl) {
        // The API takes ossUrl before id, the reverse of this method's parameter order.
        addSubscription(apiClient.getPhotoResult(ossUrl, id)
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<PhotoResultBean>(view) {
                    // Overrides onError without calling super, so ErrorHandlingObserver's default
                    // handling is skipped and this toast is the only report.
                    @Override
                    public void onError(Throwable e) {
                        ((ScanContract3.ScanView) view).showEmpty();
                        String tag = ChangeBackgroundPresenter.this.logTag;
                        ((ScanContract3.ScanView) view).showToast("制作失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(PhotoResultBean imgEffect) {
                        ((ScanContract3.ScanView) view).showEmpty();
                        ((ScanContract3.ScanView) view).showPhotoResult(imgEffect);
                    }
                }));
    }

    /**
     * With write permission already granted, the save goes ahead at once. Otherwise the user is
     * asked first.
     */
    public void onPhotoSaveClicked(View view) {
        // When permission is already granted, no dialog is created and the view is told directly.
        if (PermissionFlags.isStorageGranted()) {
            this.view.showRegisterWritePermissionsSuccess(view);
        } else {
            showSaveDialog(view);
        }
    }


    /**
     * The dialog is dismissed before the result is handled. Both denial branches set
     * is_refuse_write_permission, which showSaveDialog reads. Nothing in this class sets it back
     * to false.
     */
    public final void requestWritePermission(View targetView) {
        // One result arrives for the single requested permission, so onNext runs once per request.
        addSubscription(rxPermissions.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable e) {

                        // An error leaves the hint dialog open, since only onNext dismisses it.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(PermissionResult permission) {
                        //隐藏弹框
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // If the user denied without choosing "don't ask again",
                        // shouldShowRationale is true and only the flag is set. On the next save
                        // click, showSaveDialog sends the user to settings if read permission is
                        // also missing.
                        if (permission.granted) {
                            ((ScanContract3.ScanView) view).showRegisterWritePermissionsSuccess(targetView);
                            //之前用户拒绝
                        } else if (permission.shouldShowRationale) {
                            SpUtil.putPreference("is_refuse_write_permission", Boolean.TRUE);
                        } else {
                            //拒绝并不再询问，直接跳详情授权页
                            SpUtil.putPreference("is_refuse_write_permission", Boolean.TRUE);
                            // Permanent denial: the system will not ask again, so the user is sent
                            // to the settings dialog right away.
                            FileNameUtils.showGoSettingDialog(
                                    ((ScanContract3.ScanView) view).getViewContext(),
                                    ((ScanContract3.ScanView) view).getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                        }
                    }
                })
        );
    }

    /**
     * Once the refusal flag is set and read permission is missing, the user is sent to the
     * settings dialog instead of being asked again.
     */
    public void showSaveDialog(View view) {
        // The cast expects a Boolean under this key, which is the type requestWritePermission
        // stores.
        boolean isRefuseWritePermission = (boolean) SpUtil.getPreference("is_refuse_write_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
                .append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
        // Both conditions must hold, so a user who refused once but now has read permission gets
        // the hint dialog again.
        if (!rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isRefuseWritePermission) {
            FileNameUtils.showGoSettingDialog(this.view.getViewContext(), this.view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
        } else {
            // The dialog is created once and reused.
            if (null == dialog) {
                dialog = new PermissionApplyHintPop(this.view.getViewContext(), PermissionFlags.storageDialogConfig());
            }
            // The listener is replaced on every call, so Confirm always uses the latest view.
            dialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
                @Override
                public void onConfirm() {
                    // Here view is the clicked View passed to showSaveDialog, not the presenter's
                    // view field; on a grant it is handed to showRegisterWritePermissionsSuccess.
                    requestWritePermission(view);
                }

                @Override
                public void onCancel() {

                }
            });

            dialog.showPopupWindow();
        }
    }

    /**
     * Fetches temporary credentials, uploads the file, then requests the result with the uploaded
     * URL. Only the error path dismisses the loading dialog here.
     */
    public void uploadAndRequest(final int id, final String path) {

        // flatMap passes the credentials to uploadToOss, and the single URL it returns becomes
        // this chain's only item.
        addSubscription(apiClient.getStsAccountByKey("124")
                .compose(RxSchedulers.handleResult())
                .flatMap(stsAccountBean -> uploadToOss(path, stsAccountBean))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<String>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((ScanContract3.ScanView) view).dismissLoadingDialog();

                    }


                    @Override
                    public void onNext(String imgsUrl) {
                        // Starts a separate subscription, whose outcome reaches the view through
                        // showEmpty and showPhotoResult.
                        requestPhotoResult(id, imgsUrl);
                    }
                })
        );
    }

    /**
     * The object key is file_dir followed by a generated id and ".jpg", for example "a/" + "123"
     * gives "a/123.jpg". The returned URL is res_base_url + key. The upload call comes before the
     * URL is emitted. Exceptions thrown here reach the subscriber's onError through flatMap.
     */
    public static ObservableSource<String> uploadToOss(String path, GetStsAccountBean accountData) throws Exception {
        OssUploader ossUploader = new OssUploader(AppInitializer.getApplication(),
                accountData.getEndpoint(),
                OssClientFactory.createCredentials(accountData.getAccesskey(),
                        accountData.getAccesskeysecret(),
                        accountData.getSecuritytoken()),
                OssClientFactory.createClientConfig());

        String ossKey = FileNameUtils.generateOrderId() + ".jpg";
        ossKey = accountData.getFile_dir() + ossKey;
        ossUploader.upload(new OssUploadTask(
                accountData.getBucketname(),
                ossKey,
                path));

        String ossFileFullUrl = accountData.getRes_base_url() + ossKey;
        return Observable.just(ossFileFullUrl);
    }


    /**
     * onNext dismisses the loading dialog before showing the saved file.
     */
    public void saveImage(final byte[] bytes, final int dpi) {

        // flatMap hands the bytes and dpi to saveCompressedImage; its error Observable with code
        // -10 arrives at the onError below.
        addSubscription(Observable.just(bytes)
                .flatMap(data -> saveCompressedImage(dpi, data))
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<FileBean>(view) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ((ScanContract3.ScanView) view).dismissLoadingDialog();

                    }


                    @Override
                    public void onNext(FileBean fileBean) {
                        ((ScanContract3.ScanView) view).dismissLoadingDialog();
                        ((ScanContract3.ScanView) view).showFile(fileBean);
                    }
                })
        );
    }


    /**
     * dpi is passed to ImageUtils.rotate as the rotation angle in degrees, pivoting at (0,0). The
     * rotated image is compressed by quality to at most 2 * 1024 * 1024 = 2,097,152 bytes, then
     * decoded again.
     */
    public static ObservableSource<FileBean> saveCompressedImage(int dpi, byte[] bytes) throws Exception {

        Bitmap bitmap = ImageUtils.getBitmap(bytes, 0);
        // The unrotated decode and the rotated intermediate are separate bitmaps; only bitmap and
        // imgBitmap are recycled below.
        Bitmap imgBitmap = ImageUtils.getBitmap(ImageUtils.compressByQuality(ImageUtils.rotate(bitmap, dpi, 0.0F, 0.0F), 2 * 1024 * 1024L), 0);//压缩图片
        boolean isTrue;
        String outputFile = FileNameUtil.image2TextImageFilePath();
        // The false flag tells ImageUtils.save not to recycle imgBitmap, so it stays valid for the
        // recycle on the success path.
        isTrue = ImageUtils.save(imgBitmap, outputFile,
                Bitmap.CompressFormat.JPEG, false);
        // Runs whether or not the save succeeded.
        com.blankj.utilcode.util.FileUtils.notifySystemToScan(outputFile);

        if (isTrue) {

            FileBean fileBean = new FileBean();
            fileBean.setSrcImgPath(outputFile);
            fileBean.setCrop4PointsJson("");
            // Bitmaps are recycled only on success.
            BitmapUtils.recycle(bitmap);
            BitmapUtils.recycle(imgBitmap);
            return Observable.just(fileBean);
        } else {
            // Save failure is reported as an error item with code -10 rather than thrown.
            return Observable.error(new LocalDisposeException("图片保存失败", -10));
        }
    }

}
