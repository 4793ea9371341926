/*
 * Hosts one shared "before/after" screen for many photo-processing types, picked by the integer
 * fromType passed in the launch Bundle. initToolbar must run before initEventAndData: it reads the
 * Bundle and binds views, which initTypeConfig and initTexts then use. On submit the presenter is
 * asked to proceed, and its callbacks steer the flow. Login is checked first, then a permission
 * callback, then a server check keyed by checkTypeId. That check ends in either the system album
 * or a VIP dialog. Picked images go to PicScanNewActivity, or for type 20 to EditPicActivity.
 */
package com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CompareImageView;

import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.JsonUtils;
import com.prirara.identification.photo.idphoto.VipOpenDialog;
import com.prirara.identification.photo.idphoto.UmengEventUtil;
import com.prirara.identification.photo.idphoto.AccountSaver;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.RepairGuideDialog;
import com.prirara.identification.photo.idphoto.ExitDialog;
import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.prirara.identification.photo.idphoto.ui.my.ComboActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picedit.EditPicActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picscanner.PicScanNewActivity;
import com.prirara.identification.photo.idphoto.ToastUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.StatusBarUtils;

import com.yanzhenjie.album.Album;

import java.util.ArrayList;

//公共照片界面
public class PicCommonCreateActivity extends BaseActivity<PicCommonPresenter> implements PicCommonCreateContract.PicCommonCreateView, View.OnClickListener {
    /**
     * Bundle keys shared by buildBundle, buildBundleWithLines and getBundleData; a caller building
     * its own Bundle must use these exact strings.
     */
    public final static String KEY_FROM = "key_from";
    public final static String KEY_TITLE = "key_title";
    public final static String KEY_EG_PIC = "key_eg_pic";
    public final static String KEY_HIT_1 = "key_hit_1";
    public final static String KEY_HIT_2 = "key_hit_2";
    public final static String KEY_PIC_LINE_NUMS = "key_pic_line_nums";

    public final static int OPTION_1 = 1;
    public final static int OPTION_2 = 2;
    public final static int OPTION_3 = 3;

    /**
     * Selects the branch in initTypeConfig; 0 is also what getBundleData leaves when the Bundle
     * has no KEY_FROM, so a missing value behaves as the scan type.
     */
    public int fromType = 0;

    public TextView titleView;
    public ImageView backButton;
    public TextView submitButton;
    public CompareImageView compareImageView;
    public TextView beforeRepairView;
    public TextView afterRepairView;
    public ImageView arrow1;
    public ImageView arrow2;
    public ImageView arrow3;
    public ImageView img1;
    public ImageView img2;
    public ImageView img3;
    public TextView des1View;
    public TextView des2View;
    public LinearLayout thumbContainer;
    /**
     * Filled by initTypeConfig; stays empty for fromType values the switch does not list, so the
     * labels in initTexts then show only their fixed suffix or prefix.
     */
    public String title = "";
    public String typeName = "";
    /**
     * Example images as pairs: even index is the thumbnail and "before" image, the next odd index
     * is its "after" image; showComparison handles sizes 2, 4 and six or more.
     */
    public ArrayList<Integer> egPicList = null;
    public VipOpenDialog vipDialog;
    public int monthFreeCount = 0;
    public int freeCount = 0;
    /**
     * Maximum number of images the album picker in openScanAlbum allows; stays 3 when the Bundle
     * omits KEY_PIC_LINE_NUMS.
     */
    public int lineNums = 3;
    /**
     * Sent as a decimal string to loadCheckStandard; cases 14, 18 and 20 in initTypeConfig leave
     * it as it was, which is 112 on a fresh screen.
     */
    public int checkTypeId = 112;
    public RepairGuideDialog repairGuideDialog;
    public ConfirmDialog confirmDialog3;
    public ExitDialog exitDialog;
    /**
     * Sent as the click-position value of the VIP guide analytics event, so each processing type
     * reports under its own label.
     */
    public String umengTitle;


    public String hit1;
    public String hit2;


    public final void resetState() {

    }

