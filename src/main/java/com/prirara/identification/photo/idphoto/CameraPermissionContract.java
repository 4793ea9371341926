/*
 * Pairs a view that reports camera-permission outcomes, errors, toasts and comment text with a
 * presenter whose one action is onConfirm, bound to that view type through BasePresenter2.
 */
package com.prirara.identification.photo.idphoto;

public interface CameraPermissionContract {

    interface View2 extends BaseView {

        void showCameraPermissionsDenied();

        void showCameraPermissionsFailure();

        void showRegisterCameraPermissionsSuccess();

        void showError(String errorMsg);

        void showToast(String msg);

        void showCommentContent(String content);
    }

    interface Presenter extends BasePresenter2<View2> {

        void onConfirm();

    }


}
