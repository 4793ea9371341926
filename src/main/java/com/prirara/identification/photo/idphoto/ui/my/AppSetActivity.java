/*
 * Settings screen that shows or hides its account, appeal, refund and ICP rows from UserManager
 * flags and stored preferences, then sends each tapped row through one click handler to another
 * screen, a web page, a presenter call or a confirmation dialog. BaseActivity drives it through
 * inject, getLayoutId, initEventAndData and initToolbar, and AppSetActivity_ViewBinding fills the
 * view fields and forwards clicks to onViewClicked. The logout and consent-withdrawal dialogs are
 * built on first use and kept in fields, so later taps reuse the same instance. Confirming logout
 * removes WeChat and QQ authorization through the Umeng share API and then asks the presenter to
 * load config.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other.CommonWebviewActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.permissionset.PermissionSettingActivity;

import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ExitDialogHelper;
import com.prirara.identification.photo.idphoto.MainContract;
import com.prirara.identification.photo.idphoto.MainPresenter2;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 我的设置
 */
public class AppSetActivity extends BaseActivity<MainPresenter2> implements MainContract.View2 {

    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;

    @BindView(R.id.ll_item_unsubscribe)
    public LinearLayout llItemUnsubscribe;
    @BindView(R.id.ll_item_personal)
    public LinearLayout llItemPersonal;
    @BindView(R.id.btn_logout)
    public Button btnLogout;

    @BindView(R.id.ll_item_appeal)
    public LinearLayout ll_item_appeal;
    @BindView(R.id.tv_item_appeal)
    public TextView tv_item_appeal;

    @BindView(R.id.ll_item_refund)
    public LinearLayout ll_item_refund;
    @BindView(R.id.tv_refund)
    public TextView tv_refund;

    @BindView(R.id.tv_icp)
    public TextView tv_icp;

    /**
     * Both dialogs are created on first use by showLogoutDialog and showRevokeDialog and reused
     * afterwards, so each listener is attached only once.
     */
    public ConfirmDialog logoutDialog;
    public ConfirmDialog revokeDialog;

    @Override
    public void inject() {
        // A presenter is created only when none is set, so one that is already assigned is kept.
        if (mPresenter == null)
            mPresenter = new MainPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_set;
    }

