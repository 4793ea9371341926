/*
 * Screen that lets the user pick one picture, then shows it scaled to a fixed width along with its
 * pixel and 300-dpi print size. The right navigation button or showRegisterWritePermissionsSuccess
 * opens the album; the first chosen file is decoded and passed to the presenter's cropAndSave.
 * showFile fills in the preview, records srcImagePath and reveals the right button. The cropMode
 * field, set by the two crop buttons, decides whether the right button opens the album or
 * CropPicDiyActivity. The crop-size button refuses to continue until showFile has set a path.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.CropPicPresenter;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.ListUtils;
import androidx.annotation.Nullable;
import com.prirara.identification.photo.idphoto.PhotoSizeContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ResourceRequestListener;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片裁剪和尺寸调整
 */
public class CropPicCreateActivity extends BaseActivity<CropPicPresenter> implements PhotoSizeContract.SizeView {

    /**
     * The generated binding assigns these views after the layout is inflated and sets them back to
     * null in unbind.
     */
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.tv_navigation_bar_right)
    public TextView tvNavigationBarRight;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_hit)
    public TextView tvHit;
    @BindView(R.id.ll_no_pic)
    public LinearLayout llNoPic;

    @BindView(R.id.tv_w_px)
    public TextView tvWPx;
    @BindView(R.id.tv_w_mm)
    public TextView tvWMm;
    @BindView(R.id.tv_h_px)
    public TextView tvHPx;
    @BindView(R.id.tv_h_mm)
    public TextView tvHMm;
    @BindView(R.id.ll_diy)
    public LinearLayout llDiy;

    /**
     * Assigned only in showFile; an empty or null value makes the crop-size button show a toast
     * instead of opening CropPicActivity.
     */
    public String srcImagePath;
    public boolean hasImage;

    /**
     * Mode 1 sends the right button to the album and any other value sends it to
     * CropPicDiyActivity; tv_crop_size sets 1 and tv_crop_diy sets 2.
     */
    public int cropMode = 1;

    public CropPicCreateActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_pic_create;
    }

    @Override
    public void initEventAndData() {
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        tvNavigationBarCenter.setText("裁剪");
        // The right button starts with no text; showFile makes it visible once a picture has
        // loaded.
        tvNavigationBarRight.setText("");
    }

    @Override
    public void inject() {
        // A presenter is created here only when none has been supplied already, so an existing one
        // is kept.
        if (mPresenter == null) {
            mPresenter = new CropPicPresenter();
        }
    }


    @OnClick({R.id.iv_navigation_bar_left,
            R.id.tv_navigation_bar_right,
            R.id.ll_no_pic,
            R.id.tv_crop_size,
            R.id.tv_crop_diy
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_no_pic:
                // A tap on the empty-picture placeholder is passed to the presenter together with
                // the tapped view.
                mPresenter.onSaveClick(view);
                break;
            case R.id.tv_navigation_bar_right:
                // 模式 1 打开相册选图，否则进入自定义裁剪
                if (cropMode == 1) {
                    openAlbum();
                } else {
                    startActivity(CropPicDiyActivity.class);
                }
                break;
            case R.id.tv_crop_diy:
                // After this, the next right-button tap opens CropPicDiyActivity instead of the
                // album, and the button now reads "下一步".
                cropMode = 2;
                tvNavigationBarRight.setText("下一步");
                break;
            case R.id.tv_crop_size:
                // TextUtils.isEmpty is true for both null and "", so before showFile runs this
                // branch returns early and leaves cropMode unchanged.
                if (TextUtils.isEmpty(srcImagePath)) {
                    showToast("请先选择图片！");
                    return;
                }
                cropMode = 1;

                // The chosen picture's path is handed to CropPicActivity through the value built
                // by its newInstance.
                startActivity(CropPicActivity.class, CropPicActivity.newInstance(srcImagePath));
                break;
        }
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {
        // Once the write permission is reported as granted, the album opens directly.
        openAlbum();
    }

    /**
     * 选择一张图片
     */
    public final void openAlbum() {
        // Multiple choice is enabled and the camera is disabled, but handleSelectedImages uses
        // only the first file in the result.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .onResult(result -> handleSelectedImages(result))
                .onCancel(message -> logError(message))
                .start();
    }

    /**
     * 在 {@link #openAlbum()} 执行相册时有报错产生时执行该方法
     *
     * @param message 相册组件报错信息
     */
    public static void logError(String message) {
    }

    /**
     * 处理选择的图片
     */
    private void handleSelectedImages(ArrayList<AlbumFile> result) {
        // An empty selection leads to a toast instead of a call to the presenter.
        if (!ListUtils.isEmpty(result)) {
            AlbumFile albumFile = result.get(0);
            albumFile.getPath();

            // The file is decoded into a bitmap and then into a byte array, and both go to
            // cropAndSave together with the value readPictureDegree reads from the same path.
            mPresenter.cropAndSave(BitmapUtils.toByteArray(BitmapUtils.getBitmap(albumFile.getPath())), BitmapUtils.readPictureDegree(albumFile.getPath()));
        } else {
            showToast("图片异常");
        }
    }

    @Override
    public void showSizes(List<PhotoSizeBean> imageSizeBeanList) {

    }

    @Override
    public void showSizeList(List<PhotoSizeBean> data) {

    }

    @Override
    public void showResult(PhotoResultBean result) {

    }

    @Override
    public void showLoading2() {

    }

    @Override
    public void showError2(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Runs with the saved file: it stores its source path, previews it, prints its size and swaps
     * the placeholder for the image.
     */
    @Override
    public void showFile(FileBean bean) {
        srcImagePath = bean.getSrcImgPath();
        Glide.with(this).load(srcImagePath)
                .listener(new ResourceRequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The preview is 190 dp wide and its height keeps the picture's aspect
                        // ratio with integer division; a 570 px width for a 600×800 picture gives
                        // 570 × 800 / 600 = 760 px.
                        int width = DensityUtils.dp2px(190.0F);
                        int height = width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();

                        ViewGroup.LayoutParams lp = ivPhoto.getLayoutParams();
                        lp.width = width;
                        lp.height = height;
                        ivPhoto.setLayoutParams(lp);
                        // Returning false lets Glide still put the drawable into ivPhoto after the
                        // layout params change.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide's own default.
                        return false;
                    }
                })
                .into(ivPhoto);

        // Element 0 is the width and element 1 the height, read from the file at srcImagePath.
        int[] sizes = ImageUtils.getSize(srcImagePath);

        tvWPx.setText(sizes[0]+"px");
        tvHPx.setText(sizes[1]+"px");

        // Millimetres are the print size at 300 dpi, rounded: 500 px shows 42mm, and 333 px shows 28mm.
        tvWMm.setText(Math.round(sizes[0] * 25.4 / 300)+"mm");
        tvHMm.setText(Math.round(sizes[1] * 25.4 / 300)+"mm");

        // Hiding the placeholder also removes its click target, so the presenter's onSaveClick can
        // no longer be reached from it.
        llNoPic.setVisibility(View.GONE);
        tvNavigationBarRight.setVisibility(View.VISIBLE);
    }
}
