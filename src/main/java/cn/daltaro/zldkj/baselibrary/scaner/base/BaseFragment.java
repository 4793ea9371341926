/*
 * MVP base fragment. onViewCreated calls inject(), attaches this view to the presenter and builds
 * the two default loading dialogs; onDestroyView detaches the presenter before the parent releases
 * the view bindings, and onDetach drops it. Every show and dismiss method checks isAdded(), so
 * calls that arrive after the fragment has left its activity are ignored. Toast and error messages
 * are only written through LogUtils on the UI thread. lastClickTime backs a debounce that click
 * handlers can query.
 */
package cn.daltaro.zldkj.baselibrary.scaner.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import cn.daltaro.zldkj.baselibrary.base.fragment.AbstractSimpleFragment;
import com.prirara.identification.photo.idphoto.WheelProgressDialog;

import com.prirara.identification.photo.idphoto.BasePresenter;
import com.prirara.identification.photo.idphoto.BaseView;
import com.prirara.identification.photo.idphoto.LoadingDialog;
import com.prirara.identification.photo.idphoto.LogUtils;

/**
 * Fragment基类
 *
 */

public abstract class BaseFragment<T extends BasePresenter> extends AbstractSimpleFragment implements BaseView {

    public T presenter;
    public String TAG = "打印--BaseFragment";
    public LoadingDialog loadingDialog;//正在加载
    public LoadingDialog loadingDialogNoCancelable;//正在加载，不可以取消
    public LoadingDialog loadingCustomDialog;//自定义提示语
    public LoadingDialog loadingCustomMsgDialogNoCancelable;//自定义提示语，不可以取消

    public WheelProgressDialog wheelProgressDialog; //进度

    /**
     * Must assign presenter for attachView and the later detach to run; a null presenter is simply
     * skipped.
     */
    public abstract void inject();//注入

