/*
 * Extends the base activity with a presenter, loading and progress dialogs, toasts, a
 * click-debounce check and a timed check on return to the screen. During the parent's onCreate,
 * onViewCreated calls the subclass's inject, then attaches this view to mPresenter if inject set
 * it, and builds the two fixed-text loading dialogs, so those exist only from that point on. The
 * show and dismiss methods mostly skip work while the activity is finishing, and toasts are posted
 * to the UI thread. onDestroy detaches the presenter before the parent unregisters the activity
 * and unbinds the views.
 */
package cn.daltaro.zldkj.baselibrary.scaner.base;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.AddUserAppNumEvent;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.LoadingDialog;
import com.prirara.identification.photo.idphoto.ToastUtils;
import com.prirara.identification.photo.idphoto.WheelProgressDialog;

public abstract class BaseActivity<T extends BasePresenter2> extends AbstractSimpleActivity implements BaseView {

    /**
     * Null until inject assigns it and again after onDestroy, so the code here checks it before
     * each use.
     */
    public T mPresenter;

    /**
     * Window for isFastRepeatClick(), in milliseconds.
     */
    private static final int MIN_DELAY_TIME = 300;  // 两次点击间隔不能少于300ms
    public static final String TAG = "打印--Activity";
    
    public BaseActivity mActivity;
    /**
     * The two fixed-text dialogs are built once in onViewCreated; the two custom-message ones are
     * rebuilt on each of their show calls.
     */
    private LoadingDialog loadindDialog;
    private LoadingDialog loadindCustomMsgDialog;
    private LoadingDialog loadindDialogOfNoCancelable;
    private LoadingDialog loadindCustomMsgDialogOfNoCancelable;


    /**
     * Created by the first showWheelProgressDialog call and reused after that; closing only
     * dismisses it.
     */
    private WheelProgressDialog wheelProgressDialog;

    /**
     * Time of the last click accepted by either isFastRepeatClick overload; the two overloads
     * share it.
     */
    private long mLastClickTime = 0;
    /**
     * Set through setClickExperienceVipTime; onResume measures the elapsed time from it.
     */
    private long clickExperienceVipTime = 0l;//当前点击的时间戳
    private boolean isClickExperienceVip = false; // 用户本次操作是否有点击发起广告播放，这个在视频播放完成后是需要清空重置的

    public void startActivity(Class<?> className) {
        startActivity(new Intent(this, className));
    }

