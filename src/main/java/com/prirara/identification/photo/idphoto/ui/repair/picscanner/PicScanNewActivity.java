/*
 * Lets the user adjust a crop quad on a photo loaded from a file path, then sends it to the
 * processing operation chosen by the launch extras. getBundleData maps the numeric source type to
 * a label for the confirm dialog and two type tags. initViews binds the crop view and buttons, and
 * initEventAndData shows the image with automatic detection turned off. The toggle asks the
 * presenter to detect corner points, and confirming sends the type, bitmap and crop points to the
 * presenter. showPicBean opens the result preview, posts finish events naming both create screens
 * and closes this one.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picscanner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.RotateBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CropImageView;

import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate.PicCommonCreateActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picresultpreview.PicResultPreviewActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picscancreate.PicScanCreateActivity;

/**
 * 扫描照片, 裁剪
 */
public class PicScanNewActivity extends BaseActivity<ScanRepairPresenter> implements PicScanContract.PicScanView, View.OnClickListener {
    public static final String KEY_FROM = "key_from";
    public static final String KEY_PATH_DATA = "key_path_data";

    public ImageView backButton;
    public CropImageView cropImageView;
    public LinearLayout rotateLeftContainer;
    public LinearLayout autoScanContainer;
    public ImageView autoScanIcon;
    public TextView autoScanText;
    public LinearLayout submitContainer;

    /**
     * fromType selects the operation. autoScanEnabled holds the toggle state and is written first
     * in both branches of setAutoScan.
     */
    public int fromType = 0;
    public boolean autoScanEnabled = true;
    public ConfirmDialog confirmDialog;
    /**
     * Replaced by the crop view's own points whenever auto scan is switched off.
     */
    public Point[] cropPoints = new Point[4];
    public String operationLabel = "";
    /**
     * These defaults match fromType 0 and 6, so an unlisted fromType keeps the scan tags and an
     * empty label.
     */
    public String typeTag = "type_pic_scan";
    public String monthTypeTag = "type_month_pic_scan";
    public String picPath;
    /**
     * originalBitmap is what the crop view shows and crops; currentBitmap is what the confirm step
     * submits.
     */
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;

    public final void getBundleData() {
        Bundle budnle = this.getIntent().getExtras();
        // Expects extras from the caller with the source type and image path. The path is decoded
        // at once into one bitmap, which both fields share until rotatePic runs.
        fromType = budnle.getInt(KEY_FROM);
        picPath = budnle.getString(KEY_PATH_DATA);
        originalBitmap = BitmapUtils.getBitmap(picPath);
        currentBitmap = originalBitmap;
        // Example: fromType 19 sets typeTag type_pic_bigger but reuses type 17's month tag,
        // type_month_pic_beauty. Types 0 and 6 share the scan label and tags.
        switch (fromType) {
            case 0:
            case 6:
                operationLabel = "扫描";
                typeTag = "type_pic_scan";
                monthTypeTag = "type_month_pic_scan";
                break;
            case 1:
                operationLabel = "恢复";
                typeTag = "type_pic_repair";
                monthTypeTag = "type_month_pic_repair";
                break;
            case 10:
                operationLabel = "恢复";
                typeTag = "type_pic_hd_face";
                monthTypeTag = "type_month_pic_hd_face";
                break;
            case 11:
                operationLabel = "处理";
                typeTag = "type_pic_style_trans";
                monthTypeTag = "type_month_pic_style_trans";
                break;
            case 7:
                operationLabel = "处理";
                typeTag = "type_type_pic_ls_recover";
                monthTypeTag = "type_month_pic_ls_recover";
                break;
            case 19:
                operationLabel = "处理";
                typeTag = "type_pic_bigger";
                monthTypeTag = "type_month_pic_beauty";
                break;
            case 18:
                operationLabel = "处理";
                typeTag = "type_pic_enhance_color";
                monthTypeTag = "type_month_pic_enhance_color";
                break;
            case 2:
                operationLabel = "上色";
                typeTag = "type_pic_add_color";
                monthTypeTag = "type_month_pic_add_color";
                break;
            case 4:
                operationLabel = "处理";
                typeTag = "type_pic_add_dehaze";
                monthTypeTag = "type_month_pic_add_dehaze";
                break;
            case 5:
                operationLabel = "处理";
                typeTag = "type_pic_add_contrasenhance";
                monthTypeTag = "type_month_pic_add_contrasenhance";
                break;
            case 17:
                operationLabel = "处理";
                typeTag = "type_pic_beauty";
                monthTypeTag = "type_month_pic_beauty";
                break;
            case 14:
                operationLabel = "处理";
                typeTag = "type_pic_portrait";
                monthTypeTag = "type_month_pic_portrait";
                break;
            default:
                break;
        }
    }

