/*
 * Declares the callbacks a presenter uses to drive its screen. The loading dialogs come in
 * show/dismiss pairs, cancelable and not, so each show needs its matching dismiss.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;

/**
 * What every MVP screen offers its presenter: loading and progress dialogs, toasts, error and
 * state hooks. BaseActivity, BaseFragment and BaseLoadingFragment implement it.
 */
public interface BaseView {

    void useNightMode(boolean isNight);

    void showErrorMsg(String msg);

    void showNormal();

    void showError();

    void showLoading();

    void reload();

    void showLoginView();

    void showLogoutView();

    void showCollectSuccess();

    void showCancelCollectSuccess();

    void showToast(String msg);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showLoadingDialogOfNoCancelable();

    void dismissLoadingDialogOfNoCancelable();

    void showLoadingCustomMsgDialog(String msg);

    void dismissLoadingCustomDialog();

    void showLoadingCustomMsgDialogOfNoCancelable(String msg);

    void dismissLoadingCustomMsgDialogOfNoCancelable();

    void showWheelProgressDialog(int progress, String msg);

    void closeWheelProgressDialog();

    /**
     * The hosting Activity; presenters use it as the context for dialogs and to read resources.
     */
    Activity getViewContext();
}
