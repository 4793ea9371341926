/*
 * Turns camera bytes into a rotated JPEG on disk, sends a photo file to an ID-photo API, and
 * checks storage permissions before work goes on. Each Rx chain is registered through
 * addSubscription and reports back to the view after passing through RxSchedulers.ioToMain.
 * checkPermission either reports success at once or shows a hint popup. The popup's confirm button
 * calls requestReadWritePermissions, which closes the popup and then reports the grant or offers a
 * settings dialog.
 */
package com.prirara.identification.photo.idphoto.ui.repair.takepicture;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;
import android.graphics.Bitmap;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdPhotoV5Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.http.exception.LocalDisposeException;

import com.blankj.utilcode.util.ImageUtils;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.ApiRequestHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import com.prirara.identification.photo.idphoto.PermissionFlags;
import com.prirara.identification.photo.idphoto.PermissionResult;
import com.prirara.identification.photo.idphoto.RxSchedulers;
import com.prirara.identification.photo.idphoto.R;

import java.io.File;

public class TakePicturePresenter extends BasePresenter<TakePictureContract.TakePictureView>
        implements TakePictureContract.Presenter {

    /**
     * Created on first use by showPhotoDialog and reused afterwards; it is still null if
     * permissions are requested before the popup was ever shown, hence the null check in onNext.
     */
    public PermissionApplyHintPop photoDialog;

    /**
     * 保存当前切片
     */
    public static ObservableSource<FileBean> cropAndSave(int degrees, byte[] bytes) throws Exception {

        // Decodes the bytes from offset 0, then rotates by degrees; for example, a 4000x3000
        // capture rotated by 90 becomes 3000x4000.
        Bitmap inputImage = ImageUtils.getBitmap(bytes, 0);

        Bitmap top = ImageUtils.rotate(inputImage, degrees,0.0f, 0.0f );

        // 生成新的文本照片到本地
        String destImagePath = FileNameUtil.image2TextImageFilePath();

        // The save is called with recycle false, so top stays usable until it is recycled
        // explicitly below.
        boolean result = ImageUtils.save(top, destImagePath,Bitmap.CompressFormat.JPEG, false);

        if(result){

            FileBean fileBean = new FileBean();
            fileBean.setSrcImgPath(destImagePath);
            // No crop quadrilateral is produced here, so an empty string is stored for the crop
            // points.
            fileBean.setCrop4PointsJson("");

            // 回收中间的两张图片
            BitmapUtils.recycle(inputImage);
            BitmapUtils.recycle(top);
            return Observable.just(fileBean);
        }else {
            // Failure is returned as an error Observable rather than thrown, so it reaches the
            // subscriber's onError in processPhotoBytes.
            return Observable.error(new LocalDisposeException("\u56fe\u7247\u4fdd\u5b58\u5931\u8d25", -10));
        }

    }


    /**
     * encodeFileToBase64 runs when the request is built, on the thread that calls uploadPhotoFile,
     * before any scheduler in the chain applies.
     */
    public void uploadPhotoFile(int sizeId, File fromFile) {
        addSubscription(
                apiClient.getIdPhotoV5(sizeId, ApiRequestHelper.encodeFileToBase64(fromFile))
                        .compose(RxSchedulers.ioToMain())
                        .compose(RxSchedulers.handleIdPhotoResult())
                        .subscribeWith(new ErrorHandlingObserver<IdPhotoV5Bean>(view) {
                            @Override
                            public void onNext(IdPhotoV5Bean indexBean) {
                                // Both onNext and onError hide the making popup, so it closes
                                // whatever the outcome.
                                view.hideMakingPopup();
                                view.onIdPhotoLoaded(indexBean.getList());
                            }

                            @Override
                            public void onError(Throwable e) {
                                view.hideMakingPopup();
                                // This override does not call super, so the only feedback is this
                                // toast with the exception message.
                                view.showToast("制作失败：" + e.getMessage());
                            }
                        })
        );
    }

    @Override
    public void processPhotoBytes(byte[] bytes, int degrees) {
        // Wrapping the bytes in just and decoding inside flatMap means exceptions thrown by
        // cropAndSave arrive as onError instead of escaping this method.
        addSubscription(
                Observable.just(bytes)
                        .flatMap(data -> cropAndSave(degrees,data))
                        .compose(RxSchedulers.ioToMain())
                        .subscribeWith(new ErrorHandlingObserver<FileBean>(view) {

                            @Override
                            public void onError(Throwable e) {
                                // super runs first so the base observer handles the error, then
                                // the loading dialog is dismissed.
                                super.onError(e);
                                view.dismissLoadingDialog();
                            }

                            @Override
                            public void onNext(FileBean fileBean) {
                                view.dismissLoadingDialog();
                                view.onFileSaved(fileBean);
                            }
                        })
        );
    }

    @Override
    public void checkPermission() {
        // When every required permission is already held, the popup is skipped and success is
        // reported directly.
        if (PermissionFlags.hasAllPermissions()) {
            view.showRegisterReadWritePermissionsSuccess();
        } else {
            // 先尝试权限申请
            showPhotoDialog();
        }
    }

    public final void requestReadWritePermissions() {
        addSubscription(rxPermissions.requestPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .compose(RxSchedulers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {

                    @Override
                    public void onError(Throwable t) {
                    }

                    @Override
                    public void onNext(PermissionResult permissionResult) {
                         // The popup is dismissed before the result is checked, so it closes on
                         // both grant and refusal.
                         if(photoDialog != null ) {
                            photoDialog.dismiss();
                        }
                        if (permissionResult.granted) {
                            view.showRegisterReadWritePermissionsSuccess();
                        } else {

                            // Only when shouldShowRationale is true is the settings dialog
                            // offered; otherwise a refusal ends with the popup closed and nothing
                            // else shown.
                            if (permissionResult.shouldShowRationale) {
                                // 没有完全勾选「不再提示」
                                FileNameUtils.showGoSettingDialog(view.getViewContext(), view.getViewContext().getResources().getString(R.string.permission_refuse_write_and_read));
                            }
                        }
                    }
                }));
    }

    public void showPhotoDialog() {

        if (photoDialog == null) {
            photoDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.requiredPermissions());
        }
        // The listener is set again on every call, so a reused popup always calls back into this
        // presenter; cancelling does nothing here.
        photoDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestReadWritePermissions();
            }

            @Override
            public void onCancel() {

            }
        });
        photoDialog.showPopupWindow();
    }

    public void processPhotoFile(int sizeId, File file) {
    }

}
