/*
 * Shows a taken or chosen photo, lets the user settle on an id-photo size, and asks the presenter
 * to upload the photo and make the id photo. getBundleData reads the launch arguments and runs
 * from initToolbar, and initEventAndData relies on the path, size and isGallery it sets. A status
 * read from preferences decides whether making is free or needs VIP, with an ad route offered for
 * status 3. Presenter results arrive through showPhotoSizes and showIdPhoto or showIdPhotoV2; the
 * latter two wait on the making popup, then open the preview and close this screen.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;

import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.IdPhotoMakePresenter;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.PicSureView;
import com.yanzhenjie.album.Album;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.identification.popup.PhotoSizeSelectPopup;
import com.prirara.identification.photo.idphoto.ui.identification.popup.VipAdHitPop;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.SpUtil;

import java.util.ArrayList;
import java.util.List;

public class PicSureActivity extends BaseActivity<IdPhotoMakePresenter> 
    implements PicSureView.IdPhotoView, SensorEventListener {

  /**
   * 确认照片的路径
   */
  public static final String KEY_PATH = "key_path";

  /**
   * 直接请求生成的证件照尺寸
   */
  public static final String KEY_SIZE = "key_size";

  /**
   * 是否重选按钮
   * false:重拍
   */
  public static final String KEY_IS_GALLERY = "key_is_gallery";

  @BindView(R.id.iv_photo)
  public ImageView ivPhoto;

  @BindView(R.id.tv_size_name)
  public TextView tvSizeName;

  @BindView(R.id.ll_size)
  public LinearLayout llSize;

  @BindView(R.id.iv_down)
  public ImageView ivDown;

  @BindView(R.id.tv_remake)
  public TextView tvRemake;

  /**
   * Starts empty and is replaced by the list the presenter delivers to showPhotoSizes.
   */
  public List<PhotoSizeBean> sizeList = new ArrayList<>();

  public String path;

  /**
   * Null when no size was passed in; showPhotoSizes or the size popup then set it, and makeIdPhoto
   * does nothing while it is null.
   */
  public PhotoSizeBean size;
  
  public boolean isGallery;

  public boolean isSizeEmpty;

  public IdcMakingAdPopup makingAdPopup;
  /**
   * 1 means free making, 2 and 3 require VIP, and 3 also lets the VIP popup offer an ad. For any
   * other value the make button does nothing.
   */
  public int status;
  public PhotoSizeSelectPopup sizeSelectPopup;
  public VipAdHitPop vipAdPopup;

  /**
   * Packs the three launch arguments under the keys that getBundleData reads back.
   */
  public static Bundle buildArguments(String path, PhotoSizeBean size, boolean isGallery) {
    Bundle bundle = new Bundle();
    bundle.putString(KEY_PATH, path);
    bundle.putSerializable(KEY_SIZE, size);
    bundle.putBoolean(KEY_IS_GALLERY, isGallery);
    return bundle;
  }

  @Override public int getLayoutId() {
    return R.layout.activity_pic_sure;
  }

  /**
   * With no extras, all three fields keep their defaults: path null, size null, isGallery false.
   */
  public void getBundleData() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      path = bundle.getString(KEY_PATH);
      size = (PhotoSizeBean) bundle.getSerializable(KEY_SIZE);
      isGallery = bundle.getBoolean(KEY_IS_GALLERY);
    }
  }

  @Override public void initEventAndData() {
    // Defaults to 1 when no preference is stored. A logged-in user always gets 1, whatever the
    // preference holds.
    status = (int) SpUtil.getPreference("config_status_make", 1);
    if (UserManager.isLoggedIn()){
      status = 1;
    }
    // Size picking is enabled only when no size was passed in: the arrow is shown, and both the
    // label and the row accept clicks.
    isSizeEmpty = (size == null);
    ivDown.setVisibility(isSizeEmpty ? View.VISIBLE : View.INVISIBLE);
    tvSizeName.setClickable(isSizeEmpty);
    llSize.setClickable(isSizeEmpty);
    if (isSizeEmpty) {
      mPresenter.loadPhotoSizes();
    } else {
      tvSizeName.setText(size.getTitle());
    }
    tvRemake.setText(isGallery ? "重选" : "重拍");

    Glide.with(this).load(path).into(ivPhoto);

    // The popup is created here once because makeIdPhoto later calls refreshAd on it with no null
    // check.
    ensureMakingAdPopup();
  }

  @Override public void initToolbar() {
    StatusBarUtils.setTransparent(this);
    changStatusDark(false);
    getBundleData();
  }

  @Override public void inject() {
    if (mPresenter == null) {
      mPresenter = new IdPhotoMakePresenter();
    }
  }

  @OnClick({
      R.id.iv_navigation_bar_left,
      R.id.tv_remake, R.id.tv_make, R.id.ll_size
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_navigation_bar_left: // 返回键
        finish();
        break;
      case R.id.tv_remake: // 重拍
        // Gallery photos are replaced in place from the album; otherwise the screen closes.
        if (isGallery) {
          pickPhotoFromAlbum();
        } else {
          finish();
        }
        break;
      case R.id.tv_make: // 确认照片
        switch (status) {
          case 1: // 免费
            makeIdPhoto(path);
            break;
          case 2:
          case 3: // 需要开通会员
            // For status 2 or 3, VIP users make the photo directly, and everyone else gets the VIP
            // popup.
            if (UserManager.isVip()) {
              makeIdPhoto(path);
            } else {
              showVipAdPopup();
            }
            break;
        }
        break;
      case R.id.ll_size:
        showSizeSelectPopup();
        break;
    }
  }

  @Override public void showPhotoSizes(List<PhotoSizeBean> sizes) {
    sizeList = sizes;
    // The first delivered size becomes the current selection and overwrites the label.
    size = sizeList.get(0);
    tvSizeName.setText(size.getTitle());
  }

  @Override public void showIdPhoto(IdPhotoBean data) {
    // The preview opens only through the making popup; with no popup the result is ignored. A
    // taken photo file is deleted before the preview starts, and this screen then closes.
    if (makingAdPopup != null)
      makingAdPopup.waitAndRun(() -> {
        if (!isGallery) FileUtils.deleteFile(path);
        Bundle args = new Bundle();
        args.putSerializable("key_path_data", data);
        args.putSerializable("key_data", size);
        startActivity(IdcPreviewActivity.class, args);
        finish();
      });
  }

  /**
   * Same flow as showIdPhoto, but builds the preview arguments through
   * IdcPreviewActivity.buildArguments. Any exception from the delete, the start or the finish is
   * caught and printed, which leaves this screen open.
   */
  @Override public void showIdPhotoV2(IdPhotoV2Bean data) {
    if (makingAdPopup != null)
      makingAdPopup.waitAndRun(() -> {
        try {
          if (!isGallery) FileUtils.deleteFile(path);
          startActivity(IdcPreviewActivity.class, IdcPreviewActivity.buildArguments(data, size));
          finish();
        } catch (Exception e) {
          e.printStackTrace();
        }
      });
  }

  /**
   * Closes the making popup, and with it any wait it was running.
   */
  @Override public void showLoading5() {
    if (makingAdPopup != null)
      makingAdPopup.dismiss();
  }

  /**
   * Only VIP users have the VIP popup closed here.
   */
  @Override public void hideLoading() {
    if (UserManager.isVip()) {
      if (vipAdPopup != null && vipAdPopup.isShowing())
        vipAdPopup.dismiss();
    }
  }

  @Override public void showEmptyState() { }

  @Override public void showRegisterCameraPermissionsSuccess(View view) { }

  @Override public void showFileBean(FileBean path) { }

  @Override public void showError3(String msg) { }

  public final void showMakingAd() {
    makingAdPopup.refreshAd();
  }

  public final void ensureMakingAdPopup() {
    if (makingAdPopup == null) {
      makingAdPopup = new IdcMakingAdPopup(this, 0);
      makingAdPopup.setOutSideDismiss(false);
    }
  }

  /**
   * The size code is turned into text by string concatenation, so a code of 12 is sent as "12".
   */
  public final void makeIdPhoto(String path) {
    if (size == null) return;
    showMakingAd();
    mPresenter.uploadAndMakePhoto(size.getCode_id() + "", path);
  }

  /**
   * Up to three images may be selected, but only the first path is kept and previewed.
   */
  public final void pickPhotoFromAlbum() {
    Album.image(this).multipleChoice()
        .camera(false)
        .selectCount(3)
        .onResult(result -> {
          if (!ListUtils.isEmpty(result)) {
            path = result.get(0).getPath();
            Glide.with(this).load(path).into(ivPhoto);
          } else {
            // Shown when the album returns no images.
            showToast("图片异常");
          }
        }).onCancel(PicSureActivity::onAlbumError).start();
  }

  public static void onAlbumError(String msg) {
  }

  public final void showSizeSelectPopup() {
    // The popup receives the current size list on every show.
    if (sizeList == null) return;
    if (sizeSelectPopup == null) {
      sizeSelectPopup = new PhotoSizeSelectPopup(this);
    }
    sizeSelectPopup.setSizes(sizeList);
    // The listener is replaced on each show, and the chosen size is the one the next makeIdPhoto
    // call uses.
    sizeSelectPopup.setOnSizeSelectedListener(new PhotoSizeSelectPopup.OnPhotoSizeSelectedListener() {
      @Override
      public void onSizeSelected(PhotoSizeBean newSize) {
        size = newSize;
        tvSizeName.setText(size.getTitle());
      }
    });
    sizeSelectPopup.showPopupWindow(tvSizeName);
  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {

  }

  @Override
  public void onSensorChanged(SensorEvent event) {

  }

  /**
   * The popup is reused, but its ad flag and callback are reset on every call from the current
   * status.
   */
  public final void showVipAdPopup() {
    if (vipAdPopup == null)
      vipAdPopup = new VipAdHitPop(this, 0);

    vipAdPopup.setContent("证件照制作属于会员功能\n开通会员后无限制使用");
    vipAdPopup.setShowAd(status == 3);
    // Finishing the ad closes the popup and makes the photo without any VIP check.
    vipAdPopup.setAdCallback(new Runnable() {
      @Override
      public void run() {
        vipAdPopup.dismiss();
        makeIdPhoto(path);
      }
    });
    vipAdPopup.showPopupWindow();
  }
}
