/*
 * Shows the specification of one ID photo size and a background colour grid, and starts making a
 * photo either from the camera screen or from a single album image. The size id comes from the
 * intent extras written by buildArgs. The presenter answers through the View callbacks:
 * showPhotoSize fills the text fields and colours, showBannerAds feeds the carousel, and the
 * permission callbacks resume the click that asked for them. A click first passes a repeat check
 * and a login gate, then a permission request, and only the permission callback opens the album or
 * the camera screen. photoSize must arrive before either path can build a photo.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.CheckStandardBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import com.bumptech.glide.Glide;
import com.yanzhenjie.album.Album;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ColorUtils;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter;
import com.prirara.identification.photo.idphoto.IdcCreateContract;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.IdcColorAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.yanzhenjie.album.AlbumFile;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class IdcCreateActivity extends BaseActivity<IdPhotoPresenter> implements IdcCreateContract.View {

    /**
     * Extras key written by buildArgs and read back by getBundleData, so both sides must use this
     * same constant.
     */
    public static final String KEY_CODE_ID = "key_code_id";

    //region 控件
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.tv_cycc)
    public TextView tvCycc;
    @BindView(R.id.tv_xscc)
    public TextView tvXscc;
    @BindView(R.id.tv_file_size)
    public TextView tvFileSize;
    @BindView(R.id.tv_fbl)
    public TextView tvFbl;
    @BindView(R.id.rv_color)
    public RecyclerView rvColor;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.btn_submit)
    public TextView btnSubmit;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.banner)
    public Banner banner;
    //endregion

    //region 变量
    public int codeId; //尺寸ID
    public IdcColorAdapter colorAdapter;

    //广告Popup
    public IdcMakingAdPopup makingAdPopup;
    /**
     * Absolute path of the file recorded in onPhotoFileReady; showIdPhotoV2 deletes it once the
     * generated photo arrives.
     */
    public String photoPath;
    /**
     * Stays null until showPhotoSize receives a non-null size. goToTakePicture checks for null,
     * while startMaking requires it to be set already.
     */
    public PhotoSizeBean photoSize;
    /**
     * True between onPause and onResume, so resumePendingSubmit does not open the camera screen
     * while this activity is in the background.
     */
    public boolean paused = false;
    //endregion

    //region 方法
    public static Bundle buildArgs(int codeId) {
        // The caller passes this bundle as the intent extras, and getBundleData reads the id back
        // under the same key.
        Bundle arguments = new Bundle();
        arguments.putInt(KEY_CODE_ID, codeId);
        return arguments;
    }

    public final void getBundleData() {
        // The activity must be started with extras, as built by buildArgs, because getExtras() is
        // dereferenced directly. A missing key yields 0.
        codeId = getIntent().getExtras().getInt(KEY_CODE_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idc_photo_make;
    }

    @Override
    public void initEventAndData() {
        // The colour adapter is created before the size request, because showPhotoSize leads to
        // bindPhotoSize, which calls colorAdapter.setNewData. codeId here is the value set by
        // getBundleData in initToolbar and is 0 if that has not run.
        initColorList();
        mPresenter.loadSizesByCategory(codeId);
        initAdPopup();
    }

    @Override
    public void initToolbar() {
        getBundleData();
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        tvNavigationBarCenter.setText("证件照制作");
        initBanner();
        mPresenter.loadAds();
    }

    @Override
    public void inject() {
        // Creates the presenter only when none was supplied, so an existing instance is kept.
        if (mPresenter == null) {
            mPresenter = new IdPhotoPresenter();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.btn_submit, R.id.ll_submit, R.id.btn_camera})
    public void onViewClicked(View view) {

        //重复点击
        if (isFastRepeatClick()) {
            // Clicks that the inherited isFastRepeatClick flags are dropped before any login or
            // permission step.
            return;
        }

        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;

            case R.id.btn_submit:
            case R.id.ll_submit:
                // A logged-out user is sent to LoginActivity and no permission is requested.
                if (!UserManager.isLoggedIn()) {//没有登录
                    startActivity(LoginActivity.class);
                    return;
                }
                // The clicked view is passed along so the permission callback can tell which
                // button started the request.
                mPresenter.checkWritePermission(view);
                break;

            case R.id.btn_camera:
                if (!UserManager.isLoggedIn()) {//没有登录
                    startActivity(LoginActivity.class);
                    return;
                }
                mPresenter.checkCameraPermission(view);
                break;
        }
    }


    @Override
    public void showRegisterCameraPermissionsSuccess(View view) {
        // Both permission callbacks route to handleCameraOrSubmit, which switches on the view id.
        // Camera permission from btn_camera leads to the album picker, and write permission from a
        // submit view leads to the camera screen.
        handleCameraOrSubmit(view);
    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {
        handleCameraOrSubmit(view);
    }

    @Override
    public void showFileBean(FileBean bean) {
        dismissLoadingCustomDialog();
        // Closes the loading dialog and opens PicSureActivity with the source image path and the
        // current photoSize.
        startActivity(PicSureActivity.class, PicSureActivity.buildArguments(bean.getSrcImgPath(), photoSize, true));
    }

    @Override
    public void showIdPhotoV2(IdPhotoV2Bean data) {
        try {
            // The temporary file is deleted before the preview opens. An exception in either step
            // is printed and swallowed, so the preview may then not open.
            FileUtils.deleteFile(photoPath);
            startActivity(IdcPreviewActivity.class, IdcPreviewActivity.buildArguments(data, photoSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPhotoSize(PhotoSizeBean size) {
        // A null size is ignored, so any size shown earlier stays on screen.
        if (size == null) {
            return;
        }
        photoSize = size;
        bindPhotoSize(size);

    }

    @Override
    public void dismissAdPopup() {
        makingAdPopup.dismiss();
    }

    /**
     * 展示广告
     */
    public final void showAdPopup() {
        makingAdPopup.showPopupWindow();
    }

    @Override
    public void resumePendingSubmit() {
        // Does nothing when logged out or paused. Otherwise it opens the camera screen directly,
        // without another permission check here.
        if (!UserManager.isLoggedIn() || paused) {
            return;
        }
        goToTakePicture();
    }

    public final void handleCameraOrSubmit(View view) {
        switch (view.getId()) {
            case R.id.btn_camera:
                // Login is checked again because the state can change between the click and the
                // permission grant.
                if (!UserManager.isLoggedIn()) {//没有登录
                    startActivity(LoginActivity.class);
                    return;
                }
                pickPhoto();
                break;

            case R.id.btn_submit:
            case R.id.ll_submit:
                if (!UserManager.isLoggedIn()) {//没有登录
                    startActivity(LoginActivity.class);
                    return;
                }
                goToTakePicture();
                break;
        }
    }

    public final void goToTakePicture() {

        // Without a loaded size there is no spec to hand over, so only a toast is shown.
        if (photoSize == null) {
            showToast("证件照规格有误");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putInt("key_take_form", 3);
        bundle.putString("key_title", photoSize.getTitle());
        // The whole size is passed as a Serializable under key_data, which requires PhotoSizeBean
        // to implement Serializable.
        bundle.putSerializable("key_data", photoSize);
        Intent intent = new Intent(this, PicTakePictureActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * banner
     */
    public final void initBanner() {
        // Pages change every 4000 ms.
        banner.setDelayTime(4000);
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the outline with an 8 dp radius, and setClipToOutline below makes the
                // pages follow that rounded shape.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // setImages is given GetAdBean items, so every path is cast to that type, and any
                // other type would throw ClassCastException.
                GetAdBean byVersion = (GetAdBean) path;
                Glide.with(context).load(byVersion.getPic_url()).into(imageView);
            }

        });
        // Runs after layout so that getWidth is non-zero. Height = width × 1040 / 1340 in integer
        // math, so 1080 px wide gives 838 px. The cast requires the banner's parent to be a
        // RelativeLayout.
        banner.post(new Runnable() {
            @Override
            public void run() {
                int bannerWidth = banner.getWidth();
                int bannerHeight = (bannerWidth * 1040) / 1340;
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
                layoutParams.width = bannerWidth;
                layoutParams.height = bannerHeight;
                banner.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void showBannerAds(List<GetAdBean> carousel) {
        // Replaces the carousel images and restarts it.
        banner.setImages(carousel);
        banner.start();
    }

    /**
     * 广告弹出窗
     */
    public final void initAdPopup() {
        // Created only once. Touching outside does not close it, so it stays up until
        // dismissAdPopup.
        if (makingAdPopup == null) {
            makingAdPopup = new IdcMakingAdPopup(this, 0);
            makingAdPopup.setOutSideDismiss(false);
        }
    }

    /**
     * 颜色列表
     */
    public final void initColorList() {
        // Seven colour swatches per row.
        rvColor.setLayoutManager(new GridLayoutManager(this, 7));
        colorAdapter = new IdcColorAdapter();
        rvColor.setAdapter(colorAdapter);

        // Selection only updates the adapter's selected position, and nothing in this activity
        // reads it back.
        colorAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            colorAdapter.setSelectedPosition(position);
        });

        ((SimpleItemAnimator) rvColor.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public final void startMaking(String filePath) {
        // The ad popup covers the upload, and the presenter closes it through dismissAdPopup. The
        // size code is turned into a string by concatenation.
        showAdPopup();
        mPresenter.uploadAndGenerate(photoSize.getCode_id() + "", filePath);
    }

    public final void pickPhoto() {
        // Single image, no camera entry, three columns. The result goes to handleAlbumResult, and
        // a cancel is ignored.
        Album.image(this).singleChoice().camera(false).columnCount(3).onResult(files -> {
            handleAlbumResult(files);
        }).onCancel(IdcCreateActivity::ignoreString).start();
    }

    /**
     * Serves as the onCancel method reference, so cancelling the picker has no effect.
     */
    public static void ignoreString(String ignored) {
        //无需处理
    }

    private void handleAlbumResult(ArrayList<AlbumFile> files) {
        // Only the first picked file is used. It is decoded, compressed and converted to bytes,
        // then sent along with the rotation read from the same file. A null or empty list shows a
        // toast instead.
        if (!ListUtils.isEmpty(files)) {
            AlbumFile albumFile = files.get(0);
            String path = albumFile.getPath();
            //上传文件到服务器上
            Bitmap bitmap = BitmapUtils.getBitmap(albumFile.getPath());
            bitmap = BitmapUtils.compressImage(bitmap);
            mPresenter.processImage(BitmapUtils.toByteArray(bitmap), BitmapUtils.readPictureDegree(albumFile.getPath()));
        } else {
            showToast("图片异常");
        }
    }

    /**
     * 文件已经准备好了
     */
    public final void onPhotoFileReady(File file) {
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(file.getAbsolutePath());
        fileBean.setCrop4PointsJson("");
        // Saves the path so that showIdPhotoV2 can delete this file later.
        photoPath = file.getAbsolutePath();
        Bundle bundle = new Bundle();
        startMaking(file.getPath());
    }

    /**
     * 信息改变
     */
    public final void bindPhotoSize(PhotoSizeBean photoSize) {
        tvSizeName.setText(photoSize.getTitle());
        tvCycc.setText("冲印尺寸：" + photoSize.getPrint_size());
        tvXscc.setText("像素尺寸：" + photoSize.getPixel_size());
        tvFileSize.setText("文件大小：" + photoSize.getFile_size());
        // The file size line is hidden when the size has no file size text.
        tvFileSize.setVisibility(TextUtils.isEmpty(photoSize.getFile_size()) ? View.GONE : View.VISIBLE);

        tvFbl.setText("分辨率：" + photoSize.getResolution());

        // bg_color is a comma-separated list, and each entry is mapped through
        // ColorUtils.getColorValue. For example, "a,b" gives two swatches, while an empty string
        // still gives one entry because split returns [""].
        String[] bgColors = photoSize.getBg_color().split(",");
        List<String> colorStr = new ArrayList<>();
        for (String tmpColor : bgColors) {
            String colorName = ColorUtils.getColorValue(tmpColor);
            colorStr.add(colorName);
        }
        colorAdapter.setNewData(colorStr);
    }

    @Override
    public void onFinishRequested(String nn) {
        // Finishes only when the requested name equals "IdcCreateActivity". nn must not be null.
        if (nn.equals(IdcCreateActivity.class.getSimpleName())) {
            finish();
        }
    }

    /**
     * The remaining contract callbacks are not used by this screen and do nothing.
     */
    @Override
    public void showCheckStandard(CheckStandardBean bean) {
    }

    @Override
    public void showPhotoSizeDetail(PhotoSizeBean bean) {
    }

    @Override
    public void showPhotoSizeList(List<PhotoSizeBean> list) {
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showCheckStandardResult(CheckStandardBean bean) {
    }
    //endregion

}
