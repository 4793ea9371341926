/*
 * Lets the user crop a photo to a size picked from a list and submit the result. The photo path
 * arrives in the start bundle. The presenter supplies the full size list through showSizes and
 * search results through showSizeList, and both are shown in one horizontal adapter. applySize
 * turns the chosen entry's pixel size into the crop frame. Saving sends the cropped bitmap's bytes
 * to the presenter; showFile passes the returned image path to submitCrop, which shows a progress
 * popup and uploads with the size's resolution and file-size range, and showResult opens the pay
 * screen. selectedSize and selectedIndex are kept in step with whichever list the adapter holds.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.db.bean.FileBean;
import cn.daltaro.zldkj.baselibrary.scaner.widget.croppic.LikeQQCropView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.identification.photo.idphoto.R;
import com.blankj.utilcode.util.ScreenUtils;
import com.prirara.identification.photo.idphoto.CropPicPresenter;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.CropSizeAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingPopup;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.PhotoSizeContract;
import com.xw.repo.XEditText;

import java.util.List;

public class CropPicActivity  extends BaseActivity<CropPicPresenter> implements PhotoSizeContract.SizeView {
    /**
     * Extra key for the photo path, written by newInstance and read by getBundleData.
     */
    public static final String KEY_FOR_PATH= "key_for_path";
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.tv_navigation_bar_right)
    public TextView tvNavigationBarRight;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.iv_crop)
    public LikeQQCropView ivCrop;
    @BindView(R.id.et_search)
    public XEditText etSearch;
    @BindView(R.id.tv_search)
    public TextView tvSearch;
    @BindView(R.id.tv_hot_title)
    public TextView tvHotTitle;
    @BindView(R.id.rv_size)
    public RecyclerView rvSize;
    @BindView(R.id.tv_back)
    public TextView tvBack;


    public CropSizeAdapter sizeAdapter;
    public List<PhotoSizeBean> sizeList;
    //上一次点击的位置
    public int selectedIndex=0;
    /**
     * Stays empty when the start intent carries no extras.
     */
    public String path="";
    public String clipPath="";
    /**
     * Last size applied to the crop view; read when uploading, when opening the result screen and
     * when rebuilding the selection flags.
     */
    public PhotoSizeBean selectedSize;
    public List<PhotoSizeBean> hotSizeList;

    public IdcMakingPopup makingPopup;
    /**
     * Called from initToolbar; leaves path unchanged when there are no extras.
     */
    public final void getBundleData(){
        Bundle bundle =this.getIntent().getExtras();
         if (bundle!=null){
            path = bundle.getString(KEY_FOR_PATH);
        }
    }

    /**
     * Builds the extras this activity expects, so getBundleData can read the path back.
     */
    public static Bundle newInstance(String path) {
        Bundle bundle =new Bundle();
        bundle.putString(KEY_FOR_PATH, path);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_pic;
    }

    @Override
    public void initEventAndData() {
        // path is filled in initToolbar, so the image load below relies on initToolbar having run
        // first; otherwise an empty path is passed.
        mPresenter.loadPhotoSizeList();
        // Three quarters of the screen width, multiplied before dividing so integer math keeps the
        // value: a 1080 px screen gives 810.
        ivCrop.loadImage(path,ScreenUtils.getScreenWidth()*3/4);
        initSizeList();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search action triggers a search; other editor actions are
                // ignored.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(etSearch.getTrimmedString());
                }
                // Returning false leaves the event unconsumed, so the keyboard's default handling
                // of the action still runs.
                return false;
            }
        });
    }

    @Override
    public void initToolbar() {
        getBundleData();
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        tvNavigationBarRight.setText("保存");
        tvNavigationBarCenter.setText("裁剪");
        tvNavigationBarRight.setVisibility(View.VISIBLE);
    }

    @OnClick({ R.id.iv_navigation_bar_left,R.id.tv_back,R.id.tv_navigation_bar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            // Leaves search mode: clears the query, puts the full list back with the current size
            // marked, and shows the hot title again.
            case R.id.tv_back:
                tvBack.setVisibility(View.GONE);
                etSearch.setText("");
                refreshSelection();
                tvHotTitle.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_navigation_bar_right:
                //剪裁图片数据
                Bitmap ret =ivCrop.getCroppedBitmap();
                // The chosen size is not sent here; showFile pairs the saved image with
                // selectedSize afterwards.
                mPresenter.cropAndSave(BitmapUtils.toByteArray(ret),0);
                break;
        }
    }

    @Override
    public void showSizes(List<PhotoSizeBean> list) {
        sizeList = list;
        // Expects a non-empty list: the first entry is marked and applied as the default size,
        // matching selectedIndex's initial 0.
        list.get(0).setSelect(true);
        sizeAdapter.setNewInstance(list);
        applySize(sizeList.get(0));
    }

    @Override
    public void showResult(PhotoResultBean result) {
        startActivity(CropPicPayActivity.class,CropPicPayActivity.buildBundle(result,selectedSize));
    }

    @Override
    public void showError2(String error) {

    }

    @Override
    public void showFile(FileBean fileBean) {
        // Keeps the saved image path and uploads it with the size selected at this moment.
        clipPath = fileBean.getSrcImgPath();
        submitCrop(selectedSize,clipPath);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showRegisterWritePermissionsSuccess(View view) {

    }

    @Override
    public void inject() {
        // Creates the presenter only when none is set, so an existing one is reused.
        if (mPresenter==null){
            mPresenter =new CropPicPresenter();
        }
    }

    @Override
    public void showSizeList(List<PhotoSizeBean> list) {
        // Enters search mode: shows the back button, loads the results into the adapter with the
        // current size marked, and hides the hot title.
        tvBack.setVisibility(View.VISIBLE);
        hotSizeList =list;
        refreshHotSelection();
        tvHotTitle.setVisibility(View.GONE);
    }

    @Override
    public void showLoading2() {
        // Dismisses the progress popup shown by submitCrop, if one was ever created.
        if (makingPopup!=null){
            makingPopup.dismiss();
        }
    }

    /**
     * Parses pixel_size by dropping "px" and splitting on "*": "295*413px" gives width 295 and
     * height 413. Any parse failure, such as no "*" or a non-numeric part, is caught and logged.
     * selectedSize is already updated by then, but the crop frame and label keep their old values.
     */
    public final void applySize(PhotoSizeBean bean){
        selectedSize = bean;
        try {
            String size = bean.getPixel_size().replace("px","");
            String w = size.split("\\*")[0];
            String h = size.split("\\*")[1];
            ivCrop.setCropSize(Integer.valueOf(w.trim()),Integer.valueOf(h.trim()));
            tvSizeName.setText("当前规格:"+bean.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initSizeList(){
        sizeAdapter =new CropSizeAdapter();
        LinearLayoutManager layoutManager= new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSize.setLayoutManager(layoutManager);
        rvSize.setAdapter(sizeAdapter);
        sizeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                //当单击了非上一次点击位置时
                if (selectedIndex != i){
                    //设置上一次点击的位置为未点击状态
                    List<PhotoSizeBean> data = (List<PhotoSizeBean>) baseQuickAdapter.getData();
                    // selectedIndex is a position in whichever list the adapter shows at the time,
                    // -1 when the current size is not in it.
                    if (selectedIndex >= 0) {
                        data.get(selectedIndex).setSelect(false);
                        baseQuickAdapter.notifyItemChanged(selectedIndex);
                    }
                    //记录当前点击位置
                    PhotoSizeBean bean = data.get(i);
                    bean.setSelect(true);
                    // The crop frame follows the tapped size at once; tapping the row that is
                    // already selected is skipped by the check above.
                    applySize(bean);

                    baseQuickAdapter.notifyItemChanged(i);
                    // Stored after the redraw so the next tap clears this row.
                    selectedIndex = i;
                }
            }
        });
    }

    /**
     * Resolution "300dpi" becomes 300, and file_size "10~40kb" becomes "10~40", giving minimum 10
     * and maximum 40. Nothing here is caught, so a value in another format throws after the popup
     * is already showing.
     */
    public final void submitCrop(PhotoSizeBean sizeBean,String path){
        showMakingPopup();
        int resolution = Integer.valueOf(sizeBean.getResolution().replace("dpi","").trim());
        String[] split = sizeBean.getFile_size().replace("kb","").trim().split("~");
        String file_size = sizeBean.getFile_size();
        String s = split[0];
        String s1 =split[1];

        mPresenter.fetchStsAndUpload(path,resolution,Integer.valueOf((split[0])),Integer.valueOf((split[1])));
    }

    /**
     * One popup is reused per activity; outside taps do not dismiss it, and it is shown only when
     * not already visible, so repeated submits do not stack windows.
     */
    public final void showMakingPopup(){
        if (makingPopup==null){
            makingPopup =new IdcMakingPopup(this);
            makingPopup.setOutSideDismiss(false);
        }
        if (!makingPopup.isShowing()){
            makingPopup.showPopupWindow();
        }
    }

    public final void refreshSelection(){
        // indexOf uses equals and gives -1 when the selected size is absent, which the click
        // handler treats as nothing to clear; the flags below match by code id instead.
        selectedIndex = sizeList.indexOf(selectedSize);
        for (PhotoSizeBean sizeBean: sizeList) {
            if (sizeBean.getCode_id()==selectedSize.getCode_id()){
                sizeBean.setSelect(true);
            }else {
                sizeBean.setSelect(false);
            }
        }
        // Replacing the adapter's data redraws every row with the new flags.
        sizeAdapter.setNewInstance(sizeList);
    }

    public final void refreshHotSelection(){
        // Same as refreshSelection but for the search results; when no result shares the selected
        // code id, every row stays unmarked.
        selectedIndex = hotSizeList.indexOf(selectedSize);
        for (PhotoSizeBean sizeBean: hotSizeList) {
            if (sizeBean.getCode_id()==selectedSize.getCode_id()){
                sizeBean.setSelect(true);
            }else {
                sizeBean.setSelect(false);
            }
        }
        sizeAdapter.setNewInstance(hotSizeList);
    }

    public final void doSearch(String key){
        // The trimmed query comes from the keyboard's search action; an empty string is passed on
        // as is.
        mPresenter.loadPhotoSizes(key);
    }

}
