/*
 * Lets a signed-in user pick a gallery image, requests a version of it with the chosen background
 * color through the presenter, and previews the returned photo before moving on to a payment
 * screen. Picking goes from openAlbum to handleAlbumResult to presenter.saveImage. The view
 * callbacks showFile and showPhotoResult then record the source path and the result bean.
 * srcImgPath, selectedColorId and photoResult are shared state: a color tap sends a new request,
 * and leaving asks for confirmation, only once a source path exists, and the save button forwards
 * photoResult. makingAdPopup is shown before each request, and this class closes it only in
 * showEmpty.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import com.prirara.identification.photo.idphoto.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.yanzhenjie.album.Album;
import com.prirara.identification.photo.idphoto.ResourceRequestListener;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ColorUtils;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ConfirmDialog4;
import com.prirara.identification.photo.idphoto.ChangeBackgroundPresenter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ScanContract3;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.IdcColorAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.List;

/** 换背景 */
public class ChangeBackgroundActivity extends BaseActivity<ChangeBackgroundPresenter>
    implements ScanContract3.ScanView {

  /**
   * Created once in initEventAndData; showExitDialog assumes it is already non-null.
   */
  public ConfirmDialog4 exitDialog;
  /**
   * Stays empty until showFile runs, and its emptiness decides whether color taps send requests
   * and whether leaving needs confirmation.
   */
  public String srcImgPath = "";
  /**
   * Adapter positions line up with this array, so a swatch at position n sends colorIds[n]; for
   * example, position 7 sends 9.
   */
  public String[] colorIds = {"1", "2", "3", "4", "5", "6", "7", "9"};
  public int selectedColorId;
  /**
   * Null until showPhotoResult runs; the save button passes whatever value it holds at that
   * moment.
   */
  public PhotoResultBean photoResult;

  public @BindView(R.id.tv_navigation_bar_center) TextView tvNavigationBarCenter;
  public @BindView(R.id.tv_navigation_bar_right) TextView tvNavigationBarRight;
  public @BindView(R.id.iv_photo) ImageView ivPhoto;
  public @BindView(R.id.tv_hit) TextView tvHit;
  public @BindView(R.id.iv_photox10) ImageView ivPhotox10;
  public @BindView(R.id.ll_no_pic) LinearLayout llNoPic;
  public @BindView(R.id.rl_photo) RelativeLayout rlPhoto;
  public @BindView(R.id.tv_w_px) TextView tvWPx;
  public @BindView(R.id.tv_w_mm) TextView tvWMm;
  public @BindView(R.id.tv_h_px) TextView tvHPx;
  public @BindView(R.id.tv_h_mm) TextView tvHMm;
  public @BindView(R.id.rv_color) RecyclerView rvColor;

  public IdcColorAdapter colorAdapter;
  public IdcMakingAdPopup makingAdPopup;

  @Override
  public int getLayoutId() {
    return R.layout.activity_change_background;
  }

  @Override
  public void initEventAndData() {
    StatusBarUtils.setTransparent(this);
    changStatusDark(true);

    tvNavigationBarCenter.setText("换背景");
    tvNavigationBarRight.setText("保存");

    // 颜色列表
    LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
    layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
    // Eight grid columns match the eight color ids, so every swatch sits in a single row.
    GridLayoutManager layoutManager = new GridLayoutManager(this, 8);
    rvColor.setLayoutManager(layoutManager);
    colorAdapter = new IdcColorAdapter();
    rvColor.setAdapter(colorAdapter);
    colorAdapter.setOnItemChildClickListener(
        (adapter, view, position) -> {
          // The highlight and the color id change even when no photo is loaded yet; that id is
          // used by the first request later made from showFile.
          colorAdapter.setSelectedPosition(position);
          selectedColorId = Integer.valueOf(colorIds[position]);
          if (!TextUtils.isEmpty(srcImgPath)) {
            changeBackground(selectedColorId, srcImgPath);
          }
        });

    // 初始化可选颜色列表
    setupColorList();

    if (exitDialog == null) {
      exitDialog = new ConfirmDialog4(mActivity);
    }

    // 初始化弹窗
    createMakingPopup();
  }

  @Override
  public void initToolbar() {
    StatusBarUtils.setTransparent(this);
    changStatusDark(true);
  }

  @Override
  public void inject() {
    if (mPresenter == null) {
      mPresenter = new ChangeBackgroundPresenter();
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Handling only ACTION_DOWN and returning true keeps the system from finishing the activity
    // before the confirm dialog can ask.
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      // 处理返回键事件
      if (!TextUtils.isEmpty(srcImgPath)) {
        showExitDialog();
      } else {
        finish();
      }
      return true; // 如果希望阻止系统默认操作，返回true
    }
    return super.onKeyDown(keyCode, event); // 调用父类的onKeyDown方法处理其他按键事件
  }

  @OnClick({R.id.iv_navigation_bar_left, R.id.tv_navigation_bar_right, R.id.ll_no_pic})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_navigation_bar_left:
        if (!TextUtils.isEmpty(srcImgPath)) {
          showExitDialog();
        } else {
          finish();
        }
        break;
      case R.id.ll_no_pic:
        if (!UserManager.isLoggedIn()) {
          startActivity(LoginActivity.class);
          return;
        }
        // In this class, openAlbum is reached only through showRegisterWritePermissionsSuccess,
        // the ScanView callback for this step.
        mPresenter.onPhotoSaveClicked(view);
        break;
      case R.id.tv_navigation_bar_right:
        // 显示广告弹窗
        showMakingPopup();
        // The pay screen opens only after a fixed 3000 ms delay and then makingAdPopup.waitAndRun,
        // with photoResult read when the inner runnable runs.
        view.postDelayed(
            new Runnable() {
              @Override
              public void run() {
                makingAdPopup.waitAndRun(
                    new Runnable() {
                      @Override
                      public void run() {
                        startActivity(
                            ChangeBackgroundPayActivity.class,
                            ChangeBackgroundPayActivity.createArguments(photoResult));
                      }
                    });
              }
            },
            3000);
        break;
    }
  }

  @Override
  public void showRegisterWritePermissionsSuccess(View v) {
    openAlbum();
  }

  @Override
  public void showFile(FileBean bean) {
    this.srcImgPath = bean.getSrcImgPath();
    new StringBuilder()
        .append("BitmapUtils.getBitmap(srcImgPath):")
        .append(BitmapUtils.getBitmap(srcImgPath).getWidth());

    // The labels use the decoded bitmap's real pixel size, so they reflect the chosen file rather
    // than any preset size.
    Bitmap croppedBitmap = BitmapUtils.getBitmap(srcImgPath);
    tvWPx.setText(croppedBitmap.getWidth() + "px");
    tvHPx.setText(croppedBitmap.getHeight() + "px");
    // The mm labels are the print size at 300 dpi, rounded. For example, 413 px becomes 35 mm.
    tvWMm.setText(Math.round(croppedBitmap.getWidth() * 25.4 / 300) + "mm");
    tvHMm.setText(Math.round(croppedBitmap.getHeight() * 25.4 / 300) + "mm");
    // The first background request uses the current selection, which is id 1 unless a swatch was
    // tapped earlier.
    changeBackground(selectedColorId, srcImgPath);
  }

  @Override
  public void showPhotoResult(PhotoResultBean bean) {
    tvNavigationBarCenter.setText("预览");
    this.photoResult = bean;
    Glide.with(ChangeBackgroundActivity.this)
        .load(bean.getUrl())
        .listener(
            new ResourceRequestListener<Drawable>() {
              @Override
              public boolean onResourceReady(
                  Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The preview width is fixed at 190 dp and the height follows the aspect ratio
                // with integer division; for example, at a density where 190 dp is 570 px, a
                // 295x413 image gives 570*413/295 = 798 px.
                int newWidth = DensityUtils.dp2px(ChangeBackgroundActivity.this, 190.0F);
                int originalWidth = resource.getIntrinsicWidth();
                int originalHeight = resource.getIntrinsicHeight();

                // 根据新宽度计算新高度，保持宽高比
                int newHeight = newWidth * originalHeight / originalWidth;

                // 设置 ImageView 的新尺寸
                ViewGroup.LayoutParams layoutParams = ivPhoto.getLayoutParams();
                layoutParams.width = newWidth;
                layoutParams.height = newHeight;
                ivPhoto.setLayoutParams(layoutParams);
                // Returning false lets Glide still put the drawable into ivPhoto after the size
                // change.
                return false;
              }

              @Override
              public boolean onLoadFailed(
                  @Nullable GlideException e,
                  Object model,
                  Target<Drawable> target,
                  boolean isFirstResource) {
                return false;
              }
            })
        .into(ivPhoto);

    // A result hides the empty placeholder and shows the save button; tvHit is hidden only when
    // process_version is "v5" and is otherwise left as it was.
    llNoPic.setVisibility(View.GONE);
    tvNavigationBarRight.setVisibility(View.VISIBLE);
    if (bean.getProcess_version().equals("v5")) {
      tvHit.setVisibility(View.GONE);
    }
  }

  @Override
  public void showEmpty() {
    if (makingAdPopup != null) {
      makingAdPopup.dismiss();
    }
  }

  public final void showMakingPopup() {
    // The isShowing guard lets handleAlbumResult and changeBackground both call this without
    // showing the popup twice.
    if (!makingAdPopup.isShowing()) {
      makingAdPopup.showPopupWindow();
    }
  }

  public final void setupColorList() {
    List<String> colorList = new ArrayList<>();
    for (String colorId : colorIds) {
      colorList.add(ColorUtils.getColorValue(colorId));
    }
    colorAdapter.setNewData(colorList);
    // The default selection is the first swatch, so selectedColorId starts as 1.
    colorAdapter.setSelectedPosition(0);
    selectedColorId = Integer.valueOf(colorIds[0]);
  }

  public final void createMakingPopup() {
    if (makingAdPopup == null) {
      makingAdPopup =
          new IdcMakingAdPopup(this, 0);
      // With outside taps disabled, the popup stays up until code dismisses it, which this class
      // does only in showEmpty.
      makingAdPopup.setOutSideDismiss(false);
    }
  }

  /** 切换背景色 */
  public final void changeBackground(int bgColorId, String photoPath) {
    showMakingPopup();
    // The result comes back through the ScanView callbacks rather than as a return value.
    mPresenter.uploadAndRequest(bgColorId, photoPath);
  }

  public final void openAlbum() {
    // Multiple choice is enabled, but handleAlbumResult uses only the first selected file.
    Album.image(this)
        .multipleChoice()
        .camera(false)
        .columnCount(3)
        .onResult(this::handleAlbumResult)
        .onCancel(ChangeBackgroundActivity::onAlbumError)
        .start();
  }

  private void handleAlbumResult(ArrayList<AlbumFile> result) {
    if (!ListUtils.isEmpty(result)) {
      AlbumFile albumFile = result.get(0);
      albumFile.getPath();

      showMakingPopup();
      // The bitmap is sent as bytes together with the rotation degree read from the same file
      // path.
      mPresenter.saveImage(BitmapUtils.toByteArray(BitmapUtils.getBitmap(albumFile.getPath())), BitmapUtils.readPictureDegree(albumFile.getPath()));

    } else {
      showToast("图片异常");
    }
  }

  /**
   * Canceling needs no cleanup, because the popup is shown only after a file has been picked.
   */
  public static void onAlbumError(String s) {}

  public final void showExitDialog() {
    // The listener is set again on each call: confirm closes the dialog and finishes the activity,
    // and cancel only closes the dialog.
    exitDialog.setOnDialogClickListener(
        new ConfirmDialog.OnDialogClickListener() {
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
}
