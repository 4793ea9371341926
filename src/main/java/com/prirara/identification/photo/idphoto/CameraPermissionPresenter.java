/*
 * Drives the camera permission flow for a CameraView2. openCamera reports success at once when the
 * permission is already granted; otherwise checkCameraPermission shows either a hint popup that
 * leads to requestCameraPermission or, after an earlier refusal, a go-to-settings dialog. The
 * request result updates the preferences "permission_camera_granted" (a counter) and
 * "is_refuse_camera_permission" (a flag), which the next check reads. attachView also subscribes
 * to finish-activity and user-info events, and copyComment loads a random comment from the API.
 */
package com.prirara.identification.photo.idphoto;

import cn.daltaro.zldkj.baselibrary.scaner.widget.permission.PermissionApplyHintPop;
import android.Manifest;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.GetCommentRandomBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;

public class CameraPermissionPresenter extends BasePresenter<CameraContract.CameraView2>  implements  CameraContract.CameraPresenter{

    /**
     * Created lazily in checkCameraPermission and reused afterwards; requestCameraPermission
     * dismisses it when a result arrives.
     */
    public PermissionApplyHintPop photoDialog;


    /**
     * 开启订阅.
     *
     * @param view 视图
     */
    @Override
    public void attachView(CameraContract.CameraView2 view) {
        super.attachView(view );
        // Runs after super.attachView, because the event handlers call methods on view; every
        // attach adds a new pair of subscriptions.
        subscribeEvents();
    }

    /**
     * 关闭页面事件
     * */
    private void onFinishActy(FinishActyEvent event) throws Exception {
        view.finishActivity(event.getActyStr());
    }

    /**
     * 更新用户信息
     */
    private void onUserInfoUpdated(UpdataUserInfoEvent event) throws Exception {
        view.updateUserInfo();
    }

    /**
     * Register 开启Camera权限
     * */
    public final void requestCameraPermission(){

        // The request result is delivered through RxSchedulers.ioMain, and the subscription is
        // registered with addSubscription.
        addSubscription( rxPermissions.request(Manifest.permission.CAMERA)
                .compose(RxSchedulers.ioMain())
                .subscribeWith(new ErrorHandlingObserver<PermissionResult>(view) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failure calls the base handler first, then reports the failure to the
                        // view; no preference is changed.
                        view.showRegisterCameraPermissionsFail();
                    }

                    @Override
                    public void onNext(PermissionResult result) {
                        // The hint popup is closed on every result, whichever branch follows.
                        if (photoDialog!=null)
                            photoDialog.dismiss();
                        if(result.granted) {
                            view.showRegisterCameraPermissionsSuccess();
                        }
                        else if (result.neverAskAgain){
                            // A permanent denial sets the counter to 1 instead of incrementing it
                            // and marks the permission as refused, without showing any dialog.
                            ConfigPrefs.putPreference("permission_camera_granted", 1);
                            ConfigPrefs.putPreference("is_refuse_camera_permission", true);
                        } else{
                                // An ordinary denial increments the stored counter, for example
                                // from 2 to 3. It then opens the settings dialog and sets the
                                // refused flag, so the next checkCameraPermission goes straight to
                                // settings.
                                int nums = (int) ConfigPrefs.getPreference("permission_camera_granted", 0);
                                ConfigPrefs.putPreference("permission_camera_granted", nums + 1);

                                AppLinks.showGoSettingDialog(view.getViewContext(),
                                        view.getViewContext().getResources().getString(LibraryR.Strings2.permission_refuse_camera));
                                ConfigPrefs.putPreference("is_refuse_camera_permission", true);
                            }
                        }

                }));

    }


    /**
     * 订阅事件.
     */
    public final void subscribeEvents() {
        // Both handlers are observed on the main thread because they update the view.
        addSubscription( EventBusHelper.getInstance().toObservable(FinishActyEvent.class)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(e -> {
                            onFinishActy(e);
                        })
        );

        addSubscription( EventBusHelper.getInstance().toObservable(UpdataUserInfoEvent.class)
                        .observeOn(SchedulerProvider.mainThread())
                        .subscribe(e -> {
                            onUserInfoUpdated(e);
                        })

        );

    }




    public void checkCameraPermission(){
        boolean refuse = (boolean) ConfigPrefs.getPreference("is_refuse_camera_permission", false);
        new StringBuilder().append("rxPermissions.isGranted((Manifest.permission.READ_EXTERNAL_STORAGE)):")
                .append(rxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));

        // When the camera is not granted and an earlier denial set the refused flag, the hint
        // popup is skipped and only the settings dialog appears. If the permission is granted, the
        // flag is ignored.
        if (!rxPermissions.isGranted(Manifest.permission.CAMERA) && refuse) {
            AppLinks.showGoSettingDialog(view.getViewContext(),
                    view.getViewContext().getResources().getString(LibraryR.Strings2.permission_refuse_camera));
            return;
        }

        // The popup is built once, but its listener is replaced on every call: Confirm always
        // starts a fresh request and Cancel does nothing.
        if (photoDialog == null)
            photoDialog = new PermissionApplyHintPop(view.getViewContext(), PermissionFlags.cameraDialogConfig());


        photoDialog.setOnDialogClickListener(new PermissionApplyHintPop.DialogClickListener() {
            @Override
            public void onConfirm() {
                requestCameraPermission();
            }

            @Override
            public void onCancel() {

            }
        });

        photoDialog.showPopupWindow();
    }

    public ConfirmDialog confirmDialog;

    /**
     * A second entry to the same request: Confirm dismisses the dialog and requests the
     * permission, and Cancel only dismisses it.
     */
    public void showConfirmDialog() {
        if (confirmDialog == null)
            confirmDialog = new ConfirmDialog(view.getViewContext(),
                    view.getViewContext().getString(LibraryR.Strings2.permission_camera), "取消", "好的");

        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                requestCameraPermission();
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });

        confirmDialog.show();
    }


    public void copyComment() {
        addSubscription(apiClient.getRandomComment()
                .compose(RxSchedulers.ioMain())
                .compose(RxSchedulers.applySchedulers())
                .subscribeWith(new ErrorHandlingObserver<GetCommentRandomBean>(null) {
                    @Override
                    public void onNext(GetCommentRandomBean getCommentRandomBean) {

                        // Passes the comment content to the view, then shows the copied toast
                        // using the application's string.
                        view.showComment(getCommentRandomBean.getContent());
                        view.showToast(AppInitializer.getApplication()
                                .getString(LibraryR.Strings2.toast_copy_comment_suc));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On any error the view receives an empty string in place of a comment.
                        view.showComment("");
                    }
                }));
    }

    @Override
    public void openCamera() {
        // Skips all dialogs when PermissionFlags already reports the camera as granted.
        if(PermissionFlags.isCameraGranted()) {
            view.showRegisterCameraPermissionsSuccess();
        } else {
            checkCameraPermission();
        }

    }
}