    public void startActivity(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, clazz);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 判断是否快速重复点击
     */
    public boolean isFastRepeatClick() {
        // A rejected click does not update mLastClickTime, so the window runs from the last
        // accepted click: after one accepted at 1000 ms, calls at 1200 and 1290 return true, and
        // one at 1300 returns false and becomes the new reference.
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - mLastClickTime) < MIN_DELAY_TIME) {
            return true;
        }
        mLastClickTime = curClickTime;
        return false;
    }

    /**
     * 判断是否快速重复点击
     */
    public boolean isFastRepeatClick(int time) {
        // Same check with a window chosen by the caller, in ms; because it shares mLastClickTime,
        // a click accepted here also starts the 300 ms window of the other overload.
        long curClickTime = System.currentTimeMillis();
        if ((curClickTime - mLastClickTime) < time) {
            return true;
        }
        mLastClickTime = curClickTime;
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so it is already available when the parent calls
        // onViewCreated, initToolbar and initEventAndData.
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated() {
        // inject must run before the null check so that the presenter it creates gets attached.
        inject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        // Until these run, showLoadingDialog and showLoadingDialogOfNoCancelable find a null field
        // and do nothing.
        initQMUITipDialog();
        initQMUITipDialogOfNoCancelable();
    }

    /**
     * Acts only on Android M and later. Both branches replace the whole system UI visibility with
     * LAYOUT_FULLSCREEN so content draws under the status bar; true adds LIGHT_STATUS_BAR, which
     * gives dark status bar icons for a light background, and false leaves it off.
     */
    public void changStatusDark(boolean isDark) {
        if (!isDark) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = getWindow().getDecorView();
                int option2 = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option2);
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;  //设置浅色透明背景
            decorView.setSystemUiVisibility(option);
        }
    }

    private void initQMUITipDialog() {
        loadindDialog = new LoadingDialog.Builder(this).setIconType(1).setTipWord("正在加载...").create();
    }

    private void initQMUITipDialogOfNoCancelable() {
        loadindDialogOfNoCancelable = new LoadingDialog.Builder(this).setIconType(1).setTipWord("正在加载...").create(false);
    }

    private void initQMUITipCustomMsgDialogOfNoCancelable(String message) {
        loadindCustomMsgDialogOfNoCancelable = new LoadingDialog.Builder(this).setIconType(1).setTipWord(message).create(false);
    }


    public abstract void inject();

    @Override
    public void onDestroy() {
        // The presenter is detached first; super.onDestroy then unregisters the activity and
        // releases the view binding.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void reload() {

    }

    @Override
    public void showNormal() {

    }

    @Override
    public void showError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoginView() {

    }

    @Override
    public void showLogoutView() {

    }



    @Override
    public void showCollectSuccess() {

    }

    @Override
    public void showCancelCollectSuccess() {

    }

    @Override
    public void showWheelProgressDialog(int progresss, String message) {
        // Skipped while finishing, since showing a dialog on the window of a finishing activity
        // can throw.
        if (isFinishing()) {
            return;
        }
        if (wheelProgressDialog == null) {
            // The first call builds a non-cancelable dialog. Later calls reuse it: they show it
            // again only if it was dismissed, and otherwise just update the message and progress.
            wheelProgressDialog = new WheelProgressDialog(this);
            wheelProgressDialog.setCancelable(false);
            wheelProgressDialog.setMessage(message).show();
            wheelProgressDialog.setProgress(progresss);

        } else {
            if (!wheelProgressDialog.isShowing()) {
                wheelProgressDialog.setMessage(message).show();
            } else {
                wheelProgressDialog.setMessage(message);
            }
            wheelProgressDialog.setProgress(progresss);
        }
    }

    @Override
    public void closeWheelProgressDialog() {
        // Only dismisses; the instance stays for the next show call.
        if (!isFinishing() && wheelProgressDialog != null) {
            wheelProgressDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialog() {
        if (!isFinishing() && loadindDialog != null) {
            loadindDialog.show();
        }
    }

    @Override
    public void showLoadingDialogOfNoCancelable() {
        if (!isFinishing() && loadindDialogOfNoCancelable != null) {
            loadindDialogOfNoCancelable.show();
        }
    }

    @Override
    public void showLoadingCustomMsgDialogOfNoCancelable(String message) {
        // Each call dismisses the previous dialog, then builds a new one and replaces the field.
        if (loadindCustomMsgDialogOfNoCancelable != null) {
            loadindCustomMsgDialogOfNoCancelable.dismiss();
        }
        this.initQMUITipCustomMsgDialogOfNoCancelable(message);
        loadindCustomMsgDialogOfNoCancelable.show();
    }

    @Override
    public void showLoadingCustomMsgDialog(String message) {
        // Each call builds a new dialog and overwrites the field, so dismissLoadingCustomDialog
        // acts on the dialog from the latest call.
        loadindCustomMsgDialog = new LoadingDialog.Builder(this).setIconType(1).setTipWord(message).create();
        loadindCustomMsgDialog.show();
    }

    @Override
    public void dismissLoadingCustomMsgDialogOfNoCancelable() {
        if (!isFinishing() && loadindCustomMsgDialogOfNoCancelable != null) {
            loadindCustomMsgDialogOfNoCancelable.dismiss();
        }
    }

    @Override
    public void dismissLoadingCustomDialog() {
        if (!isFinishing() && loadindCustomMsgDialog != null) {
            loadindCustomMsgDialog.dismiss();
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (!isFinishing() && loadindDialog != null) {
            loadindDialog.dismiss();
        }
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        if (!isFinishing() && loadindDialogOfNoCancelable != null) {
            loadindDialogOfNoCancelable.dismiss();
        }
    }


    @Override
    public void showToast(String msg) {
        // runOnUiThread lets callers on background threads use this; exceptions from ToastUtils
        // are dropped silently here but printed in showErrorMsg.
        runOnUiThread(() -> {
            try {
                ToastUtils.showToast(msg);
            } catch (Exception e) {
            }
        });

    }

    @Override
    public void showErrorMsg(String msg) {
        runOnUiThread(() -> {
            try {
                ToastUtils.showToast(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public android.app.Activity getViewContext() {
        return this;
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag makes this check run on only one resume. If more than 12000 ms have passed
        // since clickExperienceVipTime, an AddUserAppNumEvent is posted, and the flag is cleared
        // either way. With the time set at 10000, a resume at 25000 gives 15000 and posts the
        // event, while a resume at 20000 gives 10000 and posts nothing.
        if (isClickExperienceVip) {
            long nowTime = System.currentTimeMillis();
            //如果播放视频奖励时间大于12000 ms就增加一次
            if (nowTime - clickExperienceVipTime > 12000) {
                //刷新
                AddUserAppNumEvent event = new AddUserAppNumEvent();
                EventBusHelper.getInstance().post(event);
            }

            //重置这个参数
            isClickExperienceVip = false;
        }
    }

    /**
     * Subclasses set both the time and the flag; onResume reads the time and resets only the flag.
     */
    public long getClickExperienceVipTime() {
        return clickExperienceVipTime;
    }

    public void setClickExperienceVipTime(long clickExperienceVipTime) {
        this.clickExperienceVipTime = clickExperienceVipTime;
    }

    public boolean isClickExperienceVip() {
        return isClickExperienceVip;
    }

    public void setClickExperienceVip(boolean clickExperienceVip) {
        isClickExperienceVip = clickExperienceVip;
    }

    @Override
    public void useNightMode(boolean isNight) {

        if (isNight) {
            // setDefaultNightMode applies to the whole app; recreate rebuilds this activity so the
            // new mode shows at once.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // 通知Activity更新
        recreate();
    }
}