    /**
     * Leaves out KEY_PIC_LINE_NUMS, so a screen built from this Bundle falls back to a three-image
     * selection limit.
     */
    public static Bundle buildBundle(String title, int typePicturePail, ArrayList<Integer> pics, String hit1, String hit2) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_FROM, typePicturePail);
        bundle.putIntegerArrayList(KEY_EG_PIC, pics);
        bundle.putString(KEY_HIT_1, hit1);
        bundle.putString(KEY_HIT_2, hit2);
        return bundle;
    }

    /**
     * Same keys as buildBundle plus the album selection limit read back into lineNums.
     */
    public static Bundle buildBundleWithLines(String title, int typePicturePail, ArrayList<Integer> pics, String hit1, String hit2, int lineNums) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putInt(KEY_FROM, typePicturePail);
        bundle.putIntegerArrayList(KEY_EG_PIC, pics);
        bundle.putString(KEY_HIT_1, hit1);
        bundle.putString(KEY_HIT_2, hit2);
        bundle.putInt(KEY_PIC_LINE_NUMS, lineNums);
        return bundle;
    }

    /**
     * With no extras at all every field keeps its default, which means scan type, empty title, no
     * example images and a limit of 3. getString may store null into title, hit1 and hit2, and
     * initTexts handles that with TextUtils.isEmpty.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        fromType = bundle.getInt(KEY_FROM);
        title = bundle.getString(KEY_TITLE);
        egPicList = bundle.getIntegerArrayList(KEY_EG_PIC);
        hit1 = bundle.getString(KEY_HIT_1);
        hit2 = bundle.getString(KEY_HIT_2);
        lineNums = bundle.getInt(KEY_PIC_LINE_NUMS, 3);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_common_create;
    }

    @Override
    public void initEventAndData() {
        initTypeConfig();
        // While the user drags the compare divider, the "after" label follows it, offset by the
        // drag distance dx.
        compareImageView.setDragMoveListener(dx -> setArrowMarginStart(dx));
        // The starting label position comes from the compare view's getOldreswith value, read 200
        // ms later instead of at once.
        afterRepairView.postDelayed(() -> resetArrowMargin(), 200L);
        initTexts();
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.bg_app, R.color.bg_app);
        // The Bundle must be read before initViews and before initEventAndData, since every later
        // step depends on fromType and the example list.
        getBundleData();
        initViews();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new PicCommonPresenter();
        }
    }

    /**
     * Maps fromType to the label text, the server check id, the analytics label and two counters
     * read from preferences with default 0. The counters are cast from the returned value to int,
     * so each preference must hold an integer. For example fromType 2 gives checkTypeId 114 and
     * reads the two add-color keys.
     */
    public final void initTypeConfig() {
        switch (fromType) {
            case 0:
                typeName = "扫描";
                checkTypeId = 112;
                umengTitle = "引导弹窗-照片扫描";

                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_scan", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_scan", 0);
                break;
            case 2:
                typeName = "上色";
                checkTypeId = 114;
                umengTitle = "引导弹窗-照片上色";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_add_color", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_add_color", 0);
                break;
            case 1:
                typeName = "恢复";
                checkTypeId = 113;
                umengTitle = "引导弹窗-照片修复";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_repair", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_repair", 0);
                break;

            case 4:
                typeName = "处理";
                checkTypeId = 115;
                umengTitle = "引导弹窗-照片去雾";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_add_dehaze", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_add_dehaze", 0);
                break;
            case 5:
                typeName = "处理";
                checkTypeId = 116;
                umengTitle = "引导弹窗-图像对比度增强";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_add_contrasenhance", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_add_contrasenhance", 0);
                break;
            case 7:
                typeName = "恢复";
                checkTypeId = 117;
                umengTitle = "引导弹窗-拉伸图像恢复";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_ls_recover", 0);
                freeCount = (int) AccountSaver.getPref("type_type_pic_ls_recover", 0);
                break;
            case 8:
                typeName = "恢复";
                checkTypeId = 118;
                umengTitle = "引导弹窗-照片划痕恢复";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_scratch", 0);
                freeCount = (int) AccountSaver.getPref("type_type_pic_scratch", 0);
                break;
            case 9:
                typeName = "处理";
                checkTypeId = 119;
                umengTitle = "引导弹窗-夜景去噪";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_night_denoise", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_night_denoise", 0);
                break;
            case 10:
                typeName = "恢复";
                checkTypeId = 120;
                umengTitle = "引导弹窗-超清人脸";

                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_hd_face", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_hd_face", 0);

                break;
            case 11:
                typeName = "处理";
                checkTypeId = 121;
                umengTitle = "引导弹窗-图像风格转换";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_style_trans", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_style_trans", 0);
                break;
            case 12:
                typeName = "处理";
                checkTypeId = 122;
                umengTitle = "引导弹窗-照片漫画风";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_cartoon", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_cartoon", 0);
                break;
            case 14:
                typeName = "处理";
                umengTitle = "引导弹窗-人像分割";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_portrait", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_portrait", 0);
                break;
            case 15:
                typeName = "处理";
                checkTypeId = 125;
                umengTitle = "引导弹窗-风景动植物修复";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_scenery", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_scenery", 0);
                break;
            case 17:
                typeName = "处理";
                checkTypeId = 126;
                umengTitle = "引导弹窗-美颜";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_beauty", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_beauty", 0);
                break;
            case 18:
                typeName = "处理";
                umengTitle = "引导弹窗-色彩增强";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_enhance_color", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_enhance_color", 0);
                break;
            case 19:
                typeName = "处理";
                checkTypeId = 128;
                umengTitle = "引导弹窗-无损放大";
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_beauty", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_bigger", 0);
                break;
            case 20:
                typeName = "处理";
                umengTitle = "引导弹窗-ocr扫描";
                // This type reads no preferences and uses fixed counts of 500.
                monthFreeCount = 500;
                freeCount = 500;
                break;
            default:
                // unknown types fall back to the scan counters
                monthFreeCount = (int) AccountSaver.getPref("type_month_pic_scan", 0);
                freeCount = (int) AccountSaver.getPref("type_pic_scan", 0);
                break;
        }

    }

    @Override
    public void showRegisterReadWritePermissionsSuccess() {
        // The storage permission result leads straight into the presenter's repair flow.
        mPresenter.startRepair();
    }

    /**
     * Binds views and wires one click listener, this activity, to the back button, submit and the
     * three thumbnail rows; onClick tells them apart by view id.
     */
    public final void initViews() {
        titleView = findViewById(R.id.tv_navigation_bar_center);
        backButton = findViewById(R.id.iv_navigation_bar_left);
        compareImageView = findViewById(R.id.iv_compare);
        beforeRepairView = findViewById(R.id.tv_before_repair);
        afterRepairView = findViewById(R.id.tv_after_repair);
        arrow1 = findViewById(R.id.iv_sanjiao1);
        arrow2 = findViewById(R.id.iv_sanjiao2);
        arrow3 = findViewById(R.id.iv_sanjiao3);
        thumbContainer = findViewById(R.id.ll_container_thumb);
        img1 = findViewById(R.id.iv_img1);
        img2 = findViewById(R.id.iv_img2);
        img3 = findViewById(R.id.iv_img3);
        submitButton = findViewById(R.id.btn_submit);
        des1View = findViewById(R.id.tv_des1);
        des2View = findViewById(R.id.tv_des2);

        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        findViewById(R.id.ll_img1).setOnClickListener(this);
        findViewById(R.id.ll_img2).setOnClickListener(this);
        findViewById(R.id.ll_img3).setOnClickListener(this);
    }

    /**
     * Shifts the "after" label so it sits 10 dp to the right of the current divider offset; for a
     * drag offset of 300 px on a density where 10 dp is 30 px, the margin becomes 330 px.
     */
    private void setArrowMarginStart(float start) {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) afterRepairView.getLayoutParams();
        layoutParams.setMarginStart((int) (start + DensityUtils.dp2px(10.0F)));
        afterRepairView.setLayoutParams(layoutParams);
    }

    /**
     * Same 10 dp offset as setArrowMarginStart, measured from the compare view's getOldreswith
     * value instead of a drag offset.
     */
    private void resetArrowMargin() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) afterRepairView.getLayoutParams();
        layoutParams.setMarginStart(compareImageView.getOldreswith() + DensityUtils.dp2px(10.0F));
        afterRepairView.setLayoutParams(layoutParams);
    }

    /**
     * Clears all three arrow markers and thumbnail backgrounds before marking the chosen one, so
     * exactly one thumbnail is highlighted after each call.
     */
    public final void highlightThumb(ImageView activeArrow, ImageView activeBorder) {
        arrow1.setVisibility(View.INVISIBLE);
        arrow2.setVisibility(View.INVISIBLE);
        arrow3.setVisibility(View.INVISIBLE);

        img1.setBackgroundResource(R.color.bg_app);
        img2.setBackgroundResource(R.color.bg_app);
        img3.setBackgroundResource(R.color.bg_app);

        activeArrow.setVisibility(View.VISIBLE);
        activeBorder.setBackgroundResource(R.color.blue);
    }

    /**
     * position is 1-based and chooses a pair from egPicList; an empty or null list leaves the view
     * untouched.
     */
    public final void showComparison(int position) {
        if (ListUtils.isEmpty(egPicList)) {
            return;
        }
        // With a single pair there is nothing to choose, so the thumbnail row is hidden.
        if (egPicList.size() == 2) {
            compareImageView.setCompareImages(egPicList.get(1), egPicList.get(0));
            thumbContainer.setVisibility(View.GONE);
        } else if (egPicList.size() == 4) {
            if (position == 1) {
                compareImageView.setCompareImages(egPicList.get(1), egPicList.get(0));
                highlightThumb(arrow1, img1);
            } else {
                compareImageView.setCompareImages(egPicList.get(3), egPicList.get(2));
                highlightThumb(arrow2, img2);
            }
            thumbContainer.setVisibility(View.VISIBLE);
            img1.setImageResource(egPicList.get(0));
            img2.setImageResource(egPicList.get(2));
        } else {
            if (position == 1) {
                compareImageView.setCompareImages(egPicList.get(1), egPicList.get(0));
                highlightThumb(arrow1, img1);
            } else if (position == 2) {
                compareImageView.setCompareImages(egPicList.get(3), egPicList.get(2));
                highlightThumb(arrow2, img2);
            } else {
                compareImageView.setCompareImages(egPicList.get(5), egPicList.get(4));
                highlightThumb(arrow3, img3);
            }
            thumbContainer.setVisibility(View.VISIBLE);
            img1.setImageResource(egPicList.get(0));
            img2.setImageResource(egPicList.get(2));
            img3.setImageResource(egPicList.get(4));
        }

    }

    @Override
    public void onClick(View view) {
        // A click that isFastRepeatClick reports as a repeat is dropped, which keeps a double tap
        // from starting submit twice.
        if (isFastRepeatClick()) {
            return;
        }

        if (view.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if (view.getId() == R.id.btn_submit) {//提交
            // Type 20 may run without an account; every other type sends a logged-out user to
            // login and does not call submit.
            if (fromType != 20 && !UserManager.isLoggedIn()) {
                startActivity(LoginActivity.class);
                return;
            }
            mPresenter.submit();
        } else if (view.getId() == R.id.ll_img1) {
            showComparison(1);
        } else if (view.getId() == R.id.ll_img2) {
            showComparison(2);
        } else if (view.getId() == R.id.ll_img3) {
            showComparison(3);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here, and returning true consumes it so
        // the default key handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {
        // Re-reads the type settings so the counters reflect any values stored in preferences
        // since the screen opened.
        initTypeConfig();

    }

    /**
     * Album flow used by type 20 only; just the first selected file is used even though up to four
     * can be picked.
     */
    public final void openAlbum() {
        Album.image(this)
                .multipleChoice()
                .selectCount(4)
                .onResult(albumFiles -> {
                    String oldPath = albumFiles.get(0).getPath();
                    if (!FileUtils.isFileExists(oldPath)) {
                        ToastUtils.showToast("图片异常");
                        return;
                    }
                    // The picked file is copied to a temporary path, and that copy is passed on,
                    // so the editor works on the copy rather than the file in the gallery.
                    String temp = FileNameUtil.tmpImageFilePath();
                    FileUtils.copyFile(oldPath, temp);
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_from", 20);
                    // Document id -1 and the PicBean built from the temp path are what
                    // EditPicActivity receives for this single-image edit.
                    bundle.putLong("key_document_id", -1L);
                    bundle.putString("key_path_data", JsonUtils.toJson(new PicBean(temp, temp, null, 1)));
                    Intent intent = new Intent(this, EditPicActivity.class);
                    intent.putExtras(bundle);
                    // Request code 1001 identifies this editor launch when a result comes back.
                    startActivityForResult(intent, 1001);
                })
                .start();
    }

    @Override
    public void showRegisterCameraPermissionsSuccess() {
        if (fromType == 20) {
            openAlbum();
            return;
        }

        if (UserManager.isLoggedIn()) {
            mPresenter.loadCheckStandard("" + checkTypeId);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /**
     * Depends on typeName from initTypeConfig; the before/after labels and the submit text are
     * built by joining it with fixed suffix and prefix characters.
     */
    public final void initTexts() {
        titleView.setText(title);
        showComparison(1);
        beforeRepairView.setText(typeName + "前");
        afterRepairView.setText(typeName + "后");
        submitButton.setText("开始" + typeName);
        // An empty or missing hint hides its text view rather than showing a blank line.
        if (!TextUtils.isEmpty(hit1)) {
            des1View.setText(hit1);
        } else {
            des1View.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(hit2)) {
            des2View.setText(hit2);
        } else {
            des2View.setVisibility(View.GONE);
        }
    }

    /**
     * The dialog is created once and reused, and its listener is set again on every call.
     * Confirming opens ComboActivity with the back flag and logs the VIP guide event.
     */
    public final void showRepairGuideDialog() {
        if (repairGuideDialog == null) {
            repairGuideDialog = new RepairGuideDialog(mActivity, "引导弹框_照片修复");
        }
        repairGuideDialog.setOnDialogClickListener(new RepairGuideDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                startActivity(ComboActivity.class, ComboActivity.buildBackBundle(true));
                UmengEventUtil.onEvent(PicCommonCreateActivity.this, "Um_Event_VipGuide", "Um_Key_ClickPosition", umengTitle);
            }

            @Override
            public void cancel() {
            }
        });
        repairGuideDialog.show();
    }

    @Override
    public void showToast2(String data) {
        if (TextUtils.isEmpty(data)) {
            FileNameUtils.goToMarket(mActivity);
        } else {
            ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("", data);
            clipboardManager.setPrimaryClip(clipData);
            FileNameUtils.goToMarket(mActivity);
        }
    }

    @Override
    public void showCheckStandardSuccess(CheckStandardBean data) {
        if (UserManager.isVip() && getPackageName().equals("com.gteam.datarec.recover")) {
            openScanAlbum();
            return;
        }
        if (UserManager.isMonthVip() || UserManager.isYearVip()) {
            openScanAlbum();
        } else {
            showVipDialog(true, data);
        }
    }

    @Override
    public void showCheckStandardFail(CheckStandardBean data) {
        if (UserManager.isVip() && getPackageName().equals("com.gteam.datarec.recover")) {
            openScanAlbum();
            return;
        }
        showVipDialog(false, data);
    }

    /**
     * Reuses one dialog instance, refreshing its texts from the check result on every call. data
     * must be non-null, since four of its getters are called here. "Try" dismisses and opens the
     * album, "open VIP" dismisses, opens ComboActivity and logs the event, and "close" only
     * dismisses.
     */
    public final void showVipDialog(boolean show, CheckStandardBean data) {
        if (vipDialog == null) {
            vipDialog = new VipOpenDialog(mActivity);
        }
        vipDialog.updateTexts(show, data.getTry_hint(), data.getVip_hint(), data.getTry_btn(), data.getOpenvip_btn());
        vipDialog.setOnDialogClickListener(new VipOpenDialog.DialogClickListener() {
            @Override
            public void onTry() {
                vipDialog.dismiss();
                openScanAlbum();
            }

            @Override
            public void onOpenVip() {
                vipDialog.dismiss();
                startActivity(ComboActivity.class, ComboActivity.buildBackBundle(true));
                UmengEventUtil.onEvent(PicCommonCreateActivity.this, "Um_Event_VipGuide", "Um_Key_ClickPosition", umengTitle);
            }

            @Override
            public void close() {
                vipDialog.dismiss();
            }
        });
        vipDialog.show();
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        if (errorMessage.equals(PicCommonCreateActivity.class.getSimpleName())) {
            finish();
        }
    }

    /**
     * Picks up to lineNums images but passes on only the first path, unchanged and not copied,
     * together with fromType to PicScanNewActivity.
     */
    public final void openScanAlbum() {
        Album.image(this)
                .multipleChoice()
                .selectCount(lineNums)
                .onResult(albumFiles -> {
                    String oldPath = albumFiles.get(0).getPath();
                    // A missing file ends the flow with a toast and no navigation.
                    if (!FileUtils.isFileExists(oldPath)) {
                        ToastUtils.showToast("图片异常");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_from", fromType);
                    bundle.putString("key_path_data", oldPath);
                    startActivity(PicScanNewActivity.class, bundle);
                })
                .start();
    }
}
