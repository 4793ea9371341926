/*
 * Lets the user crop, rotate and filter one picture, then hands the result back to whichever
 * screen opened it. The picture arrives as a PicBean in JSON, along with a numeric caller type,
 * and IdPhotoPresenter8 loads and filters the source image. The image is shown in a CropImageView
 * with a horizontal strip of filters. initEventAndData depends on initToolbar having run first,
 * because picBean, filterIndex and the views are set there. Presenter results come back through
 * the View2 callbacks, which update the shared fields srcBitmap, previewBitmap, cropPoints,
 * filterIndex and editBean. On submit, fromType picks the presenter call, and showImagePath then
 * returns a result, opens a preview or posts an update event before finishing.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picedit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.PicFilterBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.UpdataPicEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.FinishActyEvent;
import cn.daltaro.zldkj.baselibrary.scaner.widget.CropImageView;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.CropPointUtils;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileNameUtil;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter8;
import com.prirara.identification.photo.idphoto.JsonUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.ui.repair.piccommoncreate.PicCommonCreateActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picresultpreview.PicResultPreviewActivity;
import com.prirara.identification.photo.idphoto.ui.repair.picscancreate.PicScanCreateActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;

/**
 * 图片编辑
 */
public class EditPicActivity extends BaseActivity<IdPhotoPresenter8> implements PicEditContract.View2, View.OnClickListener {

    public ImageView tsIcon;
    public TextView tsText;
    public LinearLayout tsContainer;
    public LinearLayout left90Container;
    public LinearLayout editPicContainer;
    public RecyclerView filterRecyclerView;
    public CropImageView cropImageView;
    public GPUImage gpuImage;
    public static final String KEY_FROM = "key_from";
    public static final String KEY_PATH_DATA = "key_path_data";
    public static final String KEY_DOCUMENT_ID = "key_document_id";
    public static final String KEY_EXTRA_TAKE_MENU = "key_extra_take_menu";
    public static final String KEY_EXTRA_PATH = "key_extra_path";
    /**
     * Overwritten in getBundleData by getLong with no default argument, so a missing key yields 0
     * there rather than this -1.
     */
    public long documentId = -1;
    /**
     * Caller type read from KEY_FROM; it selects the starting filter, the presenter call in
     * submitEdit and the result path in showImagePath.
     */
    public int fromType = 0;
    public String srcPicPath;
    /**
     * Position of the selected item in filterList. submitEdit compares it with picBean.getFilter()
     * to decide whether the image must be cut again.
     */
    public int filterIndex = 0;
    /**
     * Stays -1 when KEY_EXTRA_TAKE_MENU is absent; it is passed on to the presenter for fromType
     * 6, 7, 8, 11 and 15.
     */
    public int takeMenu = -1;
    //自动检测开关是否显示
    public boolean autoScanOn = false;
    /**
     * Four crop corners. Most steps replace this array with the one read from cropImageView, but
     * showResultBitmap fills its four slots in place.
     */
    public Point[] cropPoints;
    /**
     * Holds the values the screen was opened with; submitEdit and showImagePath compare against it
     * to detect changes and to find the old output file.
     */
    public PicBean picBean;
    /**
     * A second parse of the same JSON as picBean, so edits to it leave picBean's original values
     * intact.
     */
    public PicBean editBean;
    /**
     * Only set when KEY_EXTRA_PATH is non-empty; submitEdit passes it to the presenter only for
     * fromType 8.
     */
    public PicBean extraBean;
    public List<PicFilterBean> filterList = new ArrayList<>();
    public PicFilterZxhAdapter filterAdapter;
    /**
     * Unfiltered source that every filter change starts from; rotateImage replaces it and rewrites
     * it to srcPicPath.
     */
    public Bitmap srcBitmap;
    /**
     * The image currently shown and cropped; submitEdit replaces it with the cropped bitmap before
     * dispatching.
     */
    public Bitmap previewBitmap;
    /**
     * Empty until showOriginalBitmap assigns a fresh temp file; the file is deleted on exit and in
     * showImagePath, except when fromType is 20.
     */
    public String tempPath = "";

