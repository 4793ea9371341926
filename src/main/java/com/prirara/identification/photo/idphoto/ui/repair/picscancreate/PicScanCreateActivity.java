/*
 * Hosts the entry screen for photo scanning. It reads an optional line count and title from the
 * launch extras, shows the title, and on submit hands control to the presenter. The presenter
 * answers through the View2 callbacks. After camera permission the user is sent to login or the
 * standard check runs for spec 112. The check result either opens the VIP guide dialog or starts
 * PicTakePictureActivity for a result. initToolbar must run getBundleData before initViews so the
 * title shown is the one from the extras. Another screen can close this one by passing its simple
 * name to onFinishRequested.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picscancreate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;

import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ExitDialog;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.RepairGuideDialog;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UmengEventUtil;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.VipOpenDialog;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.prirara.identification.photo.idphoto.ui.my.ComboActivity;
import com.prirara.identification.photo.idphoto.ui.repair.takepicture.PicTakePictureActivity;

/**
 * The type Scan photo activity.
 */
public class PicScanCreateActivity extends BaseActivity<PicScanCreatePresenter> implements PicScanCreateContract.View2, View.OnClickListener {

    /**
     * Request code used when starting PicTakePictureActivity, so a result can be matched to that
     * launch.
     */
    public static final int REQUEST_TAKE_PICTURE = 1001;
    public static final String KEY_PIC_LINE_NUMS = "key_pic_line_nums";
    public static final String KEY_FOR_TITLE = "key_for_title";

    public TextView tvTitle;
    public ExitDialog dialog;
    public RepairGuideDialog dialog2;

    /**
     * Defaults that stay in place when the launch extras carry no line count. photoSpecId is sent
     * to the presenter as a decimal string, so 112 becomes "112".
     */
    public int photoLineNums = 3;
    public int photoSpecId = 112;
    public String title = "照片扫描仪";
    public ConfirmDialog dialog1;
    public VipOpenDialog vipGuideDialog;