    @Override
    public void initEventAndData() {
        // The bitmap is handed to the view before the null check. On a failed load only the toast
        // follows, and the setup below is skipped.
        cropImageView.setImageBitmap(currentBitmap);
        if (originalBitmap == null) {
            showToast("获取待处理图片出错");
            return;
        }
        // Applies an empty point array, then switches auto scan off, which overwrites the label
        // that setCropPoints set. The screen therefore opens with auto off, and the first toggle
        // tap starts detection.
        setCropPoints(new Point[0]);
        setAutoScan(false);
        if (UserManager.isCheckMode()) {
            rotateLeftContainer.setVisibility(View.GONE);
        } else {
            rotateLeftContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        getBundleData();
        initViews();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new ScanRepairPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_scan;
    }

    @Override
    public void onClick(View v) {
        if (isFastRepeatClick()) {
            return;
        }
        if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
        } else if (v.getId() == R.id.ll_container_left90) {
            // The left-rotate container hands the crop view and the image path to the presenter.
            mPresenter.cropImage(cropImageView, picPath);
        } else if (v.getId() == R.id.ll_container_ts) {
            // Flips the current toggle state.
            setAutoScan(!autoScanEnabled);
        } else if (v.getId() == R.id.ll_container_submit) {
            showConfirmDialog();
        }
    }

    public final void setAutoScan(boolean checked) {
        // Turning on only records the state and starts detection on the view's bitmap. The label
        // changes later, when setCropPoints is called.
        if (checked) {
            autoScanEnabled = true;
            mPresenter.detectCornerPoints(cropImageView.getBitmap());
        } else {
            autoScanEnabled = false;
            // Turning off disables auto scan on the view, reloads the original bitmap and shows
            // the auto label. It then reads the view's own points into cropPoints and applies them
            // again.
            cropImageView.setAutoScanEnable(false);
            cropImageView.setImageToCrop(originalBitmap);
            autoScanText.setText("自动");
            autoScanIcon.setImageResource(R.mipmap.p_icon_auto);
            cropPoints = cropImageView.getCropPoints();
            cropImageView.setCropPoints(cropPoints);
        }
    }

    @Override
    public void setCropPoints(Point[] cropPoints) {
        // View callback: it reloads the original bitmap, shows the select-all label and applies
        // the given points.
        cropImageView.setImageToCrop(originalBitmap);
        autoScanText.setText("全选");
        autoScanIcon.setImageResource(R.mipmap.p_ic_op_nots);
        cropImageView.setCropPoints(cropPoints);
    }

    @Override
    public void savePicBean(PicBean picBean) {

    }

    @Override
    public void rotatePic(RotateBean rotateBean) {
        // The rotated bitmap becomes originalBitmap, while currentBitmap is read again from
        // picPath, so confirm submits the bitmap decoded from the file. The crop points come from
        // the rotation result.
        originalBitmap = rotateBean.getOpBitmap();
        cropImageView.setImageBitmap(originalBitmap);
        currentBitmap = BitmapUtils.getBitmap(picPath);
        Point[] points = rotateBean.getCropPoints();
        cropImageView.setCropPoints(points);
    }

    @Override
    public void showPicPath(String savePicPath) {

    }

    @Override
    public void showPicBean(PicBean picBean) {
        // Passes the source type and result bean on under the same keys this screen reads.
        Bundle bundle = new Bundle();
        bundle.putInt("key_from", fromType);
        bundle.putSerializable("key_path_data", picBean);
        startActivity(PicResultPreviewActivity.class, bundle);

        //finish此页面和创建页面
        EventBusHelper.getInstance()
                .post(new FinishActyEvent(PicCommonCreateActivity.class.getSimpleName()));
        EventBusHelper.getInstance()
                .post(new FinishActyEvent(PicScanCreateActivity.class.getSimpleName()));
        finish();
    }

    public final void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        cropImageView = (CropImageView) findViewById(R.id.iv_crop);
        rotateLeftContainer = (LinearLayout) findViewById(R.id.ll_container_left90);
        autoScanContainer = (LinearLayout) findViewById(R.id.ll_container_ts);
        autoScanIcon = (ImageView) findViewById(R.id.iv_ts);
        autoScanText = (TextView) findViewById(R.id.tv_ts);
        submitContainer = (LinearLayout) findViewById(R.id.ll_container_submit);

        backButton.setOnClickListener(this);
        rotateLeftContainer.setOnClickListener(this);
        autoScanContainer.setOnClickListener(this);
        submitContainer.setOnClickListener(this);
    }

    public final void showConfirmDialog() {
        // The message is built once, with the label already set by getBundleData; the listener is
        // replaced on each show.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(mActivity, "确认裁剪并" + operationLabel + "当前照片吗？", "取消", "确认");
        }
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismiss();
                // Sends the source type, the bitmap to process and the crop points read at the
                // moment of confirming.
                mPresenter.repairImage(fromType, currentBitmap, cropImageView.getCropPoints());
            }

            @Override
            public void onCancel() {
                confirmDialog.dismiss();
            }
        });
        confirmDialog.show();
    }

    @Override
    public void showError4(String pid) {
        // A non-empty pid is copied to the clipboard; the app market opens in both cases.
        if (TextUtils.isEmpty(pid)) {
            FileNameUtils.goToMarket(mActivity);
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", pid);
        clipboard.setPrimaryClip(clip);

        FileNameUtils.goToMarket(mActivity);
    }

    /**
     * Finish activity
     */
    @Override
    public void showMessage(String simpleName) {
        // Finishes only when the name equals this class's simple name.
        if (simpleName.equals(PicScanNewActivity.class.getSimpleName())) {
            finish();
        }
    }

}
