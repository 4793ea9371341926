/*
 * Runs the camera-permission flow for a view and relays two event-bus events to it. onConfirm
 * either reports success at once or goes through showHintDialog, whose popup's confirm button
 * starts the Rx permission request. The request's result writes a denial counter and a refusal
 * flag to ConfigPrefs. showHintDialog reads that flag back, so after a refusal the user is sent to
 * the settings dialog instead of seeing the popup again. copyRandomComment separately fetches a
 * comment and hands its text to the view.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.GetCommentRandomBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

public class CameraPermissionPresenter extends BasePresenter<CameraPermissionContract.View2> implements CameraPermissionContract.Presenter {

    /**
     * Created lazily on first use and then reused, so each later call only resets its listener and
     * shows it again.
     */
    public ConfirmDialog confirmDialog;
    public PermissionApplyHintPop hintDialog;

    @Override
    public void onConfirm() {
        // When the flag reports the camera as granted, no popup or system request is shown.
        if (PermissionFlags.isCameraGranted()) {
            view.showRegisterCameraPermissionsSuccess();
        } else {
            showHintDialog();
        }
    }

    @Override
    public void attachView(CameraPermissionContract.View2 view) {
        super.attachView(view);
        // Event subscriptions start only after attaching, because both handlers call into the
        // view.
        subscribeEvents();
    }

    // запрос разрешения камеры
    public final void requestCameraPermission() {
        addSubscription(rxPermissions.request(Manifest.permission.CAMERA)
                .compose(RxTransformers.ioToMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showCameraPermissionsFailure();
                    }

                    @Override
                    public void onNext(PermissionResult permission) {
                        // The hint popup is closed before the result is handled, whether or not
                        // the permission was granted.
                        if (hintDialog != null) hintDialog.dismiss();
                        if (permission.grantedEntirely) {
                            view.showRegisterCameraPermissionsSuccess();
                        } else if (permission.neverAskAgain) {
                            ConfigPrefs.putPreference("permission_camera_granted", 1);
                            ConfigPrefs.putPreference("is_refuse_camera_permission", true);
                        } else {
                            // On a plain denial the stored counter goes up by one: a stored 2
                            // becomes 3, and a missing entry reads as 0 and becomes 1.
                            int nums = (int) ConfigPrefs.getPreference("permission_camera_granted", 0);
                            ConfigPrefs.putPreference("permission_camera_granted", nums + 1);

                            AppLinks.showGoSettingDialog(view.getViewContext(),
                                    view.getViewContext().getResources().getString(Resources2.Strings2.permission_refuse_camera));
                            // With this flag set, the next showHintDialog goes straight to the
                            // settings dialog while the camera is still not granted.
                            ConfigPrefs.putPreference("is_refuse_camera_permission", true);
                        }
                    }
                }));
    }

    public final void subscribeEvents() {
        addSubscription(EventBusHelper.getInstance()
                .toObservable(FinishActyEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFinishActyEvent));

        addSubscription(EventBusHelper.getInstance()
                .toObservable(UpdataUserInfoEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUserInfoUpdated));
    }

    //终止活动
    private void onFinishActyEvent(FinishActyEvent event) throws Exception {
        view.showError(event.getActyStr());
    }

    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        view.showCameraPermissionsDenied();
    }

    public void showHintDialog() {
        final boolean isRefuseCameraPermission = (boolean) ConfigPrefs.getPreference(
                "is_refuse_camera_permission", false);
        boolean isGivenStorage = rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The popup is skipped only when the camera is not granted and an earlier refusal was
        // recorded.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA) && isRefuseCameraPermission) {
            AppLinks.showGoSettingDialog(view.getViewContext(),
                    view.getViewContext().getResources().getString(Resources2.Strings2.permission_refuse_camera));
            return;
        }
        if (hintDialog == null) {
            hintDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.cameraDialogConfig());
        }
        // The listener is set again on every call, so the cached popup always calls back into this
        // presenter.
        hintDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                requestCameraPermission();
            }
        });
        hintDialog.showPopupWindow();
    }

    public void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(view.getViewContext(),
                    view.getViewContext().getString(Resources2.Strings2.permission_camera), "取消", "好的");
        }

        // Confirm dismisses the dialog and then requests the permission, while cancel only
        // dismisses it.
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }

            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                requestCameraPermission();
            }
        });
        // Like the hint popup, this dialog is built once and its listener is replaced each time it
        // is shown.
        confirmDialog.show();
    }

    public void copyRandomComment() {
        addSubscription(dataManager.getRandomComment()
                .compose(RxTransformers.ioToMain())
                .compose(RxTransformers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<GetCommentRandomBean>(null) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On failure the view gets an empty string rather than no call at all.
                        view.showCommentContent("");
                    }

                    @Override
                    public void onNext(GetCommentRandomBean randomBean) {
                        view.showCommentContent(randomBean.getContent());
                        // The success toast is shown only after the content has been passed to the
                        // view.
                        view.showToast(AppContext.getApplication().getString(Resources2.Strings2.toast_copy_comment_suc));
                    }
                }));

    }
}
