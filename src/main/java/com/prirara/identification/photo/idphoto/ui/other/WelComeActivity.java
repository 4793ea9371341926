/*
 * Runs the launch screen: it asks for privacy consent, starts initialisation, then opens
 * MainActivity and finishes. initEventAndData reads the "is_agree_privacy" preference. Without
 * consent it shows the agreement dialog, whose cancel path leads to a confirm dialog that either
 * reopens the agreement or closes the app. After consent, initAds starts presenter requests, and
 * the contract callbacks (checkAdConfig, jumpAfterSplash, goMain) move toward MainActivity. The
 * shared resumed flag, set by the lifecycle methods and the delayed runnables, decides whether a
 * delayed runnable may leave the screen now or must wait for the next onResume.
 */
package com.prirara.identification.photo.idphoto.ui.other;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.ad.GetAdTimePeriodConfigBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.GetAdTypeRateBean;

import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.MainPresenter;
import com.prirara.identification.photo.idphoto.NetworkUtils;
import com.prirara.identification.photo.idphoto.PrivacyDialog;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.WelComeContract;
import com.prirara.identification.photo.idphoto.app.App;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;

import java.util.List;

public class WelComeActivity extends BaseActivity<MainPresenter> implements WelComeContract.View {

    @BindView(R.id.ad_container)
    public FrameLayout adContainer;

    /**
     * True while the screen is visible or once a delayed runnable has fired while it was paused.
     */
    public boolean resumed = false;

    public ConfirmDialog privacyDialog;
    public PrivacyDialog agreementDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdTimePeriod(List<GetAdTimePeriodConfigBean> model) {

    }
    @Override
    public void onAdTypeRate(GetAdTypeRateBean model) {

    }

    /**
     * Wraps startAfterDelay so it can be passed as a method reference to postDelayed.
     */
    private void delayStart() {
        startAfterDelay();
    }

    @Override
    public void initEventAndData() {
        // The default of false means a first launch always shows the agreement dialog.
        if (!(Boolean) SpUtil.getPreference( "is_agree_privacy", false)) {
            showAgreementDialog();
        } else {
            initAds();
        }
    }

    @Override
    public void initToolbar() {

    }

    @Override
    public void inject() {
        // Creates the presenter only once; initAds and the other callbacks use mPresenter without
        // a null check.
        if (mPresenter == null) {
            mPresenter = new MainPresenter();
            return;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so Back cannot leave the launch screen.
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag makes pending runnables wait instead of starting MainActivity in the
        // background.
        resumed = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Resumed is only true here if a runnable set it while paused. Example: the runnable fires
        // while paused and sets it true, then onResume calls checkAndEnter, which opens
        // MainActivity 1000 ms later.
        if (resumed) {
            checkAndEnter();
        }
        resumed = true;
    }

    @Override
    public void onAgreed() {
        // Consent was just given on a visible screen, so later runnables may proceed at once.
        resumed = true;
        App.getInstance().initSdk();
        initAds();
    }

    @Override
    public void loadAdData() {
        mPresenter.scheduleStart();
    }

    @Override
    public void checkAdConfig() {
        // The ad setting defaults to on when the key was never stored.
        boolean isOn = (boolean) SpUtil.getPreference( "distribution_ad", true);
        if (isOn) {
            App.getInstance().initAd();
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            mPresenter.scheduleStart();
        } else if (NetworkUtils.isWifiNetwork(this) && NetworkUtils.isMobileNetwork(this)) {
            mPresenter.scheduleStart();
        } else {
            // If neither network check passes, the presenter is skipped and the app goes straight
            // to the exit path.
            jumpAfterSplash(true);
        }
    }


    @Override
    public void jumpAfterSplash(boolean isTimeOut) {
        if (NetworkUtils.isNetworkAvailable(this)) {
            // With a network available, entry waits an extra 700 ms; otherwise it starts
            // immediately.
            new Handler().postDelayed(this::delayStart, 700);
        } else {
            startAfterDelay();
        }
    }

    @Override
    public void resumeCheck() {
        checkAndEnter();
    }

    @Override
    public void goMain() {
        // The guard stops a second MainActivity from starting when another path has already called
        // finish.
        if (isFinishing()) {
            return;
        }
        startActivity(MainActivity.class);
        finish();
    }


    public final void initAds() {
        // The temporary directory is created before the presenter requests are issued.
        FileUtils.createDir(FileNameUtil.idcTmpDir());
        mPresenter.fetchOcrToken(3);
        mPresenter.loadCommonData();
        mPresenter.loadAdTimePeriod();
    }

    /**
     * Schedules two attempts: checkAndEnter fires after 1000 ms, and this fallback fires after
     * 8000 ms. Whichever runs first while resumed finishes the activity, and the isFinishing check
     * makes the other attempt return.
     */
    public final void startAfterDelay() {
        checkAndEnter();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (resumed) {
                    if (isFinishing()) {
                        return;
                    }
                    SpUtil.putPreference( "is_first_install_app", 0);
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    resumed = true;
                }
            }
        }, 8000);
    }

    //重新打开隐私对话框
    public final void showPrivacyDialog() {
        // Created once and reused; because it cannot be cancelled, only its two buttons close it.
        if (privacyDialog == null) {
            privacyDialog = new ConfirmDialog(mActivity, "我们非常重视您个人信息的保护，承诺严格按照隐私政策保护及处理您的信息，如不同意该政策，很遗憾我们将无法提供服务"
                    , "退出应用", "再次查看");
            privacyDialog.setRightButtonColor(2);
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
        }
        // Setting the listener again on every show keeps it pointing at this activity.
        privacyDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                privacyDialog.dismiss();
                showAgreementDialog();
            }

            @Override
            public void onCancel() {
                privacyDialog.dismiss();
                finish();
            }
        });
        privacyDialog.show();
    }

    //显示政策对话框
    public final void showAgreementDialog() {
        if (agreementDialog == null) {
            agreementDialog = new PrivacyDialog(this);
            agreementDialog.setCanceledOnTouchOutside(false);
            agreementDialog.setCancelable(false);
        }
        agreementDialog.setmOnDialogClickListener(new PrivacyDialog.DialogClickListener() {
            @Override
            public void onAgree() {
                agreementDialog.dismiss();
                // Consent is saved before initialisation, so the next launch goes straight to
                // initAds.
                SpUtil.putPreference( "is_agree_privacy", true);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        App.getInstance().initSdk();
                        initAds();
                    }
                }, 500);
            }

            @Override
            public void onCancel() {
                agreementDialog.dismiss();
                // Consent is saved as false, so the dialog shows again on the next launch.
                SpUtil.putPreference( "is_agree_privacy", false);
                showPrivacyDialog();
            }

            @Override
            public void onNotAgree() {
                // Leaves the agreement dialog open and opens OnlyLookMshdActivity on top of it.
                startActivity(OnlyLookMshdActivity.class);
            }
        });
        agreementDialog.show();
    }

    public final void checkAndEnter() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When not resumed, setting the flag lets the next onResume call checkAndEnter
                // again.
                if (resumed) {
                    if (isFinishing()) {
                        return;
                    }
                    SpUtil.putPreference( "is_first_install_app", 0);
                    startActivity(MainActivity.class);
                    finish();
                } else {
                    resumed = true;
                }
            }
        }, 1000);
    }

}
