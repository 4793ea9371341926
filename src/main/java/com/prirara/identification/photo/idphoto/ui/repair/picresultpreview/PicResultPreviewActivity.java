/*
 * Shows the result image of an operation and lets the user press and hold to compare it with the
 * source image, then share or save it. Intent extras supply a from-type, which is mapped to an
 * operation label, and a PicBean holding the source and result file paths. Saving goes through the
 * presenter, which reports back through showSavedPath. That callback marks the result saved,
 * requests a media scan, opens PicResultActivity and closes this screen. Leaving before saving
 * asks for confirmation, and onDestroy recycles both bitmaps and deletes both files.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picresultpreview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;

import com.blankj.utilcode.util.ImageUtils;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ShareUtils;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.repair.picresult.PicResultActivity;

import java.io.File;

public class PicResultPreviewActivity extends BaseActivity<SavePhotoActivity> implements SaveContract.SaveView, View.OnClickListener {

    public ImageView backIcon;
    public TextView rightText;
    public LinearLayout rightContainer;
    public TextView tagText;
    public ImageView cropImage;
    public LinearLayout shareContainer;
    public LinearLayout saveContainer;

    //from
    public int fromType = 0;
    /**
     * Holds the source and result file paths; onDestroy recycles and deletes only when this is
     * non-null.
     */
    public PicBean picBean;
    public static final String KEY_FROM = "key_from";
    public static final String KEY_PATH_DATA = "key_path_data";
    /**
     * Decoded source image, resized to the result's width and height unless fromType is 7.
     */
    public Bitmap srcBitmap;
    public Bitmap opBitmap;
    public String opLabel = "";//恢复、上色、扫描、处理
    public ConfirmDialog saveDialog;
    public ConfirmDialog exitDialog;

    /**
     * Set only in showSavedPath; while false, the back icon and the back key open the exit dialog
     * instead of finishing.
     */
    public boolean saved = false;



    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        // Extras are read before views are bound; initEventAndData later uses the picBean and
        // opLabel set here.
        getBundleData();
        initViews();
    }

    public final void getBundleData() {
        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is absent, which selects the scan label.
        fromType = extras.getInt(KEY_FROM);
        picBean = (PicBean) extras.getSerializable(KEY_PATH_DATA);
        // Example: 2 gives the colouring label, 1, 7, 8, 10 and 15 the restore label, 0 and 6 the
        // scan label, and any other value, such as 14, the generic label; the default's position
        // mid-switch does not change matching.
        switch (fromType) {
            case 2:
                opLabel = "上色";
                break;
            case 1:
            case 7:
            case 8:
            case 10:
            case 15:
                opLabel = "恢复";
                break;
            default:
                opLabel = "处理";
                break;
            case 0:
            case 6:
                opLabel = "扫描";
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_result_preview;
    }

    @Override
    public void initEventAndData() {
        srcBitmap = ImageUtils.getBitmap(picBean.getSrcPicPath());
        opBitmap = ImageUtils.getBitmap(picBean.getOpPicPath());


        // The result's dimensions are the target, so both images swap into cropImage at the same
        // size.
        if (fromType != 7) {
            srcBitmap = BitmapUtils.resizeBitmap(srcBitmap, opBitmap.getWidth(), opBitmap.getHeight());

        }
        cropImage.setImageBitmap(opBitmap);
        // The tag pairs the label with an "after" suffix; pressing switches it to a "before"
        // suffix.
        tagText.setText(opLabel + "后");

        //按下显示处理前，抬起显示处理后
        rightContainer.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    tagText.setText(opLabel + "前");
                    tagText.setTextColor(Color.WHITE);
                    cropImage.setImageBitmap(srcBitmap);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    tagText.setText(opLabel + "后");
                    tagText.setTextColor(Color.parseColor("#ffc600"));
                    cropImage.setImageBitmap(opBitmap);
                    break;
                }

                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    break;
            }
            return true;
        });

        // Same hold-to-compare behaviour on the image itself, so pressing either view shows the
        // source.
        cropImage.setOnTouchListener((view, motionEvent) -> {
            int action = motionEvent.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    tagText.setText(opLabel + "前");
                    tagText.setTextColor(Color.WHITE);
                    cropImage.setImageBitmap(srcBitmap);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    tagText.setText(opLabel + "后");
                    tagText.setTextColor(Color.parseColor("#ffc600"));
                    cropImage.setImageBitmap(opBitmap);
                    break;
                }

                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    break;
            }
            return true;
        });
    }

    @Override
    public void inject() {
        // An instance of SavePhotoActivity serves as this screen's presenter and receives the save
        // calls.
        if (mPresenter == null) mPresenter = new SavePhotoActivity();
    }

    @Override
    public void onClick(View view) {
        if (isFastRepeatClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_navigation_bar_left://退出
                // An unsaved result prompts before leaving; after a save the icon closes directly.
                if (!saved){
                    showExitDialog();
                }else {
                    finish();
                }

                break;
            case R.id.ll_container_share:
                // Shares the result file by its path, not the decoded bitmap.
                ShareUtils.shareImage(this, picBean.getOpPicPath());
                break;
            case R.id.ll_container_save:
                showSaveDialog();
                break;

        }
    }

    @Override
    public void onDestroy() {
        if (picBean != null) {
            // Recycled bitmaps can no longer be drawn, so this must stay in the last lifecycle
            // step; the two files are then deleted.
            srcBitmap.recycle();
            opBitmap.recycle();
            FileUtils.deleteFile(picBean.getSrcPicPath());
            FileUtils.deleteFile(picBean.getOpPicPath());
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Acts only on the key-down event and returns true, so the default back handling does
            // not also finish the screen.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (!saved){
                    showExitDialog();
                }else {
                    finish();
                }
                return true;
            }
        }


        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode, event);
    }

    public final void initViews() {
        backIcon = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        rightText = (TextView) findViewById(R.id.tv_navigation_bar_right);
        rightContainer = (LinearLayout) findViewById(R.id.ll_navigation_bar_right);
        tagText = (TextView) findViewById(R.id.tv_tag);
        cropImage = (ImageView) findViewById(R.id.iv_crop);
        shareContainer = (LinearLayout) findViewById(R.id.ll_container_share);
        saveContainer = (LinearLayout) findViewById(R.id.ll_container_save);
        backIcon.setOnClickListener(this);
        saveContainer.setOnClickListener(this);
        shareContainer.setOnClickListener(this);

    }

    public final void startPicResultActivity() {
        startActivity(PicResultActivity.class);

    }

    public final void showExitDialog() {
        // The dialog is built once and reused; the listener is set again on each show.
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog(mActivity,
                    "照片还未保存，确认退出吗？",
                    "取消", "确认"
            );
        }
        exitDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                finish();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
            }
        });
        exitDialog.show();
    }


    public final void showSaveDialog() {
        if (saveDialog == null) {
            saveDialog = new ConfirmDialog(mActivity,
                    "确认保存照片至相册吗？",
                    "取消", "确认"
            );
        }
        saveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                saveDialog.dismiss();
                // From-type 14 saves the decoded result bitmap; every other type passes the result
                // file path to the presenter instead.
                if (fromType == 14){
                    mPresenter.saveBitmap(opBitmap, ConfigHolder.getSavePath());
                }else {
                    mPresenter.saveFile(picBean.getOpPicPath(), ConfigHolder.getSavePath());
                }

            }

            @Override
            public void onCancel() {
                saveDialog.dismiss();
            }
        });
        saveDialog.show();
    }

    @Override
    public void showSavedPath(String path) {
        // Marked saved first, so the exit dialog no longer appears if the user leaves after this
        // point.
        saved = true;
        // Asks the media scanner to index the saved file so it appears in the gallery.
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));

        startPicResultActivity();
        finish();
    }

    @Override
    public void closeWithResult(String path) {
        // Finishes only when the given string equals this class's simple name; any other value is
        // ignored.
        if (path.equals(PicResultPreviewActivity.class.getSimpleName())) {
            finish();
        }
    }
}
