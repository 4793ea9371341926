/*
 * Resizes an ID photo to a chosen print resolution and a file-size window. Tapping the empty
 * placeholder asks the presenter to start (login is required). Its permission callback opens a
 * single-image album picker, and the picked bitmap's bytes go to the presenter. The presenter
 * calls back loadSourceImage to show the photo and its dimensions. Save validates the min/max KB
 * fields, shows a blocking ad popup and sends srcImgPath plus the selected dpi to
 * uploadAndProcess. onPhotoResult then saves the returned URL, and onSaveSuccess shows a dialog.
 * dpi and srcImgPath are the state shared between selection and saving.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import com.prirara.identification.photo.idphoto.DensityUtils;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.yanzhenjie.album.Album;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.IdPhotoContract;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter7;
import com.prirara.identification.photo.idphoto.ListUtils;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ResourceRequestListener;
import com.prirara.identification.photo.idphoto.SaveSuccessDialog;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChangeSizeActivity extends BaseActivity<IdPhotoPresenter7> implements IdPhotoContract.IIdPhotoView {
    @BindView(R.id.tv_navigation_bar_right)
    public TextView tvNavigationBarRight;
    // 控件引用
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_w_px)
    public TextView tvWPx;
    @BindView(R.id.tv_h_px)
    public TextView tvHPx;
    @BindView(R.id.tv_w_mm)
    public TextView tvWMm;
    @BindView(R.id.tv_h_mm)
    public TextView tvHMm;
    @BindView(R.id.ll_no_pic)
    public LinearLayout llNoPic;
    @BindView(R.id.et_size_min)
    public EditText etSizeMin;
    @BindView(R.id.et_size_max)
    public EditText etSizeMax;
    @BindView(R.id.tv_hit)
    public TextView tvHit;
    @BindView(R.id.tv_file_size)
    public TextView tvFileSize;
    @BindView(R.id.tv_dp72_1)
    public TextView tvDp721;
    @BindView(R.id.tv_dp96_1)
    public TextView tvDp961;
    @BindView(R.id.tv_dp150_1)
    public TextView tvDp1501;
    @BindView(R.id.tv_dp300_1)
    public TextView tvDp3001;
    @BindView(R.id.tv_dp72_2)
    public TextView tvDp722;
    @BindView(R.id.tv_dp96_2)
    public TextView tvDp962;
    @BindView(R.id.tv_dp150_2)
    public TextView tvDp1502;
    @BindView(R.id.tv_dp300_2)
    public TextView tvDp3002;
    @BindView(R.id.iv_dot_72)
    public ImageView ivDot72;
    @BindView(R.id.iv_dot_96)
    public ImageView ivDot96;
    @BindView(R.id.iv_dot_150)
    public ImageView ivDot150;
    @BindView(R.id.iv_dot_300)
    public ImageView ivDot300;
    @BindView(R.id.img_line1)
    public ImageView imgLine1;
    @BindView(R.id.img_line2)
    public ImageView imgLine2;
    @BindView(R.id.img_line3)
    public ImageView imgLine3;
    @BindView(R.id.img_line4)
    public ImageView imgLine4;
    @BindView(R.id.img_line5)
    public ImageView imgLine5;
    @BindView(R.id.img_line6)
    public ImageView imgLine6;
    @BindView(R.id.img_line7)
    public ImageView imgLine7;
    @BindView(R.id.img_line8)
    public ImageView imgLine8;
    @BindView(R.id.img_line9)
    public ImageView imgLine9;
    @BindView(R.id.img_line10)
    public ImageView imgLine10;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;

    /**
     * Holds the ten progress segments in on-screen order. initEventAndData must fill it before
     * updateLineProgress runs, because that method indexes it by position.
     */
    public List<ImageView> lineImages = new ArrayList<>();
    public SaveSuccessDialog saveDialog;
    /**
     * Set only in loadSourceImage and read when Save is pressed.
     */
    public String srcImgPath;
    /**
     * The resolution sent with the upload. It is one of 72, 96, 150 or 300 and defaults to 72.
     */
    public int dpi = 72;
    public IdcMakingAdPopup adPopup;

    @Override
    public void initEventAndData() {
        // 初始化数据
        lineImages.add(imgLine1);
        lineImages.add(imgLine2);
        lineImages.add(imgLine3);
        lineImages.add(imgLine4);
        lineImages.add(imgLine5);
        lineImages.add(imgLine6);
        lineImages.add(imgLine7);
        lineImages.add(imgLine8);
        lineImages.add(imgLine9);
        lineImages.add(imgLine10);
        dpi = 72;
        // updateLineProgress hides every upper label, so re-showing the 72 label has to come after
        // this call.
        updateLineProgress(1);
        tvDp721.setVisibility(View.VISIBLE);
        tvDp722.setVisibility(View.INVISIBLE);
        resetDots();
        ivDot72.setImageResource(R.mipmap.dot_w);
        tvHit.setVisibility(View.GONE);
        // The popup is built once here and reused by every save.
        initAdPopup();
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        tvNavigationBarCenter.setText("改大小");
        tvNavigationBarRight.setText("保存");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_size;
    }

    @Override
    public void inject() {
        // Keeps an existing presenter instead of replacing it.
        if (mPresenter == null)
            mPresenter = new IdPhotoPresenter7();
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_navigation_bar_right, R.id.ll_dp72, R.id.ll_dp96, R.id.ll_dp150, R.id.ll_dp300, R.id.ll_no_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_navigation_bar_right:
                if (TextUtils.isEmpty(etSizeMin.getText().toString())) {
                    showToast("请输入最小文件大小");
                    return;
                }
                if (TextUtils.isEmpty(etSizeMax.getText().toString())) {
                    showToast("请输入最大文件大小");
                    return;
                }
                // Both fields are parsed as KB integers. For example, min 3 is rejected with a
                // toast, while min 10 and max 50 pass on to the upload.
                int sizeMin = Integer.valueOf(etSizeMin.getText().toString());
                int sizeMax = Integer.valueOf(etSizeMax.getText().toString());
                if (sizeMin < 5) {
                    showToast("文件大小请大于5KB");
                    return;
                }
                if (sizeMax > 300) {
                    showToast("文件大小请小于300KB");
                    return;
                }
                // Shows the non-dismissable popup before the request starts; dismissAdPopup is the
                // only path here that closes it.
                showAdPopupIfHidden();
                mPresenter.uploadAndProcess(srcImgPath, dpi, sizeMin, sizeMax);
                break;
            case R.id.ll_no_pic:
                // A signed-out user is sent to login, and the presenter is not called.
                if (UserManager.isLoggedIn()) {
                    mPresenter.onSaveClick(view);
                } else {
                    startActivity(LoginActivity.class);
                }
                break;
            // Each resolution maps to a number of filled segments: 72→1, 96→4, 150→7 and 300→10.
            // Dots to the left of the choice turn red, the chosen dot turns white and the rest
            // stay gray after resetDots.
            case R.id.ll_dp72:
                dpi = 72;
                updateLineProgress(1);
                tvDp721.setVisibility(View.VISIBLE);
                tvDp722.setVisibility(View.INVISIBLE);
                resetDots();
                ivDot72.setImageResource(R.mipmap.dot_w);
                break;
            case R.id.ll_dp96:
                dpi = 96;
                updateLineProgress(4);
                tvDp961.setVisibility(View.VISIBLE);
                tvDp962.setVisibility(View.INVISIBLE);
                resetDots();
                ivDot96.setImageResource(R.mipmap.dot_w);
                ivDot72.setImageResource(R.drawable.dot_red);
                break;
            case R.id.ll_dp150:
                dpi = 150;
                updateLineProgress(7);
                tvDp1501.setVisibility(View.VISIBLE);
                tvDp1502.setVisibility(View.INVISIBLE);
                resetDots();
                ivDot150.setImageResource(R.mipmap.dot_w);
                ivDot72.setImageResource(R.drawable.dot_red);
                ivDot96.setImageResource(R.drawable.dot_red);
                break;
            case R.id.ll_dp300:
                dpi = 300;
                updateLineProgress(10);
                tvDp3001.setVisibility(View.VISIBLE);
                tvDp3002.setVisibility(View.INVISIBLE);
                resetDots();
                ivDot300.setImageResource(R.mipmap.dot_w);
                ivDot72.setImageResource(R.drawable.dot_red);
                ivDot96.setImageResource(R.drawable.dot_red);
                ivDot150.setImageResource(R.drawable.dot_red);
                break;
        }
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View v) {
        openAlbumPicker();
    }

    @Override
    public void loadSourceImage(FileBean fileBean) {
        srcImgPath = fileBean.getSrcImgPath();
        Glide.with(this)
                .load(srcImgPath)
                .listener(new ResourceRequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The displayed width is fixed at 190dp and the height keeps the aspect
                        // ratio with integer division. For example, a 413×531 image at a width of
                        // 570px gives 570*531/413 = 732px.
                        int viewWidth = DensityUtils.dp2px(ChangeSizeActivity.this, 190.0F);
                        int imageWidth = resource.getIntrinsicWidth();
                        int imageHeight = resource.getIntrinsicHeight();
                        int viewHeight = imageHeight * viewWidth / imageWidth;
                        ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
                        layoutParams.width = viewWidth;
                        layoutParams.height = viewHeight;
                        ivPhoto.setLayoutParams(layoutParams);
                        // Returning false lets Glide still put the drawable into ivPhoto after the
                        // size change.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's default behaviour.
                        return false;
                    }
                })
                .into(ivPhoto);
        // Reads the pixel size from the file itself, with width at index 0 and height at index 1.
        int[] bitlen = ImageUtils.getSize(srcImgPath);
        tvWPx.setText(bitlen[0] + "px");
        tvHPx.setText(bitlen[1] + "px");
        // Millimetres are the print size at 300 dpi, rounded: 413px shows 35mm.
        tvWMm.setText(Math.round(bitlen[0] * 25.4 / 300) + "mm");
        tvHMm.setText(Math.round(bitlen[1] * 25.4 / 300) + "mm");
        llNoPic.setVisibility(View.GONE);
        tvNavigationBarRight.setVisibility(View.VISIBLE);
        // The file length is in bytes and is formatted by DensityUtils.formatFileSize with the
        // argument 1.
        tvFileSize.setText("原始文件大小：" + DensityUtils.formatFileSize(new File(srcImgPath).length(), 1));
    }

    @Override
    public void dismissAdPopup() {
        // The null check covers a call before initAdPopup has run, and the isShowing check avoids
        // dismissing a popup that is already hidden.
        if (adPopup != null && adPopup.isShowing()) {
            adPopup.dismiss();
        }
    }

    public final void showAdPopupIfHidden() {
        if (adPopup != null && !adPopup.isShowing()) {
            adPopup.showPopupWindow();
        }
    }

    @Override
    public void scanMediaFile(String mergeSavePath) {
        // Asks the media scanner to index the saved file so it shows up in the gallery.
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(mergeSavePath))));
    }

    @Override
    public void onSaveSuccess() {
        showSaveDialog();
    }

    public final void updateLineProgress(int line) {
        for (ImageView imageView : lineImages) {
            // All ten segments are reset to gray first, so moving from 300 down to 72 leaves only
            // the first segment red. line must not exceed the list size, or get throws.
            imageView.setImageDrawable(new ColorDrawable(Color.parseColor("#E2E0E0")));
        }
        for (int i = 0; i < line; i++) {
            lineImages.get(i).setImageDrawable(new ColorDrawable(Color.parseColor("#FF3521")));
        }
        // Every upper label is hidden and every lower label shown; callers then reveal only the
        // selected resolution's upper label.
        tvDp721.setVisibility(View.INVISIBLE);
        tvDp722.setVisibility(View.VISIBLE);
        tvDp961.setVisibility(View.INVISIBLE);
        tvDp962.setVisibility(View.VISIBLE);
        tvDp1501.setVisibility(View.INVISIBLE);
        tvDp1502.setVisibility(View.VISIBLE);
        tvDp3001.setVisibility(View.INVISIBLE);
        tvDp3002.setVisibility(View.VISIBLE);
    }

    public final void initAdPopup() {
        if (adPopup == null) {
            adPopup = new IdcMakingAdPopup(this, 0);
            // Taps outside the popup do not close it, so it stays up until dismissAdPopup runs.
            adPopup.setOutSideDismiss(false);
        }
    }

    public final void resetDots() {
        ivDot72.setImageResource(R.drawable.dot_gray);
        ivDot96.setImageResource(R.drawable.dot_gray);
        ivDot150.setImageResource(R.drawable.dot_gray);
        ivDot300.setImageResource(R.drawable.dot_gray);
    }

    /**
     * 打开相册选择器
     */
    public final void openAlbumPicker() {
       // Allows one image, with no camera option, shown in a three-column grid.
       Album.image(this)
                .singleChoice()
                .camera(false)
                .columnCount(3)
                .onResult(ChangeSizeActivity.this::onAlbumResult)
                .onCancel(ChangeSizeActivity::onImagePathChosen)
                .start();
    }

    /**
     * 相册选择结果回调
     */
    private void onAlbumResult(ArrayList<AlbumFile> albumFiles) {
        // A null or empty result shows an error toast instead of calling the presenter.
        if (!ListUtils.isEmpty(albumFiles)) {
            AlbumFile file1 = albumFiles.get(0);
            String path1 = file1.getPath();
            // Only the first file is used. Its decoded bitmap is sent as bytes together with the
            // rotation read from the same path.
            mPresenter.processImage(BitmapUtils.toByteArray(BitmapUtils.getBitmap(path1)),
                    BitmapUtils.readPictureDegree(path1));
        } else {
            showToast("图片异常");
        }
    }

    /**
     * 相册未返回结果时的回调，不做处理
     */
    public static void onImagePathChosen(String path) {
    }

    /**
     * 显示保存对话框
     */
    public final void showSaveDialog() {
        // The dialog is created once, but its text and listener are set again on every call.
        if (saveDialog == null) {
            saveDialog = new SaveSuccessDialog(this);
        }
        saveDialog.setContent("已成功保存至相册或图库");
        saveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                // Confirm closes both the dialog and this screen, while cancel closes only the
                // dialog.
                saveDialog.dismissDialog();
                finish();
            }

            @Override
            public void onCancel() {
                saveDialog.dismissDialog();
            }
        });
        saveDialog.show();
    }

    @Override
    public void onPhotoResult(PhotoResultBean photoResultBean) {
        // Passes the processed image URL and the configured save location to the presenter.
        mPresenter.saveRegisterPhoto(photoResultBean.getUrl(), ConfigHolder.getSavePath());
    }
}
