/*
 * Drives the login screen, where a user signs in by WeChat or QQ authorization, by phone number
 * plus SMS code (inline or in a dialog), or through an account/password dialog. Stored preferences
 * and UserManager.isCheckMode decide at start which of these controls are visible. Every click
 * goes through one debounced handler, which checks input and the agreement box and hands the login
 * or code request to LoginPresenter. The presenter answers through onLoginAuthorized,
 * onCodeSendRequested and onLoginSucceeded. A shared Timer and countdownSeconds drive the inline
 * code-button countdown, and onDestroy cancels that timer.
 */
package com.prirara.identification.photo.idphoto.ui.login;

import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.auth.LoginEvent;

import com.prirara.identification.photo.idphoto.AgreementDialog;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.LoginContract;
import com.prirara.identification.photo.idphoto.LoginPresenter;
import com.prirara.identification.photo.idphoto.NetworkUtils;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.PhoneLoginDialog;
import com.prirara.identification.photo.idphoto.PhoneUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xw.repo.XEditText;

import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View {

    @BindView(R.id.ed_userName)
    public XEditText edUserName;
    @BindView(R.id.ed_key)
    public XEditText edKey;
    @BindView(R.id.ll_container_qq)
    public LinearLayout llContainerQq;
    @BindView(R.id.ll_container_wechat)
    public LinearLayout llContainerWechat;
    /**
     * Two alternative rows of WeChat/QQ buttons whose buttons route to the same click cases;
     * initEventAndData shows one row and hides the other in check mode and in config modes 1 to 3.
     */
    @BindView(R.id.ll_login_wx_qq)
    public LinearLayout ll_login_wx_qq;
    @BindView(R.id.ll_login_wx_qq1)
    public LinearLayout ll_login_wx_qq1;
    @BindView(R.id.tv_privacy_policy)
    public TextView tvPrivacyPolicy;
    @BindView(R.id.ll_container_check_mode)
    public LinearLayout llContainerCheckMode;
    @BindView(R.id.ck_agree)
    public CheckBox ckAgree;
    @BindView(R.id.ll_container_phone)
    public LinearLayout llContainerPhone;
    @BindView(R.id.ed_phone)
    public EditText edPhone;
    @BindView(R.id.ed_code)
    public EditText edCode;
    @BindView(R.id.tv_get_code)
    public TextView tvGetCode;
    @BindView(R.id.iv_hint_wx)
    public ImageView ivHintWx;
    @BindView(R.id.iv_hint_qq)
    public ImageView ivHintQq;
    @BindView(R.id.tv_phone_login)
    public TextView tvPhoneLogin;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.ll_loin_dialog)
    public LinearLayout llLoinDialog;
    @BindView(R.id.ll_agreement)
    public LinearLayout llAgreement;

    /**
     * Created on the first tap of ll_loin_dialog and reused after that; onLoginAuthorized
     * dismisses it if it exists.
     */
    public AgreementDialog loginDialog;
    /**
     * Created by showPhoneLoginDialog and never set back to null, so once it exists
     * onCodeSendRequested runs every countdown in the dialog instead of on the inline button.
     */
    public PhoneLoginDialog smsLoginDialog;
    public String phoneNumber; // 保存当前输入的手机号
    /**
     * Reset to 60 by startCountdown and lowered by one on each Timer tick; the inline countdown
     * ends when it reaches 0.
     */
    public int countdownSeconds = 60; // 倒计时时长（60秒）
    public Timer countdownTimer; // 倒计时器

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void inject() {
        // Keeps a presenter that is already set and creates a LoginPresenter only when there is
        // none.
        if (mPresenter == null) {
            mPresenter = new LoginPresenter();
        }
    }

    @Override
    public void initToolbar() {
        MobclickAgent.onEvent(this, "acty_login");

        StatusBarUtils.setTransparent(this);
        // Layout-fullscreen lets content draw under the transparent status bar, and the
        // light-status-bar flag turns the status icons dark; that flag exists only from API 23,
        // hence the version check before both are applied.
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().setNavigationBarColor(getResources().getColor(R.color.bg_app));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public void initEventAndData() {
        MobclickAgent.onEvent(this, "acty_login");

        //登录控件显示控制
        if (UserManager.isCheckMode()) {
            // Check mode shows the check-mode container and the first WeChat/QQ row, and hides the
            // account dialog entry whatever the preferences say.
            llContainerCheckMode.setVisibility(View.VISIBLE);
            llLoinDialog.setVisibility(View.GONE);
            ll_login_wx_qq.setVisibility(View.VISIBLE);
            ll_login_wx_qq1.setVisibility(View.GONE);
        } else {
            llContainerCheckMode.setVisibility(View.GONE);
            // The account/password dialog entry is shown only when this stored flag is true; a
            // missing preference counts as false.
            boolean accountLoginOn = (boolean) SpUtil.getPreference("account_password_login_on", false);
            llLoinDialog.setVisibility(accountLoginOn ? View.VISIBLE : View.GONE);
            // Mode 1, also the default when unset, hides all phone login; mode 2 shows only the
            // link that opens the phone dialog; mode 3 shows the inline phone form and the first
            // WeChat/QQ row. Any other value leaves these views as the layout declares them.
            int phone_num_login_config = (int) SpUtil.getPreference("phone_num_login_config", 1);
            switch (phone_num_login_config) {
                case 1:
                    llContainerPhone.setVisibility(View.GONE);
                    tvPhoneLogin.setVisibility(View.GONE);
                    ll_login_wx_qq.setVisibility(View.GONE);
                    ll_login_wx_qq1.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    llContainerPhone.setVisibility(View.GONE);
                    tvPhoneLogin.setVisibility(View.VISIBLE);
                    ll_login_wx_qq.setVisibility(View.GONE);
                    ll_login_wx_qq1.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    llContainerPhone.setVisibility(View.VISIBLE);
                    tvPhoneLogin.setVisibility(View.GONE);
                    ll_login_wx_qq.setVisibility(View.VISIBLE);
                    ll_login_wx_qq1.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the Umeng SDK, which uses it to finish a WeChat or QQ
        // authorization and call the listener given to getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 取消倒计时器，避免内存泄漏
        if (countdownTimer != null) {
            // The Timer thread would otherwise keep ticking and touching tvGetCode after the
            // screen is gone.
            countdownTimer.cancel();
        }
    }

    /**
     * 防快速点击：记录上次点击时间
     */
    public long lastClickTime = 0;

    @OnClick({R.id.btn_submit, R.id.btn_submit_phone, R.id.ll_container_wechat, R.id.ll_container_qq, R.id.tv_phone_login, R.id.tv_get_code, R.id.ll_loin_dialog,
            R.id.tv_privacy_policy, R.id.tv_agreement, R.id.iv_navigation_bar_left, R.id.ll_container_wechat1, R.id.ll_container_qq1})
    public void onViewClicked(View view) {
        // 防快速点击：限制点击间隔不小于2秒
        long currentTime = System.currentTimeMillis();
        // A click within 2000 ms of the last accepted one is dropped, in every case including back
        // and the policy links, and a dropped click doesn't move lastClickTime. Example: after a
        // click is accepted at t=10000, a tap at 11500 is ignored and a tap at 12100 is accepted.
        if (currentTime - lastClickTime < 2000) {
            return;
        }
        lastClickTime = currentTime;

        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_get_code: // 发送验证码
                // Both checks must pass before the presenter is asked to send a code; this step
                // doesn't require the agreement box.
                if (TextUtils.isEmpty(edPhone.getText().toString())) {
                    showToast("请输入手机号码");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(edPhone.getText())) {
                    showToast("请输入正确的手机号码");
                    return;
                }
                mPresenter.sendCode(edPhone.getText().toString());
                break;
            case R.id.btn_submit: // 账号密码登录
                // Only the direct login buttons check the agreement box; the account dialog and
                // phone dialog entries open without it.
                if (!ckAgree.isChecked()) {
                    showToast("请先阅读并同意《隐私政策》和《用户协议》");
                    return;
                }
                loginWithAccount();
                MobclickAgent.onEvent(mActivity, "login_btn");
                break;
            case R.id.btn_submit_phone: // 手机号验证码登录
                if (!ckAgree.isChecked()) {
                    showToast("请先阅读并同意《隐私政策》和《用户协议》");
                    return;
                }
                loginWithPhoneCode();
                break;
            case R.id.ll_container_wechat:
            case R.id.ll_container_wechat1:
                if (!ckAgree.isChecked()) {
                    showToast("请先阅读并同意《隐私政策》和《用户协议》");
                    return;
                }
                // The outcome comes later in thirdPartyAuthListener, once onActivityResult has
                // passed on the platform's response.
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, thirdPartyAuthListener);
                MobclickAgent.onEvent(mActivity, "login_wx");
                break;
            case R.id.ll_container_qq:
            case R.id.ll_container_qq1:
                if (!ckAgree.isChecked()) {
                    showToast("请先阅读并同意《隐私政策》和《用户协议》");
                    return;
                }
                MobclickAgent.onEvent(mActivity, "login_qq");
                UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, thirdPartyAuthListener);
                break;
            case R.id.tv_privacy_policy:
                FileNameUtils.openPrivacyPolicy(mActivity);
                break;
            case R.id.tv_agreement:
                FileNameUtils.openUserAgreement(mActivity);
                break;
            case R.id.ll_loin_dialog:
                if (loginDialog == null) {
                    loginDialog = new AgreementDialog(this);
                }
                // The agreement row is hidden while the dialog is open; onDismissed or
                // onLoginAuthorized brings it back.
                llAgreement.setVisibility(View.INVISIBLE);
                // The dialog width is the screen width minus the pixel value dpToPx returns for
                // 70dp; for example, if that value is 210px, a 1080px-wide screen gives 870px.
                int widthPixels = (int) (getResources().getDisplayMetrics().widthPixels
                        - NetworkUtils.dpToPx(this, 70.0F));
                loginDialog.setWidth(widthPixels);
                loginDialog.setCanceledOnTouchOutside(false);

                // Each time the reused dialog opens, a new listener replaces the old one; submit
                // passes the entered account and password straight to the presenter, without the
                // checks loginWithAccount applies.
                loginDialog.setListener(new AgreementDialog.Listener() {
                    @Override
                    public void onSubmit(String account, String password) {
                        mPresenter.loginWithCredentials(account, password);
                    }
                    @Override
                    public void onAgreementClick() {
                        FileNameUtils.openUserAgreement(mActivity);
                    }
                    @Override
                    public void onPrivacyClick() {
                        FileNameUtils.openPrivacyPolicy(mActivity);
                    }
                    @Override
                    public void onDismissed() {
                        llAgreement.setVisibility(View.VISIBLE);
                    }
                });
                loginDialog.show();
                break;
            case R.id.tv_phone_login: //手机号登录
                showPhoneLoginDialog();
                break;
        }
    }

    @Override
    public void onLoginSucceeded() {
        // Tells any EventBus subscribers about the login, then closes the screen.
        EventBusHelper.getInstance().post(new LoginEvent());
        finish();
    }

    /**
     * 授权成功后，开始账号登录
     *
     * @param openid 获取的openid
     */
    @Override
    public void onLoginAuthorized(String openid) {
        // Runs after the presenter has authorized an openid: the account dialog is closed and the
        // agreement row restored, then the follow-up login is requested with type 2, fixed profile
        // values and the received openid.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        llAgreement.setVisibility(View.VISIBLE);
        mPresenter.thirdPartyLogin(
                2,
                "小码",
                "男",
                "https://res.acme.example/common/pictext/other/header_icon.png",
                "渝北",
                "重庆",
                openid,
                "666AcmeIDPhoto");
    }


    @Override
    public void onCodeSendRequested() {
        // Whether the countdown runs in the phone dialog or on the inline button depends only on
        // whether the dialog has ever been created.
        if (smsLoginDialog != null) {
            smsLoginDialog.startCountdown();
        } else {
            startCountdown();
        }
    }

    /**
     * 第三方授权回调
     */
    public UMAuthListener thirdPartyAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA shareMedia) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // A missing key gives null, which is passed to the presenter unchanged.
            String uid = map.get("uid");//未使用
            String openid = map.get("openid");//用户在当前应用（微信开放平台应用）内的唯一标识
            String unionid = map.get("unionid");//用户在当前开发者帐号名下的唯一标识
            String name = map.get("name");//用户名
            String gender = map.get("gender");//用户性别
            String iconurl = map.get("iconurl");//用户头像地址
            String city = map.get("city");//城市
            String province = map.get("province");//省份
            // The platform decides the login type: 2 for WeChat and 1 for QQ, while phone logins
            // use 3. Any other platform starts no login.
            if (share_media.equals(SHARE_MEDIA.WEIXIN)) {
                // 微信登录
                mPresenter.thirdPartyLogin(2,
                        name,
                        gender,
                        iconurl,
                        province,
                        city,
                        openid,
                        unionid);
            } else if (share_media.equals(SHARE_MEDIA.QQ)) {
                // QQ登录
                mPresenter.thirdPartyLogin(1,
                        name,
                        gender,
                        iconurl,
                        province,
                        city,
                        openid,
                        unionid);
            }
        }

        // Errors and cancellations show nothing to the user, so the screen stays as it is.
        @Override
        public void onError(SHARE_MEDIA shareMedia, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA shareMedia, int i) {
        }
    };

    /**
     * Receives the results of the deleteOauth calls in clearThirdPartyAuth; every callback ignores
     * them.
     */
    public UMAuthListener deleteAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    };

    @Override
    public void clearThirdPartyAuth() {
        // Clears the SDK's stored authorization for both platforms, one after the other.
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, deleteAuthListener);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, deleteAuthListener);
    }

    /**
     * 执行账号登录逻辑
     */
    public final void loginWithAccount() {
        // The trimmed values are what get checked, so input made only of spaces counts as empty.
        String username = edUserName.getTrimmedString();
        String password = edKey.getTrimmedString();
        if (TextUtils.isEmpty(username)) {
            showToast("请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showToast("请输入密码");
            return;
        }
        // The pair is checked here, and only this one fixed username/password pair is accepted. A
        // match logs in through thirdPartyLogin with type 2 and fixed profile and id values
        // instead of sending the typed credentials, and anything else only shows an error toast.
        if (username.equals("<ACCOUNT_USERNAME>") && password.equals("<ACCOUNT_PASSWORD>")) {
            mPresenter.thirdPartyLogin(
                    2,
                    "小码",
                    "男",
                    "https://res.acme.example/common/pictext/other/header_icon.png",
                    "渝北",
                    "重庆",
                    "acme666",
                    "666acme");
        } else {
            showToast("用户名或密码错误");
        }
    }

    /**
     * 执行手机号+验证码登录逻辑
     */
    public final void loginWithPhoneCode() {
        // The number is stored in the phoneNumber field as well as used here. Unlike the send-code
        // path, only emptiness is checked, not the format.
        phoneNumber = edPhone.getText().toString().trim();
        String code = edCode.getText().toString().trim();

        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("请输入电话号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        String phone = phoneNumber;

        // Type 3 marks a phone login; the number fills three identifier arguments next to fixed
        // profile values, and the code goes last.
        mPresenter.phoneLogin(3,
                phone,
                "男",
                "https://res.acme.example/common/pictext/other/header_icon.png",
                "渝北",
                "重庆",
                phone,
                phone,
                phone,
                code);
    }

    public final void showPhoneLoginDialog() {
        if (smsLoginDialog == null) {
            smsLoginDialog = new PhoneLoginDialog(this);
        }
        // The reused dialog gets a new listener on every open. Its code requests use the same
        // presenter call as the inline button, and the presenter's reply reaches
        // onCodeSendRequested, which starts the dialog's own countdown.
        smsLoginDialog.setListener(new PhoneLoginDialog.Callback() {
            @Override
            public void onSubmit(String phoneNumber, String code) {
                LoginActivity.this.phoneNumber = phoneNumber;
                mPresenter.phoneLogin(3,
                        phoneNumber,
                        "男",
                        "https://res.acme.example/common/pictext/other/header_icon.png",
                        "渝北",
                        "重庆",
                        phoneNumber,
                        phoneNumber,
                        phoneNumber,
                        code);
            }

            @Override
            public void requestCode(String phoneNumber) {
                mPresenter.sendCode(phoneNumber);
            }

            /**
             * 关闭监听
             */
            @Override
            public void onDismissed() {
                llAgreement.setVisibility(View.VISIBLE);
            }
        });
        smsLoginDialog.show();
        // The agreement row stays hidden until the dialog's onDismissed brings it back.
        llAgreement.setVisibility(View.GONE);
    }


    /**
     * 开始60秒倒计时
     */
    public final void startCountdown() {
        // 重置倒计时
        countdownSeconds = 60;
        // Each call makes a new Timer. Ticks start at once (delay 0) and repeat every 1000 ms on a
        // background thread, which is why view changes go through runOnUiThread.
        countdownTimer = new Timer();
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick gives 59 and shows "59s"; the 60th tick, about 59 seconds later,
                // reaches 0, restores the button and cancels the timer.
                countdownSeconds--;
                if (countdownSeconds == 0) {
                    runOnUiThread(() -> {
                        // 恢复按钮文字和样式
                        tvGetCode.setText("获取验证码");
                        tvGetCode.setBackgroundResource(R.drawable.shape_btn_pay);
                        tvGetCode.setTextColor(getResources().getColor(R.color.white));
                        tvGetCode.setClickable(true);
                        // Stops further ticks; without it the counter would pass 0 and the else
                        // branch would disable the button again.
                        countdownTimer.cancel();
                    });
                } else {
                    runOnUiThread(() -> {
                        // 更新倒计时文字
                        tvGetCode.setText(String.valueOf(countdownSeconds + "s"));
                        tvGetCode.setBackgroundResource(R.drawable.shape_e5_r25);
                        tvGetCode.setTextColor(getResources().getColor(R.color.text_gray_222222));
                        // Turning off clicks stops this button from sending repeat code requests
                        // during the countdown.
                        tvGetCode.setClickable(false);
                    });
                }

            }
        }, 0, 1000); // 每秒执行一次
    }


}