    public long lastClickTime = 0; //上一次点击的时间
    /**
     * Milliseconds, compared against differences of System.currentTimeMillis().
     */
    public static final int DOUBLE_CLICK_INTERVAL = 300; //双击的时间间隔

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // inject() runs before the null check so subclasses can create presenter here. A subclass
        // overriding onViewCreated that calls super first gets an attached presenter afterwards.
        inject();
        if (presenter != null) {
            presenter.attachView(this);
        }
        createLoadingDialog();
        createLoadingDialogNoCancelable();
    }

    public final void createLoadingCustomMsgDialogNoCancelable(String msg) {
        loadingCustomMsgDialogNoCancelable = new LoadingDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord(msg)
                .create(false);
    }

    public final void createLoadingDialog() {
        loadingDialog = new LoadingDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord("正在加载")
                .create();
    }

    public final void createLoadingDialogNoCancelable() {
        loadingDialogNoCancelable = new LoadingDialog.Builder(getActivity())
                .setIconType(1)
                .setTipWord("正在加载")
                .create(false);
    }

    /**
     * The first call creates a non-cancelable progress dialog. Later calls reuse it, reshowing it
     * if it was dismissed and otherwise only changing its message, and then set progress f.
     */
    @Override
    public void showWheelProgressDialog(int f, String msg) {
        if (isAdded()) {
            if (wheelProgressDialog == null) {
                wheelProgressDialog = new WheelProgressDialog(getActivity());
                wheelProgressDialog.setCancelable(false);
                wheelProgressDialog.setMessage(msg).show();
                wheelProgressDialog.setProgress(f);
            } else {
                if (!wheelProgressDialog.isShowing()) {
                    wheelProgressDialog.setMessage(msg).show();
                } else {
                    wheelProgressDialog.setMessage(msg);
                }
                wheelProgressDialog.setProgress(f);
            }
        }

    }

    @Override
    public void closeWheelProgressDialog() {
        if (isAdded()) {
            if (wheelProgressDialog != null) {
                wheelProgressDialog.dismiss();
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        if (isAdded()) {
            if (loadingDialog != null) {
                loadingDialog.show();
            }
        }
    }

    @Override
    public void showLoadingCustomMsgDialog(String msg) {
        if (isAdded()) {
            // A new dialog is built on every call and replaces the field, so
            // dismissLoadingCustomDialog closes only the latest one.
            loadingCustomDialog = new LoadingDialog.Builder(getActivity())
                    .setIconType(1)
                    .setTipWord(msg)
                    .create();
            loadingCustomDialog.show();
        }
    }

    @Override
    public void showLoadingCustomMsgDialogOfNoCancelable(String msg) {
        if (isAdded()) {
            // The previous dialog is dismissed before the field is replaced, so only one
            // non-cancelable custom message stays on screen.
            if (loadingCustomMsgDialogNoCancelable != null) {
                loadingCustomMsgDialogNoCancelable.dismiss();
            }
            createLoadingCustomMsgDialogNoCancelable(msg);
            loadingCustomMsgDialogNoCancelable.show();
        }
    }

    @Override
    public void dismissLoadingCustomDialog() {
        if (isAdded()) {
            if (loadingCustomDialog != null) {
                loadingCustomDialog.dismiss();
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (isAdded()) {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void dismissLoadingCustomMsgDialogOfNoCancelable() {
        if (isAdded()) {
            if (loadingCustomMsgDialogNoCancelable != null) {
                loadingCustomMsgDialogNoCancelable.dismiss();
            }
        }
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        if (isAdded()) {
            if (loadingDialogNoCancelable != null) {
                loadingDialogNoCancelable.dismiss();
            }
        }

    }

    @Override
    public void showLoadingDialogOfNoCancelable() {
        if (isAdded()) {
            if (loadingDialogNoCancelable != null) {
                loadingDialogNoCancelable.show();
            }
        }
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void onDestroyView() {
        // Detached before super.onDestroyView releases the bindings, so the presenter stops
        // calling into this view while its views are still bound.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach; after a new attach, inject() in onViewCreated has to set presenter
        // again.
        if (presenter != null) {
            this.presenter = null;
        }
    }

    @Override
    public void showToast(String msg) {
        if (isAdded()) {
            // Posted to the UI thread, so presenters may call this from any thread; the message
            // only goes to LogUtils.
            getActivity().runOnUiThread(() -> {
                logToast(msg);
            });

        }
    }

    public static void logToast(String tip) {
        LogUtils.log(tip);
    }

    @Override
    public void showCollectSuccess() {

    }

    @Override
    public void showCancelCollectSuccess() {

    }

    @Override
    public void useNightMode(boolean isNight) {

    }

    @Override
    public void showErrorMsg(String msg) {
        if (isAdded()) {
            getActivity().runOnUiThread(() -> {
                logError(msg);
            });
        }
    }

    public static void logError(String msg) {
        LogUtils.log(msg);
    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showNormal() {

    }

    @Override
    public void reload() {

    }

    @Override
    public void showLoginView() {
    }

    @Override
    public void showLogoutView() {
    }

    public boolean isFastClick() {
        long time = System.currentTimeMillis();
        // lastClickTime moves only when a click is let through. Example: last click at 1000; a
        // click at 1200 gives 200 < 300 and returns true with the time still 1000; a click at 1350
        // gives 350, returns false and sets lastClickTime to 1350.
        if ((System.currentTimeMillis() - lastClickTime) < DOUBLE_CLICK_INTERVAL) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 延时点击
     *
     * @param ms 间隔毫秒
     * @return 间隔内重复点击时返回 true
     */
    public boolean isFastClickWithin(int ms) {
        // Same rule with a window chosen by the caller. It shares lastClickTime with isFastClick,
        // so using both in one fragment mixes their timings.
        long time = System.currentTimeMillis();
        if ((System.currentTimeMillis() - lastClickTime) < ms) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void startActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

}