    /**
     * Builds extras holding only the line count. The literal key equals KEY_PIC_LINE_NUMS, so
     * getBundleData reads it and the title falls back to the default.
     */
    public static Bundle buildBundle(int lineNums) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_pic_line_nums", lineNums);
        return bundle;
    }

    /**
     * Same as buildBundle plus the title under KEY_FOR_TITLE. getBundleData reads this title only
     * because the line-count key is also present.
     */
    public static Bundle buildTitledBundle(String title, int lineNums) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_pic_line_nums", lineNums);
        bundle.putString("key_for_title", title);
        return bundle;
    }

    /**
     * Leaves the defaults in place when there are no extras or no line-count key, so a title sent
     * without a line count is ignored.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(KEY_PIC_LINE_NUMS)) {
                photoLineNums = bundle.getInt(KEY_PIC_LINE_NUMS, 3);
                title = bundle.getString(KEY_FOR_TITLE, "照片扫描仪");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so submit cannot start the presenter flow twice.
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if (v.getId() == R.id.btn_submit) {
            mPresenter.submit();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is consumed and routed to onBackPressed; every other
        // key goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initEventAndData() {

    }

    /**
     * Callback after camera permission: a logged-out user is sent to login and the standard check
     * is not started.
     */
    @Override
    public void showRegisterCameraPermissionsSuccess() {
        // 已经有照相权限
        if (!UserManager.isLoggedIn()) {
            startActivity(LoginActivity.class);
        } else {
            mPresenter.checkStandard(photoSpecId + "");
        }
    }

    @Override
    public void showRegisterReadWritePermissionsSuccess() {
        mPresenter.scanPhoto();
    }

    @Override
    //检查制作标准是否可以生成
    public void onStandardChecked(CheckStandardBean checkStandardBean) {
        // Only users who are neither VIP nor have a free count see the guide, with the try option
        // enabled; anyone else goes straight to the camera screen.
        if (!UserManager.isVip() && !UserManager.hasFreeCount()) {
            showVipGuideDialog(true, checkStandardBean);
        } else {
            startTakePicture();
        }
    }

    @Override
    public void showStandardVipGuide(CheckStandardBean checkStandardBean) {
        // Opens the same dialog with tryAndOpen false, unlike onStandardChecked.
        showVipGuideDialog(false, checkStandardBean);
    }

    public final void startTakePicture() {
        // The title passed on is the fixed default, not the title field, so a custom title from
        // the extras does not reach the camera screen; the line count is passed through.
        Bundle bundle = new Bundle();
        bundle.putInt("key_take_form", 0);
        bundle.putString("key_title", "照片扫描仪");
        bundle.putInt(KEY_PIC_LINE_NUMS, photoLineNums);
        Intent intent = new Intent(this, PicTakePictureActivity.class);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_TAKE_PICTURE);
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        // Extras must be read before initViews writes the title text.
        getBundleData();
        initViews();
    }

    @Override
    public void showLoading7() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void inject() {
        // Creates the presenter only when none exists, so repeated inject calls keep the same
        // instance.
        if (mPresenter == null) {
            mPresenter = new PicScanCreatePresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_scan_create;
    }

    public final void initViews() {
        tvTitle = (TextView) findViewById(R.id.tv_navigation_bar_center);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tvTitle.setText(title);
    }

    public final void showVipDialog() {
        // The dialog is created once and reused; its listener is replaced on every call.
        if (dialog == null) {
            dialog = new ExitDialog(mActivity);
        }
        dialog.setOnDialogClickListener(new ExitDialog.OnDialogClickListener() {
            @Override
            public void onExitClick() {
                //取消了
                dialog.dismissDialog();
                finish();
            }

            @Override
            public void onReceiveVipClick() {
                dialog.dismissDialog();
                // A logged-out user gets a toast and the login screen, and none of the VIP steps
                // below run.
                if (!UserManager.isLoggedIn()) {
                    showToast(getString(R.string.c_toast_login_send_vip));
                    startActivity(LoginActivity.class);
                    return;
                }
                // Records that the experience-VIP option was clicked and when, then opens the app
                // market.
                mPresenter.buyVip();
                setClickExperienceVip(true);
                setClickExperienceVipTime(System.currentTimeMillis());
                FileNameUtils.goToMarket(mActivity);
            }
        });
        dialog.showDialog();
    }

    public final void showVipGuideDialog(boolean tryAndOpen, CheckStandardBean checkStandardBean) {
        // Reuses one dialog and refreshes its hints and button texts from checkStandardBean on
        // each call, so texts from an earlier check are overwritten.
        if (vipGuideDialog == null) {
            vipGuideDialog = new VipOpenDialog(mActivity);
        }
        vipGuideDialog.updateTexts(tryAndOpen, checkStandardBean.getTry_hint(), checkStandardBean.getVip_hint(), checkStandardBean.getTry_btn(), checkStandardBean
                .getOpenvip_btn());

        vipGuideDialog.setOnDialogClickListener(new VipOpenDialog.DialogClickListener() {
            @Override
            public void close() {
                vipGuideDialog.dismiss();
            }

            @Override
            public void onOpenVip() {
                vipGuideDialog.dismiss();
                // Opens the package screen with the back flag set and logs an analytics event
                // carrying the click position.
                startActivity(ComboActivity.class, ComboActivity.buildBackBundle(true));
                UmengEventUtil.onEvent(PicScanCreateActivity.this, "Um_Event_VipGuide", "Um_Key_ClickPosition",
                        "照片扫描仪");
            }

            @Override
            public void onTry() {
                vipGuideDialog.dismiss();
                // Trying skips the VIP requirement and opens the camera screen directly.
                startTakePicture();
            }
        });
        vipGuideDialog.show();
    }

    @Override
    public void copyToClipboard(String text) {
        // With empty text nothing is copied, but the app market is opened in both branches.
        if (TextUtils.isEmpty(text)) {
            FileNameUtils.goToMarket(mActivity);
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);

        FileNameUtils.goToMarket(mActivity);
    }

    /**
     * Finish activity
     */
    @Override
    public void onFinishRequested(String simpleName) {
        // Finishes only when the name matches this class's simple name, so requests naming other
        // screens are ignored.
        if (simpleName.equals(PicScanCreateActivity.class.getSimpleName())) {
            finish();
        }
    }

}
