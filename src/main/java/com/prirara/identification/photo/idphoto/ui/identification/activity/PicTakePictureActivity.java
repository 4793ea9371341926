/*
 * Camera screen for shooting or picking a photo to turn into an ID photo. It shows a CameraView
 * preview sized to 3:4, a level fed by accelerometer and magnetometer readings, a flash toggle, a
 * front/back switch and a photo-size picker. A shutter or gallery click first goes through the
 * presenter's camera permission check, whose success callback showRegisterCameraPermissionsSuccess
 * leads to handleCameraClick, which takes a picture or opens the Album picker. Either source ends
 * in mPresenter.onDataReceived with image bytes, a rotation and a mirroring flag, and showFileBean
 * then opens PicSureActivity with the chosen photoSize and fromGallery. uploadPhoto sends a file
 * with the selected size code, and showIdPhoto or showIdPhotoV2 delete srcImagePath and open
 * IdcPreviewActivity.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Context;
import android.graphics.Outline;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.CameraTopFlashlightPopup;
import com.prirara.identification.photo.idphoto.DensityUtils;
import cn.daltaro.zldkj.baselibrary.scaner.widget.LevelView;

import com.yanzhenjie.album.Album;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.GuidePopup;
import com.prirara.identification.photo.idphoto.IdPhotoMakePresenter;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.PicSureView;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingPopup;
import com.prirara.identification.photo.idphoto.ui.identification.popup.PhotoSizeSelectPopup;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.shehuan.niv.NiceImageView;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Serves as the presenter's view through PicSureView.IdPhotoView and as its own sensor listener,
 * registered in onResume and removed in onPause and onStop.
 */
public class PicTakePictureActivity extends BaseActivity<IdPhotoMakePresenter> implements PicSureView.IdPhotoView, SensorEventListener {

    /**
     * Extra keys read by getBundleData; each one fills the field of the same meaning below.
     */
    public static final String KEY_TAKE_FORM = "key_take_form";

