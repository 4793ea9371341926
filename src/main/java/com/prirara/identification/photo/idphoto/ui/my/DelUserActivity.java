/*
 * Screen for cancelling the user's account. On setup it colours the status bar and records an
 * analytics event. Back finishes the activity, and submit opens a confirm dialog. Confirming first
 * starts removal of the WeChat and QQ authorizations and then asks the presenter to unsubscribe.
 * navigateToMain is the view callback that opens MainActivity.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import android.view.View;

import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UnsubscribePresenter;
import com.prirara.identification.photo.idphoto.UserContract;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 注销账号
 */
public class DelUserActivity extends BaseActivity<UnsubscribePresenter> implements UserContract.UnsubscribeView {

    /**
     * Null until the first submit click; after that the same instance is reused.
     */
    public ConfirmDialog confirmDialog;
    /**
     * Every callback is empty, so the results of removing the authorizations are ignored.
     */
    public UMAuthListener shareAuthListener = new UMAuthListener() {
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
    public int getLayoutId() {
        return R.layout.activity_my_unsubscribe;
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(DelUserActivity.this, getWindow(), R.color.bg_app, R.color.bg_app);
        // The event is logged each time toolbar setup runs.
        MobclickAgent.onEvent(DelUserActivity.this, "acty_unsubscribe_user");
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void inject() {
        // Creates a presenter only when none is set, so an existing one is kept.
        if (mPresenter == null) {
            mPresenter = new UnsubscribePresenter();
        }
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.btn_submit})
    public void onViewClicked(View view) {

        // Repeated quick taps are dropped before the id is checked.
        if (isFastRepeatClick()) {
            return;
        }

        // Any id other than the two in the annotation falls through with no action.
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.btn_submit:
                showUnsubscribeDialog();
                break;
        }
    }

    @Override
    public void navigateToMain() {
        startActivity(MainActivity.class);
    }

    /**
     * 显示注销dialog
     */
    public final void showUnsubscribeDialog() {
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mActivity, "确定注销吗？", "取消", "注销");
            confirmDialog.setRightButtonColor(1);
            confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
                @Override
                public void onConfirm() {
                    confirmDialog.dismiss();
                    // Both authorization removals are started without waiting for their callbacks,
                    // and unsubscribe follows right away.
                    UMShareAPI.get(DelUserActivity.this).deleteOauth(DelUserActivity.this, SHARE_MEDIA.WEIXIN, shareAuthListener);
                    UMShareAPI.get(DelUserActivity.this).deleteOauth(DelUserActivity.this, SHARE_MEDIA.QQ, shareAuthListener);

                    mPresenter.unsubscribe();
                }

                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }
            });
        }
        // Runs on every submit and shows the cached dialog along with the listener it was given at
        // creation.
        confirmDialog.show();
    }

}