    @Override
    public void initEventAndData() {
        MobclickAgent.onEvent(this, "acty_app_set");
        // The logout button and the account-deletion row follow login state together: both are
        // shown when logged in and both are gone otherwise.
        if(UserManager.isLoggedIn()) {
            btnLogout.setVisibility(View.VISIBLE);
            llItemUnsubscribe.setVisibility(View.VISIBLE);
        } else {
            btnLogout.setVisibility(View.GONE);
            llItemUnsubscribe.setVisibility(View.GONE);
        }

        // The titles are set whatever the rows' visibility, and the click handler reads the same
        // UserManager titles again for the web page.
        tv_item_appeal.setText(UserManager.getAppealTitle());
        tv_refund.setText(UserManager.getRefundTitle());
        // The global hide flag wins: when isServiceEntryHidden is true, both rows are gone
        // whatever isAppealAvailable and isRefundEnabled return; otherwise each row follows its
        // own flag.
        if(!UserManager.isServiceEntryHidden()) {
            ll_item_appeal.setVisibility(UserManager.isAppealAvailable() ? View.VISIBLE : View.GONE);
            ll_item_refund.setVisibility(UserManager.isRefundEnabled() ? View.VISIBLE: View.GONE);
        } else {
            ll_item_appeal.setVisibility(View.GONE);
            ll_item_refund.setVisibility(View.GONE);
        }

        hidePersonalAd();

        // An absent or empty icp_show_text hides the ICP line; a stored value X is shown as the
        // prefix, then X, then " >".
        String icp = (String) SpUtil.getPreference("icp_show_text", "");
        tv_icp.setText("ICP备案号：" + icp + " >");
        tv_icp.setVisibility(TextUtils.isEmpty(icp) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        tvNavigationBarCenter.setText("App设置");
        changStatusDark(true);

        MobclickAgent.onEvent(this, "acty_app_set");
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * Every id listed here reaches this one method through the ViewBinding class; ll_item_personal
     * has no case, falls to the empty default and does nothing.
     */
    @OnClick({R.id.ll_recall, R.id.tv_icp, R.id.ll_item_unsubscribe, R.id.iv_navigation_bar_left, R.id.ll_item_appeal, R.id.ll_item_clear, R.id.ll_item_refund, R.id.ll_item_permission_setting, R.id.btn_logout, R.id.ll_item_personal})
    public void onViewClicked(View view) {
        // Returns early when BaseActivity's isFastRepeatClick reports a repeat, on top of the
        // debouncing listener that delivered the click.
        if (isFastRepeatClick()) return;
        switch (view.getId()) {
            case R.id.btn_logout:
                showLogoutDialog();
                break;
            case R.id.ll_item_unsubscribe:
                startActivity(DelUserActivity.class);
                break;
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_item_appeal:
                // Appeal and refund both open the shared web view with a URL from FileNameUtils
                // and the same title the row shows.
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FileNameUtils.getAppealUrl(), UserManager.getAppealTitle()));
                break;
            case R.id.ll_item_clear:
                mPresenter.clear();
                MobclickAgent.onEvent(mActivity, "my_menu_clear");
                break;
            case R.id.ll_item_permission_setting:
                startActivity(PermissionSettingActivity.class);
                break;
            case R.id.ll_item_refund:
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(FileNameUtils.getRefundUrl(), UserManager.getRefundTitle()));
                break;
            case R.id.ll_recall:
                showRevokeDialog();
                break;
            case R.id.tv_icp:
                // The ICP link is read from preferences at tap time; an absent value is passed on
                // as an empty string, with an empty page title.
                String url = (String) SpUtil.getPreference("icp_url", "");
                startActivity(CommonWebviewActivity.class, CommonWebviewActivity.setParms(url, ""));
                break;
            default:
        }
    }

    public final void hidePersonalAd() {
        int status = (int) SpUtil.getPreference("personal_ad_status", 1);;
        boolean isOn = (boolean) SpUtil.getPreference("personal_ad_on", true);;

        // The personalized-ad row is hidden on every call, so its click case can't be reached.
        llItemPersonal.setVisibility(View.GONE);
    }

    /**
     * 撤回同意并退出
     */
    public final void showRevokeDialog() {
        // The dialog and its listener are built only on the first call; later calls just show the
        // stored instance.
        if (revokeDialog == null) {
            String title = "撤回同意将退出本应用，我们无法再继续为您提供服务";
            String left = "撤回并退出";
            String right = "继续使用";
            revokeDialog = new ConfirmDialog(this, title, left, right);
            revokeDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    // This branch withdraws consent: the stored privacy agreement is set to false
                    // before the app exits, so the flag is already false on the next launch.
                    revokeDialog.dismiss();
                    SpUtil.putPreference("is_agree_privacy", false);
                    ExitDialogHelper.getInstance().exitApp();
                }

                @Override
                public void onConfirm() {
                    // Keeps using the app: only closes the dialog and changes nothing.
                    revokeDialog.dismiss();
                }
            });
        }
        revokeDialog.show();
    }

    /**
     * 退出登录
     */
    public final void showLogoutDialog() {
        if (logoutDialog == null) {
            String title = "确定退出登录吗？";
            String left = "取消";
            String right = "确定";
            logoutDialog = new ConfirmDialog(mActivity, title, left, right);
            logoutDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onCancel() {
                    logoutDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    // Authorization is removed for both WeChat and QQ whichever was used to sign
                    // in, and loadConfig is called right after both calls without waiting for
                    // umAuthListener's callbacks.
                    logoutDialog.dismiss();
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
                    UMShareAPI.get(mActivity).deleteOauth(mActivity, SHARE_MEDIA.QQ, umAuthListener);
                    mPresenter.loadConfig();
                }
            });
        }
        logoutDialog.show();
    }

    /**
     * 取消授权监听
     */
    public UMAuthListener umAuthListener = new UMAuthListener() {
        // All four callbacks are empty, so a successful, failed or cancelled deauthorization leads
        // to no further action.
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

}
