/*
 * Base fragment that wires a presenter to itself as its view and carries out the view callbacks
 * with dialogs and toasts. onViewCreated runs the subclass's initViews, then attaches the
 * presenter if one was set, then builds the two fixed loading dialogs. onDestroy detaches the
 * presenter and onDetach drops the reference. Every show and dismiss method that has a body first
 * checks isAdded and otherwise does nothing. The two click guards share lastClickTime.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * @declare 带Presenter的MVP
 */

public abstract class BaseLoadingFragment<T extends BasePresenter2> extends BaseFragment implements BaseView {

    public String logTag = "打印--BaseFragment";
    public static final int CLICK_INTERVAL_MS = 300;

    public LoadingDialog loadingDialog;
    public LoadingDialog loadingDialogOfNoCancelable;
    public LoadingDialog customMsgDialog;
    public LoadingDialog customMsgDialogOfNoCancelable;
    public WheelProgressDialog wheelProgressDialog;

    /**
     * Must be assigned by the subclass before onViewCreated runs, or this base class never calls
     * attachView on it.
     */
    public T presenter;
    /**
     * 防短时间连续点击
     */
    public long lastClickTime = 0L;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before the loading dialogs are built, so on the first view creation a
        // showLoadingDialog call from inside it finds loadingDialog null and shows nothing.
        initViews();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initLoadingDialog();
        initLoadingDialogOfNoCancelable();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (presenter != null) {
            // In the fragment lifecycle this runs after onDestroy, so detachView has already been
            // called on this presenter and clearing the reference only releases it.
            presenter = null;
        }
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            // The presenter is detached before super.onDestroy, while the fragment is still in a
            // consistent state for any callback detachView makes.
            presenter.detachView();
        }
        super.onDestroy();

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void useNightMode(boolean isNight) {

    }

    @Override
    public void showLogoutView() {

    }

    @Override
    public void showLoginView() {

    }

    @Override
    public void showCollectSuccess() {

    }

    @Override
    public void showCancelCollectSuccess() {

    }

    @Override
    public void showErrorMsg(final String msg) {
        if (isAdded()) {
            // Posts to the UI thread so presenters may call this from a background thread.
            // getActivity is non-null here because isAdded was true. The message is shown as a
            // toast through logError.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logError(msg);
                }
            });
        }
    }

    @Override
    public void showLoadingDialog() {
        if (isAdded() && loadingDialog != null) {
            loadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialogOfNoCancelable() {
        if (isAdded() && loadingDialogOfNoCancelable != null) {
            loadingDialogOfNoCancelable.show();
        }
    }

    @Override
    public void showWheelProgressDialog(int progress, String message) {
        if (!isAdded()) {
            return;
        }
        // The dialog is built once and reused. On first use it is made non-cancelable and shown;
        // later calls show it again if it is hidden; while it is showing only the message and
        // progress are updated.
        if (wheelProgressDialog == null) {
            wheelProgressDialog = new WheelProgressDialog(getActivity());
            wheelProgressDialog.setCancelable(false);
            wheelProgressDialog.setMessage(message).show();
            wheelProgressDialog.setProgress(progress);
        } else if (!wheelProgressDialog.isShowing()) {
            wheelProgressDialog.setMessage(message).show();
            wheelProgressDialog.setProgress(progress);
        } else {
            wheelProgressDialog.setMessage(message);
            wheelProgressDialog.setProgress(progress);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (isAdded() && loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        if (isAdded() && loadingDialogOfNoCancelable != null) {
            loadingDialogOfNoCancelable.dismiss();
        }
    }

    @Override
    public void closeWheelProgressDialog() {
        if (isAdded() && wheelProgressDialog != null) {
            wheelProgressDialog.dismiss();
        }
    }

    @Override
    public void showToast(final String msg) {
        if (isAdded()) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    logInfo(msg);
                }
            });
        }
    }

    @Override
    public void showLoadingCustomMsgDialog(String msg) {
        if (isAdded()) {
            // A new dialog is built on every call and replaces the field, so
            // dismissLoadingCustomDialog acts only on the most recent one.
            LoadingDialog.Builder builder = new LoadingDialog.Builder(getActivity())
                    .setIconType(1)
                    .setTipWord(msg);
            customMsgDialog = builder.create();
            customMsgDialog.show();
        }
    }

    @Override
    public void dismissLoadingCustomDialog() {
        if (isAdded() && customMsgDialog != null) {
            customMsgDialog.dismiss();
        }
    }

    @Override
    public void showLoadingCustomMsgDialogOfNoCancelable(String msg) {
        if (isAdded()) {
            // The earlier dialog is dismissed before the field is overwritten by a new one that
            // carries msg.
            if (customMsgDialogOfNoCancelable != null) {
                customMsgDialogOfNoCancelable.dismiss();
            }
            initCustomMsgDialogOfNoCancelable(msg);
            customMsgDialogOfNoCancelable.show();
        }
    }

    @Override
    public void dismissLoadingCustomMsgDialogOfNoCancelable() {
        if (isAdded() && customMsgDialogOfNoCancelable != null) {
            customMsgDialogOfNoCancelable.dismiss();
        }
    }

    /**
     * 初始化布局控件
     */
    public abstract void initViews();


    public static void logError(String msg) {
        // Both logError and logInfo show msg through ToastUtils.showToast rather than through a
        // log call.
        ToastUtils.showToast(msg);
    }

    public static void logInfo(String msg) {
        ToastUtils.showToast(msg);
    }

    /**
     * 初始化自定义提示
     */
    public final void initCustomMsgDialogOfNoCancelable(String msg) {
        // Builds the dialog but does not show it. showLoadingCustomMsgDialogOfNoCancelable calls
        // this after its isAdded check and then shows the result.
        customMsgDialogOfNoCancelable = new LoadingDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord(msg)
                .create(false);
    }

    /**
     * 初始化Loading弹框
     */
    public final void initLoadingDialog() {
        LoadingDialog.Builder builder = new LoadingDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord("正在加载");
        // The two fixed dialogs share the same icon type and tip word and differ only in create()
        // versus create(false).
        loadingDialog = builder.create();
    }

    /**
     * 初始化Loading弹框不可取消
     */
    public final void initLoadingDialogOfNoCancelable() {
        loadingDialogOfNoCancelable = new LoadingDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord("正在加载")
                .create(false);
    }

    public boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Returns true without touching lastClickTime when the last accepted click was less than
        // 300 ms ago, so a burst is timed from its first click. With lastClickTime at 1000, a
        // click at 1200 is rejected, and a click at 1350 is accepted and stores 1350. The initial
        // value of 0 lets the first click through.
        if (System.currentTimeMillis() - lastClickTime < CLICK_INTERVAL_MS) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }

    /**
     * 自定义间隔时间点击防止连续点击
     *
     * @param clickTime 间隔时间（毫秒）
     */
    public boolean isFastClick(int clickTime) {
        long currentTime = System.currentTimeMillis();
        // Works like isFastClick() with clickTime milliseconds as the window. Both overloads share
        // lastClickTime, so each one compares against the last click accepted by either of them.
        if (System.currentTimeMillis() - lastClickTime < clickTime) {
            return true;
        }
        lastClickTime = currentTime;
        return false;
    }


    /**
     * 打开Activity
     *
     * @param cls 目标Activity
     */
    public void openActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }

    /**
     * 打开Activity
     *
     * @param cls    目标Activity
     * @param bundle 附加数据
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // A null bundle opens cls with no extras.
        if (null != bundle) {
            intent.putExtras(bundle);
        }

        startActivity(intent);
    }


}