    public static final String KEY_ID = "key_id";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_DATA = "key_data";
    /**
     * A takeForm equal to this shows the ID-photo overlay and camera switch and hides the level.
     */
    public static final int ID_PHOTO_FORM = 3;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rl_top_title)
    public RelativeLayout rlTopTitle;
    @BindView(R.id.cameraView)
    public CameraView cameraView;
    @BindView(R.id.levelView)
    public LevelView levelView;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.fl_container_pic)
    public FrameLayout flContainerPic;
    @BindView(R.id.magic_indicator)
    public MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;
    @BindView(R.id.iv_down)
    public ImageView ivDown;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.ll_size)
    public LinearLayout llSize;
    @BindView(R.id.tv_pic_num)
    public TextView tvPicNum;
    @BindView(R.id.ll_idphoto)
    public LinearLayout llIdphoto;
    @BindView(R.id.iv_btn_take_photo)
    public ImageView ivBtnTakePhoto;
    @BindView(R.id.ll_carmera)
    public LinearLayout llCarmera;
    @BindView(R.id.ll_container_take)
    public RelativeLayout llContainerTake;
    @BindView(R.id.iv_pic)
    public NiceImageView ivPic;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.iv_btn_set)
    public ImageView ivBtnSet;
    @BindView(R.id.iv_btn_gallery)
    public ImageView ivBtnGallery;
    @BindView(R.id.ll_gallery)
    public LinearLayout llGallery;
    @BindView(R.id.iv_btn_camera)
    public ImageView ivBtnCamera;
    @BindView(R.id.tv_camera)
    public TextView tvCamera;
    @BindView(R.id.tv_gallery)
    public TextView tvGallery;
    @BindView(R.id.iv_flash1)
    public ImageView ivFlash1;


    /**
     * Copied from KEY_TAKE_FORM and compared with ID_PHOTO_FORM in setupCamera and setupLevelView.
     */
    public int takeForm = 0;

    public int id = 0;

    public String title ;

    /**
     * Preview size in pixels, 3:4 width to height; these defaults stay only if adjustPreviewSize
     * cannot get a WindowManager.
     */
    public int previewHeight = 1440;
    public int previewWidth = 1080;
    /**
     * Read once during setup: a levelEnabled of 0 hides the level, and a gridEnabled of 1 draws a
     * 3x3 grid.
     */
    public int levelEnabled = 1;
    public int gridEnabled = 0;
    /**
     * 0 means flash off, 1 means torch; switchCamera and the flash popup listener keep it in step
     * with the icon and CameraView.
     */
    public int flashMode = 0;
    public int orientationMode = 0;

    // 角度传感器
    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    /**
     * Last reading of each sensor, kept between events because every event updates only one of
     * them and getRotationMatrix needs both.
     */
    public float[] gravity = new float[3];
    public float[] geomagnetic = new float[3];
    /**
     * Output buffers reused on each sensor event rather than reallocated.
     */
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];
    public CameraTopFlashlightPopup flashPopup;

    public boolean pendingCapture = false;
    public PhotoSizeBean photoSize;
    public IdcMakingPopup idcMakingPopup;
    /**
     * Path of the image being processed, set by a gallery pick or onFileSelected and deleted once
     * a finished ID photo arrives.
     */
    public String srcImagePath;
    /**
     * Must match the CameraView facing, since it is passed to onDataReceived for camera shots;
     * gallery images always pass false.
     */
    public boolean frontFacing;
    public ConfirmDialog permissionDialog;
    public GuidePopup guidePopup;
    public PhotoSizeSelectPopup photoSizeSelectPopup;
    /**
     * True when the intent carried no size, which turns on the size picker and the presenter's
     * size load.
     */
    public boolean noSizeSelected = true;
    public List<PhotoSizeBean> photoSizeList = new ArrayList<>();
    /**
     * Set for each source just before onDataReceived and forwarded to PicSureActivity in
     * showFileBean.
     */
    public boolean fromGallery = false;

    /**
     * Without extras the fields keep their defaults (takeForm 0, id 0, title null, photoSize
     * null); with extras, a missing KEY_ID gives -1 and a missing KEY_TITLE an empty string. A
     * null photoSize puts the screen in pick-a-size mode.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        takeForm = bundle.getInt(KEY_TAKE_FORM, 0);
        title = bundle.getString(KEY_TITLE, "");
        id = bundle.getInt(KEY_ID, -1);
        photoSize = (PhotoSizeBean) bundle.getSerializable(KEY_DATA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_take_photo;
    }

    @Override
    public void initEventAndData() {
        // Relies on photoSize having been read by getBundleData from initToolbar. Only the no-size
        // path asks the presenter for the size list, which arrives in showPhotoSizes; with a
        // preset size the arrow is hidden and the size label is made unclickable.
        noSizeSelected = photoSize == null;
        ivDown.setVisibility(noSizeSelected ? View.VISIBLE : View.INVISIBLE);
        tvSizeName.setClickable(noSizeSelected);
        llSize.setClickable(noSizeSelected);
        if (noSizeSelected) {
            mPresenter.loadPhotoSizes();
        } else {
            tvSizeName.setText(photoSize.getTitle());
        }

        // 初始化传感器管理器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        //圆角
        ivPic.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rounds the thumbnail's corners by 3 dp; setClipToOutline below is what makes the
                // outline clip the drawing.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(mActivity, 3.0f));
            }
        });
        ivPic.setClipToOutline(true);
        // setupCamera reads takeForm, so it also depends on getBundleData having run.
        setupCamera();
        setupLevelView();
    }

    @Override
    public void initToolbar() {
        getBundleData();
        tvTitle.setText(title);

        // Reads the extras before anything else uses them, then sizes the preview and the ID-photo
        // overlay.
        adjustPreviewSize();
    }

    @Override
    public void inject() {
        // Creates the presenter only when none exists yet.
        if (mPresenter == null) {
            mPresenter = new IdPhotoMakePresenter();
        }
    }


    @Override
    public void onDestroy() {
        // Releases CameraView resources before the base class tears the activity down.
        cameraView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops level updates and closes the camera while the screen is in the background;
        // onResume reopens both.
        sensorManager.unregisterListener(this);
        super.onPause();
        cameraView.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();
        // 传感器
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Copies the values because the framework may reuse the event object after this call
        // returns.
        switch (event.sensor.getType()) {
            case Sensor.TYPE_ACCELEROMETER:
                gravity = event.values.clone();
                break;
            case Sensor.TYPE_MAGNETIC_FIELD:
                geomagnetic = event.values.clone();
                break;
        }

        // Combines the latest readings of both sensors into a rotation matrix, then into azimuth,
        // pitch and roll in radians.
        SensorManager.getRotationMatrix(rotationMatrix, null, gravity, geomagnetic);
        SensorManager.getOrientation(rotationMatrix, orientation);
        float azimuth = orientation[0];
        float pitch = orientation[1];
        // Roll is sign-flipped before it reaches levelView; only roll and pitch drive the level.
        float roll = -orientation[2];

        levelView.setAngle(roll, pitch);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void showError3(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.iv_btn_take_photo,
            R.id.ll_gallery, R.id.iv_navigation_bar_left, R.id.ll_carmera, R.id.iv_flash1, R.id.tv_size_name, R.id.ll_size, R.id.tv_guide})
    public void onViewClicked(View v) {
        // Drops a click the base class flags as a fast repeat, so one tap cannot start two
        // captures or popups.
        if (isFastRepeatClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.iv_flash1:
                showFlashPopup(v);
                break;
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_carmera:
                switchCamera();
                break;
            // Shutter and gallery both need the permission check first; the view is passed along
            // so handleCameraClick can tell which one was tapped.
            case R.id.iv_btn_take_photo:
            case R.id.ll_gallery:
                mPresenter.checkCameraPermission(v);
                break;
            case R.id.tv_size_name:
            case R.id.ll_size:
                showSizeSelect();
                break;

            case R.id.tv_guide:
                showGuide();
                break;

        }
    }


    /**
     * The dialog is built once and reused, but its listener is replaced on each call so Confirm
     * retries the storage permission request for this call's view.
     */
    public void showRefusePermissionDialog(View v) {
        if (permissionDialog == null) {
            permissionDialog = new ConfirmDialog(mActivity, getString(R.string.permission_write_and_read), "取消", "好的");
        }
        permissionDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                permissionDialog.dismiss();
                //权限设置
                mPresenter.requestStoragePermissionWithCount(v);
            }

            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }
        });
        permissionDialog.show();
    }

    @Override
    public void showRegisterCameraPermissionsSuccess(View v) {
        // Permission granted, so the original click continues.
        handleCameraClick(v);
    }


    @Override
    public void showFileBean(FileBean fileBean) {
        // Closes the "taking photo" dialog opened by handleCameraClick, then passes the saved
        // source path, chosen size and source flag to the confirmation screen.
        dismissLoadingCustomDialog();
        startActivity(PicSureActivity.class, PicSureActivity.buildArguments(fileBean.getSrcImgPath(), photoSize, fromGallery));
    }

    @Override
    public void showIdPhotoV2(IdPhotoV2Bean bean) {
        try {
            // The source image is deleted once the ID photo is ready; an exception from the delete
            // also skips opening the preview and is only printed.
            FileUtils.deleteFile(srcImagePath);
            startActivity(IdcPreviewActivity.class, IdcPreviewActivity.buildArguments(bean, photoSize));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showIdPhoto(IdPhotoBean bean) {
        FileUtils.deleteFile(srcImagePath);
        Bundle bundle = new Bundle();
        // Same result path as showIdPhotoV2, but the extras are built here under key_path_data and
        // key_data, the value of KEY_DATA.
        bundle.putSerializable("key_path_data", bean);
        bundle.putSerializable("key_data", photoSize);
        startActivity(IdcPreviewActivity.class, bundle);
    }


    /**
     * Records the path as srcImagePath so it is deleted after the ID photo is made, then uploads
     * it.
     */
    public final void onFileSelected(File outputImg) {
        FileBean bean = new FileBean();
        bean.setSrcImgPath(outputImg.getAbsolutePath());
        bean.setCrop4PointsJson("");
        srcImagePath = outputImg.getAbsolutePath();

        Bundle bundle = new Bundle();
        uploadPhoto(outputImg.getPath());
    }


    @Override
    public void showLoading5() {
        // Dismisses the making popup opened by uploadPhoto, and does nothing if it was never
        // created.
        if (idcMakingPopup != null) {
            idcMakingPopup.dismiss();
        }
    }

    @Override
    public void showPhotoSizes(List<PhotoSizeBean> list) {
        // Keeps the list for the size picker and preselects its first entry, so the list must not
        // be empty.
        photoSizeList = list;
        photoSize = list.get(0);
        tvSizeName.setText(photoSize.getTitle());
    }

    // 展示证件照制作中
    public final void showIdcMakingPopup() {
        // Created once and reused; outside taps do not close it, so it stays up until showLoading5
        // dismisses it.
        if (idcMakingPopup == null) {
            idcMakingPopup = new IdcMakingPopup(this);
            idcMakingPopup.setOutSideDismiss(false);
        }
        idcMakingPopup.showPopupWindow();
    }


    public final void switchCamera() {
        // Toggles between back and front, keeping frontFacing equal to the new facing for
        // onDataReceived.
        if (cameraView.getFacing() == Facing.BACK) {
            cameraView.setFacing(Facing.FRONT);
            frontFacing = true;
        } else {
            cameraView.setFacing(Facing.BACK);
            frontFacing = false;
        }


        // 重置闪光灯
        if (flashPopup != null) {
            // After every switch the flash returns to off, so the popup state, icon, CameraView
            // flash and flashMode all agree.
            flashPopup.setFlashOn(false);
        }
        ivFlash1.setImageResource(R.mipmap.close_flash);
        cameraView.setFlash(Flash.OFF);
        flashMode = 0;
    }

    public final void handleCameraClick(View v) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("v.getId():").append(v.getId());
        // Only the two capture entries act here; any other view id is ignored.
        switch (v.getId()) {
            case R.id.iv_btn_take_photo:
                // This loading dialog stays up until showFileBean dismisses it.
                showLoadingCustomMsgDialog("拍照中...");
                cameraView.takePicture();
                break;
            case R.id.ll_gallery:
                openAlbum();
                break;
        }
    }

    public final void setupCamera() {
        cameraView.setMode(Mode.PICTURE);
        cameraView.setAudio(Audio.OFF);
        cameraView.setLifecycleOwner(this);
        // CameraView does not ask for permissions itself; access is checked through the presenter
        // before capture.
        cameraView.setRequestPermissions(false);
        cameraView.setUseDeviceOrientation(false);

        cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);

        // Starts on the front camera, and frontFacing is set with it so the first capture is
        // flagged correctly.
        cameraView.setFacing(Facing.FRONT);
        frontFacing = true;
        // The ID-photo overlay and the camera-switch button exist only in the ID-photo form.
        if (takeForm == ID_PHOTO_FORM) {
            llIdphoto.setVisibility(View.VISIBLE);
            llCarmera.setVisibility(View.VISIBLE);
        } else {
            llIdphoto.setVisibility(View.GONE);
            llCarmera.setVisibility(View.GONE);
        }
        if (gridEnabled == 1) {
            cameraView.setGrid(Grid.DRAW_3X3);
        } else {
            cameraView.setGrid(Grid.OFF);
        }
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                super.onPictureTaken(result);
                byte[] data = result.getData();
                // A fresh camera shot clears fromGallery before the encoded bytes, their rotation
                // and the mirroring flag go to the presenter.
                fromGallery = false;
                mPresenter.onDataReceived(data, result.getRotation(), frontFacing);
            }
        });
    }

    public final void setupLevelView() {
        if (levelEnabled == 0) {
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
        }
        // This check decides the final visibility: the ID-photo form hides the level and every
        // other form shows it.
        if (takeForm == ID_PHOTO_FORM) {
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
        }
    }

    // 上传照片制作证件照
    public final void uploadPhoto(String imgPath) {
        // Without a size there is no code to send, so nothing is uploaded and no popup appears.
        if (photoSize == null) {
            return;
        }
        this.showIdcMakingPopup();
        // The size code is sent as a string, so a code of 12 becomes "12".
        mPresenter.uploadAndMakePhoto(photoSize.getCode_id() + "", imgPath);
    }

    public final void openAlbum() {
        // Opens the Album image picker with no camera entry and three columns; a confirmed pick
        // goes to onAlbumResult.
        Album.image(this)
                .multipleChoice()
                .camera(false)
                .columnCount(3)
                .onResult(result -> {
                            PicTakePictureActivity.this.onAlbumResult(result);
                        }
                )
                .onCancel(result -> {
                    PicTakePictureActivity.onAlbumPathSelected(result);

                })
                .start();
    }

    private void onAlbumResult(ArrayList<AlbumFile> result) {
        // Only the first chosen image is used: its path becomes srcImagePath, the bitmap is
        // decoded and turned back into bytes, and the degree from readPictureDegree is sent with
        // mirroring off. An empty result only shows a toast.
        if (!ListUtils.isEmpty(result)) {
            AlbumFile albumFile = result.get(0);
            srcImagePath = albumFile.getPath();
            fromGallery = true;
            mPresenter.onDataReceived(BitmapUtils.toByteArray(BitmapUtils.getBitmap(albumFile.getPath())), BitmapUtils.readPictureDegree(albumFile.getPath()), false);
        } else {
            showToast("图片异常");
        }
    }

    public static void onAlbumPathSelected(String paths) {

    }

    /**
     * Fits a 3:4 preview into the screen width and the real screen height minus 480 px, using
     * 1.333 for 4/3. For 1080x1800, 1320 px are left, which is under 1080*1.333=1439.6, so the
     * width becomes (int)(1320/1.333)=990 and the height (int)(990*4/3)=1320. For 1080x2340, 1860
     * px are enough, so the preview is 1080x1440.
     */
    public final void adjustPreviewSize() {
        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);

            int screenWidth = displayMetrics.widthPixels;
            int screenHeight = displayMetrics.heightPixels;

            // Adjust the preview width and height for a 3:4 aspect ratio
            int availableHeight = screenHeight - 480;
            if (availableHeight < screenWidth * 1.333) {
                previewWidth = (int) (availableHeight / 1.333);
            } else {
                previewWidth = screenWidth;
            }

            previewHeight = (int) (previewWidth * 4f / 3f);
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cameraView.getLayoutParams();
        layoutParams.width = previewWidth;
        layoutParams.height = previewHeight;
        cameraView.setLayoutParams(layoutParams);

        // The ID-photo overlay gets exactly the preview's size so it lines up with the camera
        // image.
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) llIdphoto.getLayoutParams();
        layoutParams2.width = previewWidth;
        layoutParams2.height = previewHeight;
        llIdphoto.setLayoutParams(layoutParams2);
    }

    // 展示闪光灯
    public final void showFlashPopup(View v) {
        // Popup and listener are created once; each choice updates the icon, the CameraView flash
        // (torch for on) and flashMode together.
        if (flashPopup == null) {
            flashPopup = new CameraTopFlashlightPopup(this);
            flashPopup.setWidth(DensityUtils.dp2px(mActivity, 170.0f));
            flashPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            flashPopup.setOnItemClickListener(new CameraTopFlashlightPopup.FlashlightListener() {
                @Override
                public void onCloseSelected() {
                    ivFlash1.setImageResource(R.mipmap.close_flash);
                    cameraView.setFlash(Flash.OFF);
                    flashMode = 0;
                }

                @Override
                public void onOpenSelected() {
                    ivFlash1.setImageResource(R.mipmap.open_flash);
                    cameraView.setFlash(Flash.TORCH);
                    flashMode = 1;
                }
            });
        }
        // Syncs the popup's switch with flashMode, which switchCamera may have reset, then shows
        // it under the anchor with a Y offset of 80.
        flashPopup.setFlashOn(flashMode == 1);
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("v.getY():").append(v.getY());
        stringBuilder.append("v.getHeight():").append(v.getHeight());
        flashPopup.setOffsetY(80);
        flashPopup.showPopupWindow(v);
    }

    // 展示指引
    public final void showGuide() {
        // Built on first use and reused afterwards.
        if (guidePopup == null) {
            guidePopup = new GuidePopup(this);
        }
        guidePopup.showPopupWindow();
    }

    public final void showSizeSelect() {
        // There is nothing to pick until showPhotoSizes has filled the list.
        if (ListUtils.isEmpty(photoSizeList)) {
            return;
        }
        if (photoSizeSelectPopup == null) {
            // The sizes are handed over only when the popup is first built.
            photoSizeSelectPopup = new PhotoSizeSelectPopup(this);
            photoSizeSelectPopup.setSizes(photoSizeList);
        }

        // Choosing a size replaces photoSize, which later captures and uploads use.
        photoSizeSelectPopup.setOnSizeSelectedListener(new PhotoSizeSelectPopup.OnPhotoSizeSelectedListener() {
            @Override
            public void onSizeSelected(PhotoSizeBean s) {
                photoSize = s;
                tvSizeName.setText(photoSize.getTitle());
            }
        });

        photoSizeSelectPopup.showPopupWindow(tvSizeName);
    }

}