    public EditPicActivity() {
        // Four slots are needed because showResultBitmap writes indexes 0 to 3 directly.
        cropPoints = new Point[4];
    }

    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        documentId = bundle.getLong(KEY_DOCUMENT_ID);
        fromType = bundle.getInt(KEY_FROM);
        String beanStr = bundle.getString(KEY_PATH_DATA);
        picBean = JsonUtils.fromJson(beanStr, PicBean.class);
        srcPicPath = picBean.getSrcPicPath();
        // Parsing again instead of reusing picBean gives editBean its own instance to mutate.
        editBean = JsonUtils.fromJson(beanStr, PicBean.class);
        // Callers with fromType 18 or 20 always start on filter 1 instead of the saved filter.
        if (fromType == 18 || fromType == 20) {
            filterIndex = 1;
        } else {
            filterIndex = editBean.getFilter();
        }
        takeMenu = bundle.getInt(KEY_EXTRA_TAKE_MENU, -1);
        String extraStr = bundle.getString(KEY_EXTRA_PATH);
        // extraBean stays null when the extra is missing or empty.
        if (!TextUtils.isEmpty(extraStr)) {
            extraBean = JsonUtils.fromJson(extraStr, PicBean.class);
        }
    }

    @Override
    public FragmentActivity getContext() {
        return mActivity;
    }

    @Override
    public void initEventAndData() {
        gpuImage = new GPUImage(mActivity);
        // Closing before any presenter call keeps the rest of the screen from dereferencing a
        // missing bean.
        if (picBean == null) {
            finish();
            return;
        }
        mPresenter.showMessage(picBean.getSrcPicPath());
        initFilterList();
    }

    @Override
    public void initToolbar() {
        // Must run before initEventAndData, which reads picBean and filterIndex set here.
        getBundleData();
        StatusBarUtils.setStatusBarColor(mActivity, getWindow(), R.color.bg_camera, R.color.bg_app);
        initViews();
    }

    @Override
    public void inject() {
        // Only creates a presenter when the base class has not supplied one.
        if (mPresenter == null) {
            mPresenter = new IdPhotoPresenter8();
        }
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps so rotate or submit does not run twice for one gesture.
        if (isFastRepeatClick()) return;
        int id = v.getId();
        if (id == R.id.iv_navigation_bar_left) {
            clearTempAndFinish();
        } else if (id == R.id.ll_container_left90) {
            rotateImage();
        } else if (id == R.id.ll_container_ts) {
            if (autoScanOn) {
                toggleAutoScan(false);
            } else {
                toggleAutoScan(true);
            }
        } else if (id == R.id.ll_container_submit) {
            submitEdit();
        }
    }

    @Override
    public void onDestroy() {
        // Removes the whole temp image directory, not just tempPath, and recycles both bitmaps
        // before the base teardown.
        FileUtils.deleteDir(FileNameUtil.tmpImageDir());
        BitmapUtils.recycle(srcBitmap);
        BitmapUtils.recycle(previewBitmap);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the ACTION_DOWN event is consumed, with the temp file cleared; other
                // actions fall through to the default handling.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    clearTempAndFinish();
                    return true;
                } else {
                    break;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showBitmap(Bitmap bitmap) {
        previewBitmap = bitmap;
        // Setting a new image and then reapplying the last captured corners keeps the user's crop
        // when the filtered image replaces the old one.
        cropImageView.setImageToCrop(bitmap);
        cropImageView.setCropPoints(cropPoints);
    }

    /**
     * 加滤镜
     */
    @Override
    public void showOriginalBitmap(Bitmap bitmap) {
        srcBitmap = bitmap;
        // Until a filter result arrives, the preview and the source are the same bitmap.
        previewBitmap = srcBitmap;
        String tmpSavePath = FileNameUtil.image2TextImageFilePath();
        tempPath = tmpSavePath;
        // Mirrors getBundleData: for fromType 18 or 20 the first render always uses filter 1, for
        // example even when picBean holds filter 3.
        if (fromType == 18 || fromType == 20) {
            mPresenter.applyFilter(srcBitmap, srcPicPath, fromType, tmpSavePath, 1);
        } else {
            mPresenter.applyFilter(srcBitmap, srcPicPath, fromType, tmpSavePath, picBean.getFilter());
        }
    }

    @Override
    public void showImagePath(String newPicPath) {
        // For fromType 20 the temp file is kept; every other type deletes it here before handling
        // the new path.
        if (FileUtils.isFileExists(tempPath) && fromType != 20) {
            FileUtils.deleteFile(tempPath);
        }
        // fromType 17 and fromType 18 or 19 return the same result: the old output is deleted only
        // if a different path replaced it, so "a.jpg" becoming "b.jpg" deletes "a.jpg", while the
        // same path is kept. The caller gets the path, the filter and the crop points as extras.
        if (fromType == 17) {
            if (!TextUtils.isEmpty(picBean.getOpPicPath()) && !newPicPath.equals(picBean.getOpPicPath())) {
                FileUtils.deleteFile(picBean.getOpPicPath());
            }
            editBean.setOpPicPath(newPicPath);
            editBean.setCropPic4PonitJson(JsonUtils.toJson(cropPoints));
            editBean.setFilter(filterIndex);
            Intent intent = new Intent();
            intent.putExtra("oppath", newPicPath);
            intent.putExtra("filter", filterIndex);
            intent.putExtra("points", JsonUtils.toJson(cropPoints));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (fromType == 18 || fromType == 19) {
            if (!TextUtils.isEmpty(picBean.getOpPicPath()) && !newPicPath.equals(picBean.getOpPicPath())) {
                FileUtils.deleteFile(picBean.getOpPicPath());
            }
            editBean.setOpPicPath(newPicPath);
            editBean.setCropPic4PonitJson(JsonUtils.toJson(cropPoints));
            editBean.setFilter(filterIndex);
            Intent intent = new Intent();
            intent.putExtra("oppath", newPicPath);
            intent.putExtra("filter", filterIndex);
            intent.putExtra("points", JsonUtils.toJson(cropPoints));
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (fromType == 21) {
            finish();
        } else if (fromType == 20) {
            editBean.setSrcPicPath(srcPicPath);
            editBean.setOpPicPath(newPicPath);
            editBean.setCropPic4PonitJson(JsonUtils.toJson(cropPoints));
            editBean.setFilter(filterIndex);
            //结果预览活动
            Bundle bundle = new Bundle();
            bundle.putInt(KEY_FROM, fromType);
            bundle.putSerializable(KEY_PATH_DATA, editBean);
            startActivity(PicResultPreviewActivity.class, bundle);
            EventBusHelper.getInstance().post(new FinishActyEvent(PicCommonCreateActivity.class.getSimpleName()));
            EventBusHelper.getInstance().post(new FinishActyEvent(PicScanCreateActivity.class.getSimpleName()));
            finish();
        } else {
            // Default path: replaces the previous output file unless the path is unchanged, then
            // broadcasts the edited bean with UpdataPicEvent.
            if (!newPicPath.equals(picBean.getOpPicPath())) {
                FileUtils.deleteFile(picBean.getOpPicPath());
            }
            editBean.setOpPicPath(newPicPath);
            editBean.setFilter(filterIndex);
            editBean.setCropPic4PonitJson(JsonUtils.toJson(cropPoints));
            EventBusHelper.getInstance().post(new UpdataPicEvent(editBean));
            finish();
        }
    }

    /**
     * 清除临时保存图片并退出当前活动
     */
    public final void clearTempAndFinish() {
        // Back and the navigation button both go through here, so a filter preview that was not
        // submitted does not stay on disk.
        if (FileUtils.isFileExists(tempPath)) {
            FileUtils.deleteFile(tempPath);
        }
        finish();
    }

    private void onFilterItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // Tapping the already selected filter does nothing.
        if (i == filterIndex) return;
        selectFilter(i);
    }

    /**
     * 滤镜选择
     */
    public final void selectFilter(int i) {
        // Corners are captured before the image is replaced, so showBitmap can restore them
        // afterwards.
        cropPoints = cropImageView.getCropPoints();
        editBean.setFilter(i);
        editBean.setCropPic4PonitJson(JsonUtils.toJson(cropPoints));
        for (int j = 0; j < filterList.size(); j++) {
            if (j == i) {
                filterList.get(j).setSelec(true);
            } else {
                filterList.get(j).setSelec(false);
            }
        }
        // Notifies the new position and then the old one, before filterIndex is reassigned. Going
        // from 1 to 3 refreshes items 3 and 1 with only the check-mark payload.
        filterAdapter.notifyItemChanged(i, PicFilterZxhAdapter.SELECT_TAG);
        filterAdapter.notifyItemChanged(filterIndex, PicFilterZxhAdapter.SELECT_TAG);
        filterIndex = i;
        // The filter is applied to the unfiltered srcBitmap and written to tempPath, so filters
        // never stack.
        mPresenter.savePicture(srcBitmap, srcPicPath, tempPath, i);
    }

    public final void submitEdit() {
        // Corners must be read before crop(), and previewBitmap becomes the cropped image passed
        // to the presenter.
        cropPoints = cropImageView.getCropPoints();
        previewBitmap = cropImageView.crop();
        if (fromType == 6) {
            mPresenter.saveBitmap(previewBitmap, takeMenu);
        } else if (fromType == 7) {
            mPresenter.cropBitmap(previewBitmap, takeMenu);
        } else if (fromType == 8) {
            mPresenter.processBitmapWithPic(previewBitmap, takeMenu, extraBean);
        } else if (fromType == 11) {
            mPresenter.processCardCorners(previewBitmap, picBean, cropPoints, takeMenu);
        } else if (fromType == 15) {
            mPresenter.scaleBitmap(previewBitmap, takeMenu);
        } else if (fromType == 3 || fromType == 4 || fromType == 14 || fromType == 16 || fromType == 17
                || fromType == 18 || fromType == 19 || fromType == 20 || fromType == 21) {
            // only re-crop when the filter or the crop points changed
            if (filterIndex != picBean.getFilter() || !JsonUtils.toJson(cropPoints).equals(picBean.getCropPic4PonitJson())) {
                mPresenter.cropByPoints(this, picBean.getSrcPicPath(), cropPoints, filterIndex);
            } else {
                showImagePath(picBean.getOpPicPath());
            }
        }
    }

    /**
     * Turning on only sets the flag and hands the displayed bitmap to the presenter; the label and
     * icon are not changed here.
     */
    public final void toggleAutoScan(boolean b) {
        if (b) {
            autoScanOn = true;
            mPresenter.processBitmap(cropImageView.getBitmap());
        } else {
            autoScanOn = false;
            // Turning off resets the image, then reads back the corners the view holds after
            // setImageToCrop and sets them again so cropPoints matches what is shown.
            cropImageView.setAutoScanEnable(false);
            cropImageView.setImageToCrop(previewBitmap);
            tsText.setText("自动");
            tsIcon.setImageResource(R.mipmap.m_icon_auto);
            cropPoints = cropImageView.getCropPoints();
            cropImageView.setCropPoints(cropPoints);
        }
    }

    public final void initFilterList() {
        // The adapter is built on the filterList field, which selectFilter later walks to set the
        // selection flags.
        filterAdapter = new PicFilterZxhAdapter(R.layout.item_pic_filter, filterList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        filterRecyclerView.setLayoutManager(linearLayoutManager);
        filterRecyclerView.setAdapter(filterAdapter);
        filterAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            onFilterItemClick(baseQuickAdapter, view, i);
        });
        // Starts the presenter work with the source path and the starting filter chosen in
        // getBundleData.
        mPresenter.openScanner(mActivity, picBean.getSrcPicPath(), filterIndex);
    }

    public final void initViews() {
        cropImageView = (CropImageView) findViewById(R.id.iv_crop);
        filterRecyclerView = (RecyclerView) findViewById(R.id.recycler_view_filter);
        editPicContainer = (LinearLayout) findViewById(R.id.ll_container_edit_pic);
        left90Container = (LinearLayout) findViewById(R.id.ll_container_left90);
        tsContainer = (LinearLayout) findViewById(R.id.ll_container_ts);
        tsIcon = findViewById(R.id.iv_ts);
        tsText = findViewById(R.id.tv_ts);
        findViewById(R.id.iv_navigation_bar_left).setOnClickListener(this);
        findViewById(R.id.ll_container_left90).setOnClickListener(this);
        findViewById(R.id.ll_container_ts).setOnClickListener(this);
        findViewById(R.id.ll_container_submit).setOnClickListener(this);
    }

    public final void rotateImage() {
        try {
            // The displayed bitmap and the source are both turned 90 degrees, and the source is
            // rewritten as a JPEG at srcPicPath. cropByPoints later reads that path, so it sees
            // the rotated picture.
            Bitmap bitmap = cropImageView.getBitmap();
            previewBitmap = BitmapUtils.rotateBitmap(90, bitmap);
            srcBitmap = BitmapUtils.rotateBitmap(90, srcBitmap);
            FileUtils.deleteFile(srcPicPath);
            ImageUtils.save(srcBitmap, srcPicPath, Bitmap.CompressFormat.JPEG);
            Point[] lastCropPoints = cropImageView.getCropPoints();
            // Flattens the four corners into x,y pairs in corner order, the form rotatePoints
            // takes. The width and height passed are those of the bitmap before rotation.
            int[] points = {lastCropPoints[0].x, lastCropPoints[0].y,
                    lastCropPoints[1].x, lastCropPoints[1].y,
                    lastCropPoints[2].x, lastCropPoints[2].y,
                    lastCropPoints[3].x, lastCropPoints[3].y};
            Point[] newPoints = CropPointUtils.rotatePoints(
                    90,
                    1.0f,
                    points,
                    bitmap.getWidth(),
                    bitmap.getHeight());
            cropImageView.setImageBitmap(previewBitmap);
            cropImageView.setCropPoints(newPoints);
        } catch (Exception e) {
            // Any exception is only printed, and steps already done are not undone.
            e.printStackTrace();
        }
    }

    @Override
    public void showCorners(Point[] corners) {
        // Sets the image before the corners, as showBitmap does, so the corners apply to the
        // current bitmap.
        cropImageView.setImageToCrop(previewBitmap);
        tsText.setText("全选");
        tsIcon.setImageResource(R.mipmap.m_ic_op_nots);
        cropImageView.setCropPoints(corners);
    }

    @Override
    public void showResultBitmap(Bitmap resultBitmap) {
        previewBitmap = resultBitmap;
        // When the bean has saved corners, they are copied into new Points in the existing array
        // and the screen starts with auto-detect on. Otherwise the view's default corners are used
        // and auto-detect starts off.
        if (!TextUtils.isEmpty(picBean.getCropPic4PonitJson())) {
            cropImageView.setImageToCrop(previewBitmap);
            Type type = new TypeToken<List<Point>>() {
            }.getType();
            List<Point> list = (List) JsonUtils.fromJson(picBean.getCropPic4PonitJson(), type);
            Point point0 = new Point(list.get(0).x, list.get(0).y);
            Point point1 = new Point(list.get(1).x, list.get(1).y);
            Point point2 = new Point(list.get(2).x, list.get(2).y);
            Point point3 = new Point(list.get(3).x, list.get(3).y);
            cropPoints[0] = point0;
            cropPoints[1] = point1;
            cropPoints[2] = point2;
            cropPoints[3] = point3;
            cropImageView.setCropPoints(cropPoints);
            tsText.setText("全选");
            tsIcon.setImageResource(R.mipmap.m_ic_op_nots);
            autoScanOn = true;
        } else {
            cropImageView.setAutoScanEnable(false);
            cropImageView.setImageToCrop(previewBitmap);
            tsText.setText("自动");
            tsIcon.setImageResource(R.mipmap.m_icon_auto);
            cropPoints = cropImageView.getCropPoints();
            autoScanOn = false;
        }
    }

    @Override
    public void showFilters(List<PicFilterBean> filterList) {
        // Replaces the adapter's items with the presenter's list.
        filterAdapter.replaceData(filterList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_pic_preview;
    }

    @Override
    public void showCardScanResult(CardScanBean bean) {

    }

    @Override
    public void showCardScanDetail(CardScanBean bean) {

    }

    @Override
    public void showElapsedTime(long elapsedTime) {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void showCardInfo(CardScanBean bean) {

    }

    @Override
    public void showErrorMessage2(String message) {

    }
}
