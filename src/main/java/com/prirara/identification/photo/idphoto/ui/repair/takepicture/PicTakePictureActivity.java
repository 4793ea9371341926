/*
 * Runs a camera screen that captures a photo, or takes one picked from the gallery, and then
 * routes the image according to the launch form read from the intent extras. Camera captures and
 * gallery picks both reach the presenter's processPhotoBytes with image bytes and a rotation. When
 * a file is saved, onFileSaved passes it to handleImageFile, which sends scan and default forms on
 * to PicScanNewActivity and uploads the file for the ID-photo form. initCameraView reads takeForm
 * and the views that getBundleData and initViews set, so initToolbar has to run before
 * initEventAndData. While the activity is resumed, accelerometer and magnetometer readings drive
 * an on-screen level.
 */
package com.prirara.identification.photo.idphoto.ui.repair.takepicture;

import android.content.Context;
import android.graphics.Outline;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.CameraTopFlashlightPopup;
import cn.daltaro.zldkj.baselibrary.scaner.widget.LevelView;

import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.ListUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.dialog.IdPhotoMakingZxhPopup;
import com.prirara.identification.photo.idphoto.ui.repair.picscanner.PicScanNewActivity;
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
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PicTakePictureActivity extends BaseActivity<TakePicturePresenter> implements TakePictureContract.TakePictureView, SensorEventListener, View.OnClickListener {
    /**
     * Intent extra keys read by getBundleData. KEY_DATA must carry a PhotoSizeBean when the form
     * is FORM_ID_PHOTO, because handleImageFile casts it to that type.
     */
    public static final String KEY_TAKE_FORM = "key_take_form";
    public static final String KEY_ID = "key_id";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_DATA = "key_data";
    public static final String KEY_PIC_LINE_NUMS = "key_pic_line_nums";

    /**
     * Launch forms stored in takeForm. FORM_SCAN_1, FORM_SCAN_2 and FORM_DEFAULT go on to the scan
     * screen, FORM_ID_PHOTO shows the ID-photo overlay and uploads, and FORM_OTHER gets no routing
     * in handleImageFile.
     */
    public static final int FORM_DEFAULT = 0;
    public static final int FORM_SCAN_1 = 1;
    public static final int FORM_SCAN_2 = 2;
    public static final int FORM_ID_PHOTO = 3;
    public static final int FORM_OTHER = 4;

    public RelativeLayout topTitleLayout;
    public ImageView flashButton;
    public TextView titleView;
    public FrameLayout containerLayout;
    public CameraView cameraView;
    public LevelView levelView;
    public ViewPager viewPager;
    public MagicIndicator magicIndicator;
    public RelativeLayout takeContainer;
    public ImageView takePhotoButton;
    public ImageView settingsButton;
    public LinearLayout galleryLayout;
    public ImageView galleryIcon;
    public TextView galleryText;
    public TextView okText;
    public FrameLayout picContainer;
    public NiceImageView picImageView;
    public TextView picNumText;
    public LinearLayout cameraLayout;
    public ImageView cameraIcon;
    public TextView cameraText;
    public LinearLayout idPhotoLayout;

    public SensorManager sensorManager;
    public Sensor accelerometer;
    public Sensor magnetometer;
    /**
     * Holds the latest accelerometer and magnetometer vectors, plus scratch arrays for the 3x3
     * rotation matrix and the azimuth/pitch/roll result. They persist between events, so each
     * event is combined with the other sensor's last reading.
     */
    public float[] accelValues = new float[3];
    public float[] magnetValues = new float[3];
    public float[] rotationMatrix = new float[9];
    public float[] orientation = new float[3];

    /**
     * Both popups are created lazily on first use and reused after that.
     */
    public CameraTopFlashlightPopup flashlightPopup;
    public IdPhotoMakingZxhPopup makingPopup;

    public String title;
    public int takeForm = FORM_DEFAULT;

    public String picPath;
    public int photoId = 0;

    /**
     * Preview size in pixels. These defaults hold only if the WindowManager lookup in initViews
     * returns null; otherwise initViews replaces them with a 3:4 size fitted to the screen.
     */
    public int previewHeight = 1440;
    public int previewWidth = 1080;

    /**
     * Capture options: showLevel 0 hides the level, and gridMode 1 draws a 3x3 grid. flashMode is
     * 0 for off and 1 for torch, and it is kept in step with the flash icon and the popup switch.
     */
    public int showLevel = 1;
    public int gridMode = 0;
    public int flashMode = 0;
    public Object extraData;
    /**
     * Column count for the album picker grid; it defaults to 3 when the extra is absent.
     */
    public int picLineNums = 3;
    public boolean isPending = false;

    @Override
    public void onIdPhotoLoaded(IdPhotoBean idPhotoBean) {}

    @Override
    public void showRegisterReadWritePermissionsSuccess() {
        // A gallery click only asks the presenter to check permission; this success callback is
        // where the album actually opens.
        openAlbum();
    }

    @Override
    public void onLoadError(String message) {}

    @Override
    public void onFileSaved(FileBean fileBean) {
        // Closes the loading dialog that was opened when the photo was taken, then routes the
        // saved source image according to the launch form.
        dismissLoadingCustomDialog();
        handleImageFile(new File(fileBean.getSrcImgPath()));
    }

    @Override
    public void hideMakingPopup() {
        // Assumes showMakingPopup has already created the popup, which happens only on the
        // ID-photo path of handleImageFile.
        makingPopup.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pic_take_photo;
    }

    @Override
    public void initEventAndData() {
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // Clips the thumbnail to a rectangle with 3dp rounded corners, sized from the view's
        // current bounds each time the outline is requested.
        picImageView.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(3.0f));
            }
        });
        picImageView.setClipToOutline(true);
        // Camera setup reads takeForm, gridMode and the bound views, so it depends on initToolbar
        // having filled them in first.
        initCameraView();
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        // Extras are read before initViews so that the title is available when the title view's
        // text is set.
        getBundleData();
        initViews();
    }

    @Override
    public void inject() {
        // Creates the presenter only once; later calls keep the existing instance.
        if (this.mPresenter == null) {
            this.mPresenter = new TakePicturePresenter();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onClick(View view) {
        // Clicks that isFastRepeatClick rejects are dropped entirely.
        if (!isFastRepeatClick()) {
            int id = view.getId();
            if (id == R.id.iv_flash1) {
                showFlashPopup(view);
            } else if (id == R.id.iv_btn_take_photo) {
                // The dialog stays up until onFileSaved dismisses it. The captured bytes arrive
                // asynchronously in the CameraListener registered in initCameraView.
                showLoadingCustomMsgDialog("拍照中...");
                cameraView.takePicture();
            } else if (id == R.id.ll_gallery) {
                // Opening the gallery waits for the permission result, which is delivered through
                // showRegisterReadWritePermissionsSuccess.
                TakePicturePresenter presenter = (TakePicturePresenter) this.mPresenter;
                presenter.checkPermission();
            } else if (id == R.id.ll_carmera) {
                // Toggles between the back and front cameras. This control is only visible in the
                // ID-photo form.
                Facing facing = cameraView.getFacing();
                Facing backFacing = Facing.BACK;
                if (facing == backFacing) {
                    cameraView.setFacing(Facing.FRONT);
                } else {
                    cameraView.setFacing(backFacing);
                }
                // Switching cameras resets the flash to off, so the popup switch, the icon, the
                // camera setting and flashMode all agree.
                CameraTopFlashlightPopup cameraTopFlashlightPopup = flashlightPopup;
                if (cameraTopFlashlightPopup != null) {
                    cameraTopFlashlightPopup.setFlashOn(false);
                }
                flashButton.setImageResource(R.mipmap.close_flash);
                cameraView.setFlash(Flash.OFF);
                flashMode = 0;
            }
        }
    }

    @Override
    public void onDestroy() {
        cameraView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Unregisters the sensors before the camera closes. onResume re-registers them and reopens
        // the camera, so these two callbacks must stay paired.
        sensorManager.unregisterListener(this);
        super.onPause();
        cameraView.close();
    }

    @Override
    public void onResume() {
        super.onResume();
        cameraView.open();

        // Looks the sensors up again on every resume and registers both at normal delay, which
        // feeds onSensorChanged.
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        // Types 1 and 2 are Sensor.TYPE_ACCELEROMETER and Sensor.TYPE_MAGNETIC_FIELD.
        int type = sensorEvent.sensor.getType();
        if (type == 1) {
            // The values are cloned because the framework may reuse the event's array after this
            // callback returns.
            accelValues = sensorEvent.values.clone();
        } else if (type == 2) {
            magnetValues = sensorEvent.values.clone();
        }
        // Each event recomputes the matrix from the latest pair. Until both sensors have reported,
        // the missing vector keeps its zero-filled initial value. getOrientation then writes
        // azimuth, pitch and roll in radians.
        SensorManager.getRotationMatrix(rotationMatrix, (float[]) null, accelValues, magnetValues);
        SensorManager.getOrientation(rotationMatrix, orientation);
        float[] angles = orientation;
        float azimuth = angles[0];
        float pitch = angles[1];
        // Roll is sign-flipped before it reaches the level view.
        float roll = -angles[2];
        // The level indicator takes roll first, then pitch (both in radians)
        levelView.setAngle(roll, pitch);
    }

    @Override
    public void onStop() {
        sensorManager.unregisterListener(this);
        super.onStop();
    }

    public final void initCameraView() {
        // Sets picture-only capture without audio and ties the camera to this activity's
        // lifecycle. Pinch is mapped to zoom and tap to autofocus.
        cameraView.setMode(Mode.PICTURE);
        cameraView.setAudio(Audio.OFF);
        cameraView.setLifecycleOwner(this);
        cameraView.setUseDeviceOrientation(false);
        cameraView.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        cameraView.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);

        // Only the ID-photo form shows the ID-photo overlay and the front/back camera switch.
        if (takeForm == FORM_ID_PHOTO) {
            idPhotoLayout.setVisibility(View.VISIBLE);
            cameraLayout.setVisibility(View.VISIBLE);
        } else {
            idPhotoLayout.setVisibility(View.GONE);
            cameraLayout.setVisibility(View.GONE);
        }

        if (gridMode == 1) {
            cameraView.setGrid(Grid.DRAW_3X3);
        } else {
            cameraView.setGrid(Grid.OFF);
        }

        // Every capture hands its bytes, and the rotation reported with the result, to the
        // presenter. Gallery picks use the same entry point.
        cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult pictureResult) {
                super.onPictureTaken(pictureResult);
                byte[] data = pictureResult.getData();
                mPresenter.processPhotoBytes(data, pictureResult.getRotation());
            }
        });

        // A takeForm check follows this showLevel check, so the form decides the final visibility:
        // the level is hidden for ID photos and shown otherwise.
        if (showLevel == 0) {
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
        }

        if (takeForm == FORM_ID_PHOTO) {
            levelView.setVisibility(View.GONE);
        } else {
            levelView.setVisibility(View.VISIBLE);
        }
    }

    public final void initViews() {
        topTitleLayout = findViewById(R.id.rl_top_title);
        flashButton = findViewById(R.id.iv_flash1);
        // The flash button starts invisible.
        flashButton.setVisibility(View.INVISIBLE);
        titleView = findViewById(R.id.tv_title);
        containerLayout = findViewById(R.id.fl_container);
        cameraView = findViewById(R.id.cameraView);
        idPhotoLayout = findViewById(R.id.ll_idphoto);
        levelView = findViewById(R.id.levelView);
        viewPager = findViewById(R.id.view_pager);
        magicIndicator = findViewById(R.id.magic_indicator);
        takeContainer = findViewById(R.id.ll_container_take);
        takePhotoButton = findViewById(R.id.iv_btn_take_photo);
        settingsButton = findViewById(R.id.iv_btn_set);
        galleryLayout = findViewById(R.id.ll_gallery);
        galleryIcon = findViewById(R.id.iv_btn_gallery);
        galleryText = findViewById(R.id.tv_gallery);
        cameraLayout = findViewById(R.id.ll_carmera);
        cameraIcon = findViewById(R.id.iv_btn_camera);
        cameraText = findViewById(R.id.tv_camera);
        okText = findViewById(R.id.tv_ok);
        picContainer = findViewById(R.id.fl_container_pic);
        picImageView = findViewById(R.id.iv_pic);
        picNumText = findViewById(R.id.tv_pic_num);

        // Only these four controls route their clicks to onClick.
        flashButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        cameraLayout.setOnClickListener(this);
        galleryLayout.setOnClickListener(this);
        titleView.setText(title);

        WindowManager windowManager = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getRealMetrics(displayMetrics);
            this.previewWidth = displayMetrics.widthPixels;
            // Shrink the 3:4 preview so it fits above the 480px reserved for the controls
            int availableHeight = (int) (((double) displayMetrics.heightPixels) - 480);
            double screenWidth = (double) displayMetrics.widthPixels;
            // On a 1080x1800 screen, availableHeight is 1320, which is below 1080 * 1.333 =
            // 1439.64. previewWidth then becomes (int)(1320 / 1.333) = 990, and previewHeight
            // becomes (int)(990 * 1.3333334) = 1320. On a 1080x2340 screen the check fails and the
            // preview stays 1080x1440.
            if (((double) availableHeight) < screenWidth * 1.333d) {
                double height = (double) availableHeight;
                this.previewWidth = (int) (height / 1.333d);
            }
            this.previewHeight = (int) (((float) this.previewWidth) * 1.3333334f);
        }

        // The camera view and the ID-photo overlay get the same size so that the overlay lines up
        // with the preview. Both views must sit in FrameLayouts, or these casts fail.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) cameraView.getLayoutParams();
        layoutParams.width = this.previewWidth;
        layoutParams.height = this.previewHeight;
        cameraView.setLayoutParams(layoutParams);

        FrameLayout.LayoutParams idPhotoLayoutParams = (FrameLayout.LayoutParams) idPhotoLayout.getLayoutParams();
        idPhotoLayoutParams.width = this.previewWidth;
        idPhotoLayoutParams.height = this.previewHeight;
        idPhotoLayout.setLayoutParams(idPhotoLayoutParams);
    }

    public final void getBundleData() {
        Bundle extras = getIntent().getExtras();
        // With no extras, every field keeps its initializer, so title stays null and photoId stays
        // 0. With extras present, a missing title reads as empty and a missing id reads as -1.
        if (extras == null) {
            return;
        }
        takeForm = extras.getInt(KEY_TAKE_FORM, FORM_DEFAULT);
        title = extras.getString(KEY_TITLE, "");
        photoId = extras.getInt(KEY_ID, -1);
        extraData = extras.getSerializable(KEY_DATA);
        picLineNums = extras.getInt(KEY_PIC_LINE_NUMS, 3);
    }

    /**
     * Receives the album cancel callback and does nothing with it.
     */
    public static void logMessage(String message) {
    }

    private void handleAlbumResult(ArrayList<AlbumFile> files) {
        // A null or empty result shows a toast and stops.
        if (ListUtils.isEmpty(files)) {
            showToast("图片异常");
            return;
        }

        // Uses only the first file, matching the one-item selection limit set in openAlbum.
        AlbumFile albumFile = files.get(0);
        BitmapUtils.readPictureDegree(albumFile.getPath());
        // Decodes the picked image to a bitmap and re-encodes it to bytes, then passes its stored
        // rotation degree along. Gallery picks therefore reach processPhotoBytes in the same form
        // as camera captures.
        byte[] bitmapBytes = BitmapUtils.toByteArray(BitmapUtils.getBitmap(albumFile.getPath()));
        int photoAngle = BitmapUtils.readPictureDegree(albumFile.getPath());

        mPresenter.processPhotoBytes(bitmapBytes, photoAngle);
    }

    public final void openAlbum() {
        // Opens the picker in multiple-choice mode capped at one selection, with an in-picker
        // camera option and a grid of picLineNums columns.
        Album.image(this)
                .multipleChoice()
                .selectCount(1)
                .camera(true)
                .columnCount(picLineNums)
                .onResult(this::handleAlbumResult)
                .onCancel(file -> logMessage(file))
                .start();
    }

    public final void showFlashPopup(View anchorView) {
        // Creates the popup and its listener only once. Each call then syncs the popup's switch
        // with flashMode before showing it.
        if (flashlightPopup == null) {
            flashlightPopup = new CameraTopFlashlightPopup(this);
            flashlightPopup.setWidth(DensityUtils.dp2px(170.0f));
            flashlightPopup.setHeight(-2);
            flashlightPopup.setOnItemClickListener(new CameraTopFlashlightPopup.FlashlightListener() {
                @Override
                public void onCloseSelected() {
                    flashButton.setImageResource(R.mipmap.close_flash);
                    cameraView.setFlash(Flash.OFF);
                    flashMode = 0;
                }

                @Override
                public void onOpenSelected() {
                    flashButton.setImageResource(R.mipmap.open_flash);
                    // Torch keeps the light on continuously, not just at the moment of capture.
                    cameraView.setFlash(Flash.TORCH);
                    flashMode = 1;
                }
            });
        }

        flashlightPopup.setFlashOn(flashMode == 1);
        // Places the popup at the flash button's x position and 10px lower than the anchor's
        // height.
        flashlightPopup.showPopupWindow((int) flashButton.getX(), anchorView.getHeight() + 10);
    }

    public final void showMakingPopup() {
        // Created once and kept modal by turning off outside-touch dismissal; hideMakingPopup is
        // what closes it.
        if (makingPopup == null) {
            makingPopup = new IdPhotoMakingZxhPopup(this);
            makingPopup.setOutSideDismiss(false);
        }
        makingPopup.showPopupWindow();
    }

    public final void handleImageFile(File imageFile) {
        FileBean fileBean = new FileBean();
        fileBean.setSrcImgPath(imageFile.getAbsolutePath());
        fileBean.setCrop4PointsJson("");
        // picPath records the path of the last handled file.
        this.picPath = imageFile.getAbsolutePath();

        Bundle bundle = new Bundle();
        // Scan and default forms pass the form as key_from and the path as key_path_data to
        // PicScanNewActivity, then close this screen. FORM_ID_PHOTO stays here and uploads.
        // FORM_OTHER and unknown values do nothing further.
        switch (takeForm) {
            case FORM_SCAN_1:
            case FORM_SCAN_2:
            case FORM_DEFAULT:
                bundle.putInt("key_from", takeForm);
                bundle.putString("key_path_data", fileBean.getSrcImgPath());
                startActivity(PicScanNewActivity.class, bundle);
                finish();
                break;
            case FORM_ID_PHOTO:
                showMakingPopup();
                // extraData must be a non-null PhotoSizeBean here; otherwise the cast or the
                // getCode_id call throws.
                PhotoSizeBean sizeBean = (PhotoSizeBean) extraData;
                mPresenter.uploadPhotoFile(sizeBean.getCode_id(), imageFile);
                break;
        }
    }
}
