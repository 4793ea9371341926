/*
 * Shows a generated ID photo in each background colour, lets the user try outfit overlays from
 * grouped categories and then save the batch. Launch data (the photo bean and size bean) is read
 * from the intent extras written by buildArguments. User actions call IdPhotoPresenter13, and its
 * results come back through the IdcPreviewView callbacks, most of which run their UI work inside
 * makingAdPopup.waitAndRun. Outfit state is two-stage: a tapped outfit sets selectedCodeId and
 * tmpReloadingData, and only saving copies them into clothId and reloadingData. initEventAndData
 * must run before any click, since it builds the adapters, the popup and the exit dialog.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.ReloadingTypeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.ReloadingTypeDataBean;
import com.prirara.identification.photo.idphoto.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ColorUtils;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ConfirmDialog4;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter13;
import com.prirara.identification.photo.idphoto.JsonUtils;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ResourceRequestListener;
import com.prirara.identification.photo.idphoto.IdcPreviewView;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.HitDialog;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.dialog.IdPhotoPreviewDialog;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.IdcColorAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.ReloadingTypeAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.ReloadingTypeGroupAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.identification.popup.VipAdHitPop;

import java.util.ArrayList;
import java.util.List;

public class IdcPreviewActivity extends BaseActivity<IdPhotoPresenter13> implements IdcPreviewView.IdcPreviewViewListener {

    /**
     * Extra keys shared by buildArguments and getBundleData; both sides must use the same key for
     * each bean.
     */
    public static final String KEY_PATH_DATA = "key_path_data";
    public static final String KEY_DATA = "key_data";
    public IdPhotoV2Bean idPhotoBean;
    public PhotoSizeBean photoSizeBean;
    public IdcColorAdapter colorAdapter;
    /**
     * Gate for outfit features from the "config_status_change" preference: 1 means free to use, 2
     * and 3 need VIP (3 also offers the ad path in the VIP hint); logged-in users are forced to 1.
     */
    public int status;

    /**
     * One bean per background colour, built in initColorList in the same order as the colour
     * adapter, so a colour position doubles as an index here and into currentPicIndex.
     */
    public List<IdcBean> idcBeans = new ArrayList<>();
    /**
     * reloadingData holds the committed outfit result sent to the result page; tmpReloadingData
     * holds the result of a pending, unsaved selection in the open panel.
     */
    public PhotoResultBean reloadingData;
    public PhotoResultBean tmpReloadingData;
    public ReloadingTypeAdapter reloadingTypeAdapter;
    public ReloadingTypeGroupAdapter reloadingTypeGroupAdapter;
    public List<ReloadingTypeDataBean> reloadingTypeDataList;
    /**
     * selectedReloadingIndex is the highlighted row in the currently shown outfit list, or -1 when
     * the selected item is not in that group; selectedGroupIndex is the highlighted category.
     */
    public int selectedReloadingIndex, selectedGroupIndex;
    private ReloadingTypeBean selectedReloadingBean;
    public int currentPicIndex = 0;
    /**
     * clothId is the committed outfit code and selectedCodeId the pending one; "" and "-1" both
     * mean no outfit, "-1" being the code of the shared "none" item.
     */
    public String clothId = "";
    public String selectedCodeId = "";
    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.tv_navigation_bar_right)
    public TextView tvNavigationBarRight;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.rv_color)
    public RecyclerView rvColor;
    @BindView(R.id.rl_navigation_bar)
    public RelativeLayout rlNavigationBar;
    @BindView(R.id.tv_type_male)
    public TextView tvTypeMale;
    @BindView(R.id.tv_type_man)
    public TextView tvTypeMan;
    @BindView(R.id.tv_type_children)
    public TextView tvTypeChildren;
    @BindView(R.id.tv_w_mm)
    public TextView tvWMm;
    @BindView(R.id.tv_h_mm)
    public TextView tvHMm;
    @BindView(R.id.tv_w_px)
    public TextView tvWPx;
    @BindView(R.id.tv_h_px)
    public TextView tvHPx;
    @BindView(R.id.iv_photox10)
    public ImageView ivPhotox10;
    @BindView(R.id.rv_reloading_type)
    public RecyclerView rvReloadingType;
    @BindView(R.id.ll_container_reloading)
    public LinearLayout llContainerReloading;
    @BindView(R.id.rv_type)
    public RecyclerView rvType;
    @BindView(R.id.tv_hit)
    public TextView tv_hit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_idc_photo_preview;
    }


    /**
     * Leaves both beans null when the intent has no extras; initEventAndData then dereferences
     * photoSizeBean, so callers must pass the bundle from buildArguments.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            idPhotoBean = (IdPhotoV2Bean) bundle.getSerializable(KEY_PATH_DATA);
            photoSizeBean = (PhotoSizeBean) bundle.getSerializable(KEY_DATA);
        }
    }

    public static Bundle buildArguments(IdPhotoV2Bean idPhotoBean, PhotoSizeBean photoSizeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_PATH_DATA, idPhotoBean);
        bundle.putSerializable(KEY_DATA, photoSizeBean);
        return bundle;
    }

    @Override
    public void initEventAndData() {
        // Logged-in users override the stored gate and always get status 1.
        status = (int) SpUtil.getPreference("config_status_change", 1);
        if (UserManager.isLoggedIn()) {
            status = 1;
        }
        getBundleData();
        // initRecyclerViews must run before initColorList, which fills colorAdapter and needs
        // idPhotoBean from getBundleData.
        initRecyclerViews();
        initColorList();
        String pixelSize = photoSizeBean.getPixel_size();
        String printSize = photoSizeBean.getPrint_size();
        // Strips the unit and splits on "*"; for example "35*45mm" becomes ["35", "45"], shown as
        // "35 mm" and "45 mm". A value without "*" yields one element and the labels keep their
        // layout text.
        String[] arr = printSize.replace("mm", "").split("\\*");
        if (arr.length > 1) {
            tvWMm.setText(arr[0] + " mm");
            tvHMm.setText(arr[1] + " mm");
        }
        arr = pixelSize.replace("px", "").split("\\*");
        if (arr.length > 1) {
            tvWPx.setText(arr[0] + " px");
            tvHPx.setText(arr[1] + " px");
        }
        // The hint text is hidden only for process version "v5".
        if (idPhotoBean.getProcess_version().equals("v5")) {
            tv_hit.setVisibility(View.GONE);
        }
        mPresenter.loadReloadingTypes();
        // The popup is created here, before any click can reach scrollToColor, which uses it
        // without a null check.
        initMakingAdPopup();
        if (exitDialog == null)
            exitDialog = new ConfirmDialog4(mActivity);
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        tvNavigationBarCenter.setText("证件照预览");
        tvNavigationBarRight.setText("保存");
        tvNavigationBarRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void inject() {
        // Creates the presenter only once, so a repeated inject keeps the existing instance.
        if (mPresenter == null) {
            mPresenter = new IdPhotoPresenter13();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key down and routed to the same exit confirmation as the toolbar
        // back icon; other keys keep default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.iv_reloading_save, R.id.ll_reloading, R.id.tv_idphoto_preview
            , R.id.iv_reloading_close, R.id.tv_navigation_bar_right
            , R.id.tv_type_children, R.id.tv_type_male, R.id.tv_type_man})
    public void onViewClicked(View view) {
        // Drops the click when isFastRepeatClick reports a repeat, so one tap cannot fire two
        // presenter requests.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                confirmExit();
                break;
            case R.id.iv_reloading_close:
                // With no pending selection the panel just closes; otherwise the user is asked
                // whether to keep the tried outfit.
                if (TextUtils.isEmpty(selectedCodeId)) {
                    llContainerReloading.setVisibility(View.GONE);
                    tvNavigationBarRight.setVisibility(View.VISIBLE);
                } else {
                    confirmSaveReloading();
                }

                break;
            case R.id.iv_reloading_save:
                llContainerReloading.setVisibility(View.GONE);
                tvNavigationBarRight.setVisibility(View.VISIBLE);
                // Commits the pending outfit only when a result actually arrived for it.
                if (tmpReloadingData != null && !TextUtils.isEmpty(selectedCodeId)) {
                    reloadingData = tmpReloadingData;
                    clothId = selectedCodeId;
                }
                // Choosing "none" commits a cleared outfit; tmpReloadingData is already null in
                // that case because selectReloadingItem dropped it.
                if ("-1".equals(selectedCodeId)) {
                    reloadingData = null;
                    clothId = selectedCodeId;
                }
                break;
            case R.id.tv_navigation_bar_right:
                showLoading4(0);
                mPresenter.saveBatch(idcBeans);
                break;
            case R.id.ll_reloading:
                // Opening the panel clears the pending selection, so closing it again without a
                // tap skips the save prompt; the highlighted row is left as it was.
                llContainerReloading.setVisibility(View.VISIBLE);
                tvNavigationBarRight.setVisibility(View.GONE);
                tmpReloadingData = null;
                selectedCodeId = "";
                break;
            case R.id.tv_type_male:
                resetTypeColors();
                tvTypeMale.setTextColor(getResources().getColor(R.color.red_F70101));
                break;
            case R.id.tv_type_man:
                resetTypeColors();
                tvTypeMan.setTextColor(getResources().getColor(R.color.red_F70101));
                break;
            case R.id.tv_type_children:
                resetTypeColors();
                tvTypeChildren.setTextColor(getResources().getColor(R.color.red_F70101));
                break;
            case R.id.tv_idphoto_preview:
                // Crops whatever ivPhoto shows now, which may be an outfit result, paired with the
                // bean of the current colour.
                Bitmap bitmap = BitmapUtils.drawableToBitmap(ivPhoto.getDrawable());
                mPresenter.cropPhoto(bitmap, idcBeans.get(currentPicIndex), photoSizeBean);
                break;
        }
    }


    @Override
    public void openResultPage(List<IdcBean> resultColors) {
        // Nothing opens if makingAdPopup was never created. The bundle carries the colour index,
        // the result list and size as JSON, and the committed outfit result, which is null when no
        // outfit was saved.
        if (makingAdPopup != null) {
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("key_pic_cur_index", currentPicIndex);
                    bundle.putString("key_pic_ids", JsonUtils.toJson(resultColors));
                    bundle.putString("key_pic_size", JsonUtils.toJson(photoSizeBean));
                    bundle.putSerializable("key_pic_reloading_data", reloadingData);
                    bundle.putSerializable("key_pic_data", idPhotoBean);
                    startActivity(IdcResultPayActivity.class, bundle);
                }
            });
        }
    }

    @Override
    public void onShowPreview(IdcBean idcBean) {
        showPreviewDialog(idcBean);
    }

    @Override
    public void onReloadingTypesLoaded(List<ReloadingTypeDataBean> list) {
        // Expects a non-empty list, since group 0 is selected directly.
        reloadingTypeDataList = list;
        list.get(0).setSelect(true);
        // A single "none" item with code "-1" is put at position 0 of every group. Because it is
        // the same instance, indexOf finds it in whichever group is shown, e.g. groups [a, b] and
        // [c] become [none, a, b] and [none, c], with index 0 and none selected.
        ReloadingTypeBean none = new ReloadingTypeBean();
        none.setCode_id("-1");
        none.setSelected(true);
        for (ReloadingTypeDataBean dataBean : reloadingTypeDataList) {
            dataBean.getList().add(0, none);
        }
        reloadingTypeGroupAdapter.setNewInstance(reloadingTypeDataList);
        reloadingTypeAdapter.setNewInstance(reloadingTypeDataList.get(0).getList());
        selectedGroupIndex = 0;
        selectedReloadingBean = none;
    }


    @Override
    public void onPhotoProcessed(PhotoResultBean photoResultBean, boolean isReplace) {
        if (makingAdPopup != null) {
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    // isReplace stores the result as committed, else as pending; either way
                    // ivPhoto shows the returned URL.
                    if (photoResultBean != null) {
                        if (isReplace) {
                            reloadingData = photoResultBean;
                        } else {
                            tmpReloadingData = photoResultBean;
                        }
                        Glide.with(IdcPreviewActivity.this)
                                .load(photoResultBean.getUrl())
                                .into(ivPhoto);
                    } else {
                        // 重置为选中“无”
                        selectReloadingItem(0);
                    }
                }
            });
        }
    }

    @Override
    public void onErrorTip(String message) {
        // Errors are shown only while the making popup is visible; otherwise the message is not
        // shown and selectedCodeId keeps its value.
        if (makingAdPopup != null && makingAdPopup.isShowing()) {
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    // Clearing the pending code stops a later save or close from acting on the
                    // failed outfit.
                    selectedCodeId = "";
                    showTip(message);
                }
            });
        }
    }

    @Override
    public void showReloadingPanel() {
        llContainerReloading.setVisibility(View.VISIBLE);
        tvNavigationBarRight.setVisibility(View.GONE);
    }


    @Override
    public void onVipStatusChanged() {
        // vip状态变更的处理
        if (UserManager.isVip()) {
            // After becoming VIP the hint is closed and the pending outfit, if any, is requested
            // again without closing the popup.
            if (vipAdHitPop != null && vipAdHitPop.isShowing())
                vipAdHitPop.dismiss();
            if (!TextUtils.isEmpty(selectedCodeId))
                requestPhotoWithCode(false, selectedCodeId);
        }
    }

    private void onColorItemClick(BaseQuickAdapter adapter, View view, int position) {
        scrollToColor(position);
    }

    public final void scrollToColor(final int position) {
        // The delay-0 post queues the switch for a later main-thread pass, after the current click
        // handling has returned.
        showLoading4(0);
        rvColor.postDelayed(new Runnable() {
            @Override
            public void run() {
                makingAdPopup.waitAndRun(new Runnable() {
                    @Override
                    public void run() {
                        colorAdapter.setSelectedPosition(position);
                        currentPicIndex = position;
                        // With a committed outfit the new colour is regenerated with it via
                        // saveReloading(true); otherwise the plain photo for that colour is
                        // loaded.
                        if (!TextUtils.isEmpty(clothId) && !"-1".equals(clothId))
                            saveReloading(true);
                        else
                            Glide.with(IdcPreviewActivity.this)
                                    .load(idcBeans.get(position).getUrl())
                                    .dontAnimate()
                                    .into(ivPhoto);
                    }
                });
            }
        }, 0);
    }

    public final void initColorList() {
        List<String> colorList = new ArrayList();
        // Each photo_url entry gives one colour swatch value and one IdcBean at the same position.
        for (IdPhotoV2Bean.IdPhotoUrlBean color : idPhotoBean.getPhoto_url()) {
            color.toString();
            colorList.add(ColorUtils.getColorValue(color.getBg_color_id() + ""));

            IdcBean bean = new IdcBean();
            bean.setColor(color.getColor());
            bean.setColor_id(color.getBg_color_id());
            bean.setUrl(color.getUrl());
            idcBeans.add(bean);
        }
        colorAdapter.setNewInstance(colorList);
        colorAdapter.setSelectedPosition(0);
        // 默认显示第一张
        Glide.with(this).load(idcBeans.get(0).getUrl())
                .listener(new ResourceRequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target
                            , DataSource dataSource, boolean isFirstResource) {
                        // Width is fixed at 190 dp and height follows the image aspect ratio with
                        // integer division; for example, a 570 px width and a 295x413 image give
                        // 570*413/295 = 798 px.
                        int mWidth = DensityUtils.dp2px(IdcPreviewActivity.this, 190);
                        // 获取到图片资源，根据图片的宽高比设置imageView的大小
                        int mHeight = mWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();

                        // 设置显示图片
                        ViewGroup.LayoutParams para = ivPhoto.getLayoutParams();
                        para.width = mWidth;
                        para.height = mHeight;
                        ivPhoto.setLayoutParams(para);
                        // Returning false leaves Glide to place the drawable into ivPhoto as
                        // usual.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target,
                                                boolean isFirstResource) {
                        return false;
                    }
                })
                .into(ivPhoto);
    }

    public IdcMakingAdPopup makingAdPopup;

    /**
     * Built once and reused; it cannot be dismissed by an outside tap.
     */
    public final void initMakingAdPopup() {
        if (makingAdPopup == null) {
            makingAdPopup = new IdcMakingAdPopup(this, 0);
            makingAdPopup.setOutSideDismiss(false);
            makingAdPopup.setHitVisible(true);
        }
    }

    public final void initRecyclerViews() {
        // Seven swatches per row; colour taps arrive as item-child clicks, not item clicks.
        rvColor.setLayoutManager(new GridLayoutManager(this, 7));
        colorAdapter = new IdcColorAdapter();
        rvColor.setAdapter(colorAdapter);
        colorAdapter.setOnItemChildClickListener((adapter, view, position) -> onColorItemClick(adapter, view, position));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvReloadingType.setLayoutManager(layoutManager);
        reloadingTypeAdapter = new ReloadingTypeAdapter();
        rvReloadingType.setAdapter(reloadingTypeAdapter);
        reloadingTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                selectReloadingItem(position);
            }
        });

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
        layoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        rvType.setLayoutManager(layoutManager2);
        reloadingTypeGroupAdapter = new ReloadingTypeGroupAdapter();
        rvType.setAdapter(reloadingTypeGroupAdapter);
        reloadingTypeGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping the category that is already shown does nothing.
                if (selectedGroupIndex == position)
                    return;
                reloadingTypeDataList.get(selectedGroupIndex).setSelect(false); // 原选中项
                reloadingTypeGroupAdapter.notifyItemChanged(selectedGroupIndex);
                ReloadingTypeDataBean typeDataBean = reloadingTypeGroupAdapter.getItem(position);
                reloadingTypeDataList.get(position).setSelect(true); // 点击的置为选中
                reloadingTypeGroupAdapter.notifyItemChanged(position);
                // The outfit list is swapped to the tapped group but selectedReloadingBean keeps
                // its selected flag, so an outfit picked in another group stays chosen.
                reloadingTypeAdapter.setNewInstance(typeDataBean.getList());
                selectedGroupIndex = position;
                // The index follows the selected item into the new group's list, or is -1 when
                // that item is not in this group.
                selectedReloadingIndex = typeDataBean.getList().indexOf(selectedReloadingBean); // 换分类后重置选中换装项
            }
        });
    }

    /**
     * Re-runs the committed clothId on the current colour. Status 1 always requests; 2 and 3
     * request only for VIP users and otherwise show the VIP hint. Any other status value does
     * nothing.
     */
    public final void saveReloading(boolean closePopup) {
        switch (status) {
            case 1:
                showLoading4(0);
                mPresenter.processClothes((int) idPhotoBean.getPic_id(), idcBeans.get(currentPicIndex).getColor_id(), clothId, closePopup);
                break;
            case 2:
                if (UserManager.isVip()) {
                    showLoading4(0);
                    mPresenter.processClothes((int) idPhotoBean.getPic_id(), idcBeans.get(currentPicIndex).getColor_id(), clothId, closePopup);
                } else {
                    showVipHit(clothId, closePopup);
                }
                break;
            case 3:
                if (!UserManager.isVip()) {
                    showVipHit(clothId, closePopup);
                } else {
                    showLoading4(0);
                    mPresenter.processClothes((int) idPhotoBean.getPic_id(), idcBeans.get(currentPicIndex).getColor_id(), clothId, closePopup);
                }
                break;
        }
    }

    /**
     * Requests directly with no VIP check; callers apply the status gate first.
     */
    public final void requestPhotoWithCode(boolean closePopup, String codeId) {
        showLoading4(0);
        mPresenter.processClothes((int) idPhotoBean.getPic_id(), idcBeans.get(currentPicIndex).getColor_id(), codeId, closePopup);
    }

    public final void resetTypeColors() {
        // All three type labels go back to the default colour before the clicked one is set red.
        tvTypeMale.setTextColor(getResources().getColor(R.color.text_gray_222222));
        tvTypeMan.setTextColor(getResources().getColor(R.color.text_gray_222222));
        tvTypeChildren.setTextColor(getResources().getColor(R.color.text_gray_222222));
    }

    public ConfirmDialog4 exitDialog;

    /**
     * Depends on exitDialog from initEventAndData; the listener is replaced on every call so the
     * single dialog is reused.
     */
    public final void confirmExit() {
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


    public IdPhotoPreviewDialog previewDialog;

    /**
     * One dialog is reused and rebound to the given bean and current size before each show.
     */
    public final void showPreviewDialog(IdcBean idcBean) {
        if (previewDialog == null) {
            previewDialog = new IdPhotoPreviewDialog(this);
        }
        previewDialog.bindData(idcBean, photoSizeBean);
        previewDialog.showPopupWindow();
    }

    /**
     * Every caller in this class passes ad type 0; it does nothing before initMakingAdPopup has
     * run.
     */
    public final void showLoading4(int adType) {
        if (makingAdPopup != null) {
            makingAdPopup.setAdType(adType);
            makingAdPopup.refreshAd();
        }
    }

    public final void selectReloadingItem(int position) {
        // Re-tapping the highlighted row is ignored, so no duplicate request is sent.
        if (selectedReloadingIndex == position)
            return;
        // 状态为2或者是3的时候，换装需要vip才可用
        if ((status == 2 || status == 3) && !UserManager.isVip()) {
            showVipHit(clothId, false);
            return;
        }

        ReloadingTypeBean current = reloadingTypeAdapter.getItem(position);
        selectedReloadingBean.setSelected(false);
        // Index -1 means the old item is not in the shown list, so there is no row to refresh.
        if (selectedReloadingIndex >= 0)
            reloadingTypeAdapter.notifyItemChanged(selectedReloadingIndex);
        current.setSelected(true);
        selectedReloadingBean = current;
        reloadingTypeAdapter.notifyItemChanged(position);
        selectedReloadingIndex = position;
        // A real outfit is recorded as pending and requested without closing the popup; "none"
        // instead reloads the plain photo for the current colour and drops any pending result.
        if (!"-1".equals(current.getCode_id()))
            requestPhotoWithCode(false, selectedCodeId = current.getCode_id());
        else {
            selectedCodeId = current.getCode_id();
            Glide.with(IdcPreviewActivity.this)
                    .load(idcBeans.get(currentPicIndex).getUrl())
                    .into(ivPhoto);
            tmpReloadingData = null;
        }
    }

    public final void showTip(String tip) {
        // One tip dialog is created lazily and reused with new content each time.
        if (tipDialog == null) {
            tipDialog = new HitDialog(this);
        }
        tipDialog.setContent(tip);
        tipDialog.show();
    }

    public HitDialog tipDialog;

    public ConfirmDialog saveDialog;

    /**
     * Confirm copies the pending code and result into the committed fields, even when the result
     * is null; cancel drops them and redraws the committed outfit or, if none, the plain photo of
     * the current colour.
     */
    public final void confirmSaveReloading() {
        if (saveDialog == null) {
            saveDialog = new ConfirmDialog(this);
        }
        saveDialog.setContentText("是否保存换装效果？");
        saveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                saveDialog.dismiss();
                clothId = selectedCodeId;
                reloadingData = tmpReloadingData;
                llContainerReloading.setVisibility(View.GONE);
                tvNavigationBarRight.setVisibility(View.VISIBLE);
            }

            @Override
            public void onCancel() {
                saveDialog.dismiss();
                llContainerReloading.setVisibility(View.GONE);
                tvNavigationBarRight.setVisibility(View.VISIBLE);
                selectedCodeId = "";
                tmpReloadingData = null;
                if (reloadingData == null) {
                    Glide.with(IdcPreviewActivity.this)
                            .load(idcBeans.get(currentPicIndex).getUrl())
                            .into(ivPhoto);
                } else {
                    Glide.with(IdcPreviewActivity.this)
                            .load(reloadingData.getUrl())
                            .into(ivPhoto);
                }
            }
        });
        saveDialog.show();
    }

    public VipAdHitPop vipAdHitPop;

    /**
     * One popup is reused, and its callbacks are replaced on each call so they capture this call's
     * bg_code_id and isCloseAll. The ad option is shown only for status 3.
     */
    public final void showVipHit(String bg_code_id, boolean isCloseAll) {
        if (vipAdHitPop == null) {
            vipAdHitPop = new VipAdHitPop(this, 0);
        }
        vipAdHitPop.setContent("证件照换装属于会员功能\n开通会员后无限制使用");
        vipAdHitPop.setShowAd(status == 3);
        vipAdHitPop.setAdCallback(new Runnable() {
            @Override
            public void run() {
                vipAdHitPop.dismiss();
                showLoading4(0);
                // The ad path requests the outfit without the VIP check that saveReloading
                // applies.
                mPresenter.processClothes((int) idPhotoBean.getPic_id(), idcBeans.get(currentPicIndex).getColor_id(), bg_code_id, isCloseAll);
            }
        });
        vipAdHitPop.setCloseCallback(new Runnable() {
            @Override
            public void run() {
                // 恢复原样式
                selectedCodeId = "";
            }
        });
        vipAdHitPop.showPopupWindow();
    }

    @Override
    public void onActivityClose(String close) {
        // Closes only when the given name equals this class's simple name, "IdcPreviewActivity".
        if (close.equals(IdcPreviewActivity.class.getSimpleName())) {
            finish();
        }
    }
}
