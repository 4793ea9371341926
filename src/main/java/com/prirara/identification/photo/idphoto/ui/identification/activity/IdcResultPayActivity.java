/*
 * Shows a finished ID photo with its size details, lets the user choose extras, pay or use
 * membership or a free trial, and then saves the result to the album. getBundleData, called from
 * initToolbar, parses the intent extras, and initEventAndData reads those fields, so initToolbar
 * must run first. The two flags allIdcSelected and reloadingSelected pick one of four goods
 * entries in updatePriceDisplay, and that entry drives the order made through the pay popup. The
 * presenter answers through the PhotoContract callbacks here: goods lists, upload results, created
 * orders, payment results and preview URLs. After payment or a free-trial save, handlePaySuccess
 * waits on the making-ad popup and then saves according to the photo's process version.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdateOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.SelectRelaodingEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.PayPopup;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.WxH5PayConfirmActivity;
import cn.daltaro.zldkj.baselibrary.scaner.widget.PayChannelView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.prirara.identification.photo.idphoto.AlipayResult;
import com.prirara.identification.photo.idphoto.BitmapUtils;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter12;
import com.prirara.identification.photo.idphoto.JsonUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.NumberUtils;
import com.prirara.identification.photo.idphoto.PhotoContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ResourceRequestListener;
import com.prirara.identification.photo.idphoto.SaveSuccessDialog;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.TipPopup;
import com.prirara.identification.photo.idphoto.UmengEventUtil;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.AllPhotoAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.BigPicPop;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.identification.popup.ReloadingExamplePop;
import com.prirara.identification.photo.idphoto.ui.identification.popup.VipAdHitPop;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.my.ComboActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdcResultPayActivity extends BaseActivity<IdPhotoPresenter12> implements PhotoContract.PhotoOrderView {
    @BindView(R.id.tv_navigation_bar_center)
    TextView tvNavigationBarCenter;
    @BindView(R.id.tv_fbl)
    TextView tvFbl;
    @BindView(R.id.ll_detail)
    LinearLayout llDetail;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_photox10)
    ImageView ivPhotox10;
    @BindView(R.id.tv_size_name)
    TextView tv_size_name;
    @BindView(R.id.tv_print_size)
    TextView tvPrintSize;
    @BindView(R.id.tv_px)
    TextView tvPx;
    @BindView(R.id.tv_px_l)
    TextView tv_px_l;
    @BindView(R.id.tv_file_size)
    TextView tvFileSize;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_name_2)
    TextView tvName2;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_old_price)
    TextView tvOldPrice;
    @BindView(R.id.tv_old_price2)
    TextView tvOldPrice2;
    @BindView(R.id.tv_price2)
    TextView tvPrice2;
    @BindView(R.id.iv_all_idc)
    ImageView ivAllIdc;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wx)
    ImageView ivWx;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_vip)
    TextView tvVip;
    @BindView(R.id.tv_vip1)
    TextView tvVip1;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.ll_file_size)
    LinearLayout llFileSize;
    @BindView(R.id.iv_ls)
    ImageView ivLs;
    @BindView(R.id.ll_print)
    RelativeLayout llPrint;
    @BindView(R.id.ll_container_all_idc)
    LinearLayout llContainerAllIdc;
    @BindView(R.id.ll_container_reloading)
    LinearLayout llContainerReloading;
    @BindView(R.id.iv_reloading)
    ImageView ivReloading;
    @BindView(R.id.tv_name_3)
    TextView tvName3;
    @BindView(R.id.tv_price3)
    TextView tvPrice3;
    @BindView(R.id.tv_vip3)
    TextView tvVip3;
    @BindView(R.id.iv_navigation_bar_left)
    ImageView ivNavigationBarLeft;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_hit)
    TextView tvHit;
    @BindView(R.id.tv_pay_hit)
    TextView tvPayHit;
    @BindView(R.id.rl_navigation_bar)
    RelativeLayout rlNavigationBar;
    @BindView(R.id.ll_wx)
    LinearLayout llWx;
    @BindView(R.id.ll_ali)
    LinearLayout llAli;
    @BindView(R.id.lottie_tag)
    LottieAnimationView lottieTag;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.payChannelView)
    PayChannelView payChannelView;
    @BindView(R.id.tv_navigation_bar_right)
    TextView tvNavigationBarRight;
    AllPhotoAdapter photoAdapter;
    /**
     * Photos for each background color, decoded from the intent; selectedIndex picks the one that
     * is shown, paid for and saved unless the full set is chosen.
     */
    List<IdcBean> idcList;
    PhotoSizeBean photoSize;
    /**
     * Goods entry the next order and price label use; updatePriceDisplay reassigns it from the
     * four slots below whenever a choice flag changes.
     */
    GoodListBean.GoodsPriceArrayBean selectedGoods;
    /**
     * Filled in onGoodsLoaded by business type 2, 3, 4 and 5 in that order; onExtraGoodsLoaded may
     * later replace basicGoods.
     */
    GoodListBean.GoodsPriceArrayBean basicGoods, fullGoods,  reloadingGoods, comboGoods;
    IdPhotoV2Bean idPhotoV2Bean;
    ConfirmDialog baseDialog;

    String photoPath;
    /**
     * Index into idcList taken from the intent, 0 when the extra is absent.
     */
    int selectedIndex = 0;
    /**
     * Set when a WeChat SDK request is sent, so that onPaymentStatus starts polling only for a
     * WeChat payment; it is cleared on every status report.
     */
    boolean wxPayPending = false;
    /**
     * True when the full set of background colors is chosen; the all-colors row toggles it, and
     * refreshVipState and updatePriceVisibility also force it.
     */
    boolean allIdcSelected = false;
    /**
     * True price of selectedGoods as text; onExtraGoodsLoaded subtracts it from extraPrice.
     */
    String selectedPrice = "0";
    String extraPrice = "0";
    /**
     * Order number of the last created order, which queryOrder sends again.
     */
    String orderSn;
    /**
     * Read from the config_status_save preference with default 1 and forced to 1 for new users;
     * values 1, 2 and 3 each take different save and pricing paths below.
     */
    int userStatus;
    SaveSuccessDialog confirmDialog;
    BigPicPop bigPicPopup;
    /**
     * Remote preview URL for the plain photo; it stays empty until onThumbUrlLoaded, and while
     * empty the code asks the presenter to make the preview again.
     */
    String thumbUrl = "";
    int initialIndex = 1;
    TipPopup tipPopup;
    PayPopup payPopup;
    /**
     * Set once the VIP popup's ad callback runs, so that onIdcListSaved takes the check-result
     * path when userStatus is 3.
     */
    boolean vipReturned = false;
    VipAdHitPop vipAdHitPopup;
    IdcMakingAdPopup makingAdPopup;
    VipAdHitPop memberFeaturePopup;

    /**
     * Whether the re-cut picture is chosen instead of the plain photo; initEventAndData makes it
     * true whenever reloadingData exists.
     */
    boolean reloadingSelected = false;
    /**
     * Re-cut picture from the intent; null when none exists, which hides the re-cut row or makes
     * it send the user back.
     */
    PhotoResultBean reloadingData;

    /**
     * Intent extra keys read by getBundleData: the ids and size extras hold JSON text, and the
     * data extras hold Serializable beans.
     */
    public static final String keyPicCurIndex = "key_pic_cur_index";
    public static final String keyPicIds = "key_pic_ids";
    public static final String keyPicSize = "key_pic_size";
    public static final String keyPicData = "key_pic_data";
    public static final String keyPicReloadingData = "key_pic_reloading_data";
    /**
     * Rebuilds state from the launching intent: the index, the JSON list of per-color photos, the
     * JSON size spec and two Serializable beans. photoPath comes from the entry at selectedIndex,
     * so the index must lie inside the decoded list. The re-cut bean is optional and stays null
     * when its extra is missing.
     */
    private void getBundleData() {
        Bundle extras = getIntent().getExtras();
        selectedIndex = extras.getInt(keyPicCurIndex, 0);
        String picIds = extras.getString(keyPicIds);
        String jsonSize = extras.getString(keyPicSize);
        idPhotoV2Bean = (IdPhotoV2Bean) extras.getSerializable(keyPicData);
        idcList = JsonUtils.fromJson(picIds, JsonUtils.listType(IdcBean.class));
        photoSize = JsonUtils.fromJson(jsonSize, JsonUtils.objectType(PhotoSizeBean.class));
        photoPath = idcList.get(selectedIndex).getPath();
        reloadingData = (PhotoResultBean) extras.getSerializable(keyPicReloadingData);
    }

    /**
     * Builds the screen from the bundle data. In the free-trial branch (free uses left and not
     * VIP) a trial label replaces prices; otherwise goods are requested from the presenter and VIP
     * state is applied. Both branches hide the pay channel view and its hint. The photo and size
     * details, the re-cut default, the photo strip and the background styling are then set up in
     * that order.
     */
    @Override
    public void initEventAndData() {
        userStatus = (int) SpUtil.getPreference("config_status_save", 1);
        // New users always get status 1, whatever the preference holds.
        if (UserManager.isNewUser()){
            userStatus = 1;
        }
        //免费试用
        if (UserManager.hasFreeCount() && !UserManager.isVip()) {
            payChannelView.setVisibility(View.GONE);
            tvPayHit.setVisibility(View.GONE);
            tvPrice.setText("免费试用");
            tvSave.setText("保存证件照至相册");
            // With no re-cut picture the free trial hides the re-cut row; with one, it shows the
            // row as free, hides its checkbox and hides the full-set row.
            if (reloadingData == null) {
                llContainerReloading.setVisibility(View.GONE);
            } else {
                llContainerReloading.setVisibility(View.VISIBLE);
                tvPrice3.setText("免费试用");
                ivReloading.setVisibility(View.GONE);
                llContainerAllIdc.setVisibility(View.GONE);
            }
        } else {
            payChannelView.setVisibility(View.GONE);
            tvPayHit.setVisibility(View.GONE);
            // Prices arrive later in onGoodsLoaded, and until then the goods slots are null.
            mPresenter.loadGoodList();
            llContainerReloading.setVisibility(View.VISIBLE);
            llContainerAllIdc.setVisibility(View.VISIBLE);
            refreshVipState();
        }
        refreshPhotoInfo();
        Boolean[] payChannels = UserManager.getPayChannels();
        payChannelView.setPayChannelView(payChannels);
        // Process version v5 hides the hint text.
        if (this.idPhotoV2Bean.getProcess_version().equals("v5")) {
            tvHit.setVisibility(View.GONE);
        }
        //有重新抠图图片则默认选中
        if (reloadingData != null) {
            reloadingSelected = true;
            ivReloading.setImageResource(R.mipmap.ic_price_check_s);
            tvPrice3.setTextColor(getResources().getColor(R.color.bg_red_F7262D));
        }
        //初始化照片列表
        setupPhotoRecycler();
        //切换底色
        if (idcList.get(selectedIndex).getColor().equals("white")) {
            ivLs.setImageResource(R.mipmap.ic_ls_g);
            ivPhoto.setBackgroundResource(R.drawable.shape_edit_nor);
        } else {
            ivLs.setImageResource(R.mipmap.ic_ls_w);
            ivPhoto.setBackgroundResource(R.color.transparent);
        }
        //show广告
        showMakingAdPopup();

        // The print row appears only when printing is enabled for the user.
        llPrint.setVisibility(UserManager.isPrintEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initToolbar() {
        // Besides the status bar and the title, loads the intent data, which initEventAndData then
        // reads.
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        tvNavigationBarCenter.setText("保存证件照");
        getBundleData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idc_photo_result;
    }

    /**
     * Creates the presenter only when none is set, so one assigned earlier is kept.
     */
    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new IdPhotoPresenter12();
        }
    }

    private void goBack() {
        finish();
    }

    /**
     * The hardware back key on press-down finishes the screen and consumes the event; other keys
     * get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * One handler for all bound views; fast repeated clicks are dropped before any branch runs.
     */
    @OnClick({R.id.tv_save, R.id.ll_container_all_idc, R.id.tv_example, R.id.tv_name_3,
            R.id.ll_vip, R.id.ll_container_reloading, R.id.ll_pic_detail, R.id.iv_navigation_bar_left,
            R.id.ll_print, R.id.iv_photo,R.id.iv_photox10})
    public void onViewClicked(View v){
        if (isFastRepeatClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_save:
                //免费试用情况下-直接生成保存
                if (UserManager.hasFreeCount() && !UserManager.isVip()) {
                    handlePaySuccess();
                } else {
                    if (userStatus == 1) {
                        submitPhotos();
                    } else if (!UserManager.isVip()) {
                        showVipHitPopup();
                    } else {
                        submitPhotos();
                    }
                }
                break;
            case R.id.ll_print:
                // The print screen gets the re-cut picture and its preview with result type 2 when
                // re-cut is chosen, and otherwise the plain photo with type 1; the order id
                // becomes text by concatenation.
                String printUrl = reloadingSelected ? reloadingData.getUrl() : idcList.get(selectedIndex).getUrl();
                String printThumbUrl = reloadingSelected ? reloadingThumbUrl : thumbUrl;
                IdcBean printIdcBean = idcList.get(selectedIndex);
                String orderId = idPhotoV2Bean.getPhoto_order_id()+"";
                String resultType = reloadingSelected ? "2" : "1";
                PhotoResultBean printReloadBean = reloadingSelected ? reloadingData : null;
                startActivity(PhotoPrintActivity.class, PhotoPrintActivity.buildArguments(printUrl, printThumbUrl, printIdcBean, idPhotoV2Bean,
                        orderId,1,resultType,photoSize,printReloadBean));
                break;
            case R.id.ll_container_all_idc://全套背景色
                // Free-trial users cannot toggle the full set, and non-VIP users with status 2 or
                // 3 get the member-only popup instead.
                if (UserManager.hasFreeCount() && !UserManager.isVip()) {
                    return;
                }
                if (!UserManager.isVip() && (userStatus == 2 || userStatus == 3)) {
                    showMemberFeaturePopup();
                    return;
                }
                // Flips the full-set choice and its check icon and price color; updatePriceDisplay
                // then picks the matching goods.
                if (allIdcSelected) {
                    ivAllIdc.setImageResource(R.mipmap.ic_price_check_n);
                    allIdcSelected = false;
                    tvPrice2.setTextColor(getResources().getColor(R.color.text_gray_222222));
                } else {
                    ivAllIdc.setImageResource(R.mipmap.ic_price_check_s);
                    allIdcSelected = true;
                    tvPrice2.setTextColor(getResources().getColor(R.color.bg_red_F7262D));
                }
                updatePriceDisplay();
                break;
            case R.id.ll_container_reloading:
                if (UserManager.hasFreeCount() && !UserManager.isVip()) {
                    return;
                }
                // Without a re-cut picture the row sends the user back to make one: the event is
                // posted and this screen closes.
                if (reloadingData == null) {
                    EventBusHelper.getInstance().post(new SelectRelaodingEvent());
                    finish();
                    return;
                } else {
                    // Deselecting restores the plain photo; its small preview comes from the
                    // remote URL when known, and otherwise the presenter makes a resized copy from
                    // the local path.
                    if (reloadingSelected) {
                        ivReloading.setImageResource(R.mipmap.ic_price_check_n);
                        reloadingSelected = false;
                        tvPrice3.setTextColor(getResources().getColor(R.color.text_gray_222222));
                        Glide.with(this).load(idcList.get(selectedIndex).getUrl()).into(ivPhoto);
                        //是否有远程10像素图
                        if (!TextUtils.isEmpty(thumbUrl)) {
                            Glide.with(this).load(thumbUrl).into(ivPhotox10);
                        } else {
                            mPresenter.saveResizedPhotoFromPath(mActivity, idcList.get(selectedIndex).getPath(),photoSize);
                        }
                    } else {
                        ivReloading.setImageResource(R.mipmap.ic_price_check_s);
                        reloadingSelected = true;
                        tvPrice3.setTextColor(getResources().getColor(R.color.bg_red_F7262D));
                        // Selecting loads the re-cut picture. Once it is ready, the remote re-cut
                        // preview is used when known; otherwise the drawable is turned into a
                        // bitmap for the presenter to save at the target size. Returning false
                        // lets Glide still set the image.
                        Glide.with(this).load(reloadingData.getUrl()).listener(new ResourceRequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Returning false leaves failure handling to Glide.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                //是否有远程10像素图
                                if (!TextUtils.isEmpty(reloadingThumbUrl)) {
                                    Glide.with(IdcResultPayActivity.this).load(reloadingThumbUrl).into(ivPhotox10);
                                } else {
                                    Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
                                    mPresenter.saveBitmapToAlbum(mActivity, bitmap,photoSize);
                                }
                                return false;
                            }
                        }).into(ivPhoto);
                    }
                }
                // Runs after either toggle so that the chosen goods and the save button text
                // follow the new flags.
                updatePriceDisplay();
                break;
            case R.id.tv_name_3:
            case R.id.tv_example:
                showReloadingExample();
                break;
            case R.id.iv_photox10:
                // The enlarged view shows the preview URL of the chosen picture.
                showBigPicPop(reloadingSelected ? reloadingThumbUrl : thumbUrl);
                break;
            case R.id.iv_photo:
                // Shows the re-cut URL when re-cut is chosen, and otherwise the plain photo's
                // local path.
                showBigPicPop(reloadingSelected ? reloadingData.getUrl() : photoPath);
                break;
            case R.id.ll_pic_detail:
                // Toggles the detail panel and turns the arrow 180 degrees while the panel is
                // open.
                if (llDetail.getVisibility() == View.VISIBLE) {
                    llDetail.setVisibility(View.GONE);
                    ivDown.setRotation(0);
                } else {
                    llDetail.setVisibility(View.VISIBLE);
                    ivDown.setRotation(180);
                }
                break;
            case R.id.iv_navigation_bar_left:
                goBack();
                break;
            case R.id.ll_vip:
                // Opens the membership screen with a back flag and logs a click event.
                startActivity(ComboActivity.class,ComboActivity.buildBackBundle(true));
                UmengEventUtil.onEvent(this, "Um_Event_VipGuide", "Um_Key_ClickPosition", "购买寸照功能");
                break;
        }
    }

    /**
     * A paid order takes the same save path as the free trial.
     */
    @Override
    public void onPaySuccess() {
        handlePaySuccess();
    }

    /**
     * Closes only when the key equals this class's simple name, so requests meant for other
     * screens are ignored.
     */
    @Override
    public void onFinishRequest(String key) {
        if (key.equals(IdcResultPayActivity.class.getSimpleName())) {
            finish();
        }
    }

    /**
     * Sorts the goods into the four slots by business type and then prices the current choice. The
     * add-on labels show differences from the basic price; for example, a full set at 9.9 and
     * basic at 4.9 shows +¥ with 5.0 formatted. Each slot is read here, so the list must hold all
     * four types.
     */
    @Override
    public void onGoodsLoaded(GoodListBean data) {
        // Seeds selectedGoods with the first item, though updatePriceDisplay below replaces it.
        selectedGoods = data.getGoods_price_array().get(0);
        for (GoodListBean.GoodsPriceArrayBean item : data.getGoods_price_array()) {
            switch (item.getBusiness_type()) {
                case 2:
                    basicGoods = item;
                    break;
                case 3:
                    fullGoods = item;
                    break;
                case 4:
                    reloadingGoods = item;
                    break;
                case 5:
                    comboGoods = item;
                    break;
            }
        }
        // Runs after the loop so that every slot is filled before one is chosen.
        updatePriceDisplay();
        selectedPrice = selectedGoods.getGoods_true_price();
        tvOldPrice.setText(selectedGoods.getGoods_price());
        // Only status-1 non-VIP users see the basic price in the main price label.
        if (userStatus == 1 && !UserManager.isVip()) {
            tvPrice.setText("¥" + basicGoods.getGoods_true_price());
        }
        tvGoodsName.setText(basicGoods.getGoods_name() + ":");
        tvName2.setText(fullGoods.getGoods_name() + ":");
        float fullPrice = Float.parseFloat(fullGoods.getGoods_true_price()) - Float.parseFloat(basicGoods.getGoods_true_price());
        tvPrice2.setText("+¥" + NumberUtils.formatPrice(fullPrice));
        float reloadingPrice = Float.parseFloat(reloadingGoods.getGoods_true_price()) - Float.parseFloat(basicGoods.getGoods_true_price());
        tvPrice3.setText("+¥" + NumberUtils.formatPrice(reloadingPrice));
        tvName3.setText(reloadingGoods.getGoods_name() + ":");
    }

    /**
     * Called after uploadPhotos. Status-3 users back from the VIP ad check the make result,
     * passing 1 for the plain photo or 2 for re-cut. VIP users update the order background,
     * sending 2 for re-cut and 2 for the full set. Everyone else pays for selectedGoods through
     * the pay popup. The loading dialog is closed in every branch.
     */
    @Override
    public void onIdcListSaved(List<IdcBean> idcBeanList) {
        if ((userStatus == 3) && vipReturned) {
            dismissLoadingDialog();
            mPresenter.checkPhotoMakeResult(idPhotoV2Bean.getPhoto_order_id()+"", idcList.get(selectedIndex).getColor_id()+"", !reloadingSelected ? "1" : "2");
        } else if (UserManager.isVip()) {
            dismissLoadingDialog();
            mPresenter.updateOrderBackground(
                    idPhotoV2Bean.getPhoto_order_id()+"",
                    idcList.get(selectedIndex).getColor_id()+"",
                    reloadingSelected ? "2" : "1",
                    !allIdcSelected ? "1" : "2");
        } else {
            dismissLoadingDialog();
            showPayPopup(selectedGoods.getGoods_id());
        }
    }

    /**
     * Replaces basicGoods with the first entry of this list and shows its extra cost over
     * selectedPrice; for example, 9.9 minus 4.9 shows +¥ with 5.0 formatted. A null list changes
     * nothing.
     */
    @Override
    public void onExtraGoodsLoaded(GoodListBean data) {
        if (data != null) {
            basicGoods = data.getGoods_price_array().get(0);
            extraPrice = basicGoods.getGoods_true_price();
            tvOldPrice2.setText(basicGoods.getGoods_price());
            float priceDiff = Float.parseFloat(extraPrice) - Float.parseFloat(selectedPrice);
            tvPrice2.setText("+¥" + NumberUtils.formatPrice(priceDiff));
        }
    }

    /**
     * Polls only when status 0 follows a WeChat request; the flag is cleared on every report, so a
     * later status with no new request starts nothing.
     */
    @Override
    public void onPaymentStatus(int status) {
        if (wxPayPending && status == 0) {
            mPresenter.startPaymentPolling();
        }
        wxPayPending = false;
    }

    @Override
    public void onShowHomeGuide() {
        showHomeGuidePopup();
    }

    /**
     * Posts to the UI thread a media-scan broadcast for the saved file, so that the system media
     * index picks it up.
     */
    @Override
    public void notifyAlbumUpdated(String path) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(path))));
            }
        });
    }

    /**
     * Keeps the order number for queryOrder and then starts payment by type: 2 hands the URL to
     * the presenter's Alipay call, 1 parses it as WeChat SDK fields, and 6 opens the WeChat H5
     * confirm screen with the order number and referer. Other types start nothing here.
     */
    @Override
    public void onOrderCreated(MakeOrderBean data, String payType) {
        orderSn = data.getOrder_sn();
        if (payType.equals("2")) {
            mPresenter.payWithAlipay(this,data.getUrl());
            mPresenter.payWithAlipay(this,data.getUrl());
        } else if (payType.equals("1")) {
            launchWxPay(data.getUrl());
        } else if (payType.equals("6")) {
            startActivity(WxH5PayConfirmActivity.class, WxH5PayConfirmActivity.buildArguments(data.getUrl(),data.getOrder_sn(),data.getReferer()));
        }
    }

    @Override
    public void onAdWaitComplete() {
        // Shows the success dialog once the ad popup's wait ends; nothing happens if the popup was
        // never created.
        if (makingAdPopup != null) {
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    showSaveSuccessDialog();
                }
            });
        }
    }

    @Override
    public void onThumbUrlLoaded(String url) {
        // Stores the plain photo's remote preview so that later toggles reuse it instead of making
        // it again.
        thumbUrl = url;
        Glide.with(this).load(url).into(ivPhotox10);
    }

    /**
     * Remote preview of the re-cut picture, empty until onReloadingThumbLoaded; while it is empty,
     * selecting re-cut makes the preview from the loaded bitmap.
     */
    String reloadingThumbUrl = "";

    @Override
    public void onReloadingThumbLoaded(String url) {
        reloadingThumbUrl = url;
        Glide.with(this).load(url).into(ivPhotox10);
    }

    @Override
    public void queryOrder() {
        // Checks payment again with the saved order number; the color id goes only with a single
        // photo and is an empty string for the full set.
        mPresenter.checkPayWithOrderInfo(orderSn, idPhotoV2Bean.getPhoto_order_id() + "", !allIdcSelected ? idcList.get(selectedIndex).getColor_id() + "" : "");
    }

    /**
     * Shows the count label instead of prices and clears the full-set choice for status-1 VIP
     * users and for every status-2 or status-3 user; status-1 non-VIP users keep their prices.
     * Because refreshVipState calls this at its end, this overrides the full-set choice made there
     * for those statuses.
     */
    private void updatePriceVisibility() {
        if (userStatus == 1) {
            if (UserManager.isVip()) {
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.setText("1张");
                tvPrice2.setVisibility(View.GONE);
                tvPrice3.setVisibility(View.GONE);
                llVip.setVisibility(View.GONE);
                tvVip.setVisibility(View.GONE);
                tvVip1.setVisibility(View.GONE);
                tvVip3.setVisibility(View.GONE);
                ivAllIdc.setVisibility(View.VISIBLE);
                ivReloading.setVisibility(View.VISIBLE);
                ivAllIdc.setImageResource(R.mipmap.ic_price_check_n);
                allIdcSelected = false;
            }
        } else if (userStatus == 2 || userStatus == 3) {
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText("1张");
            tvPrice2.setVisibility(View.GONE);
            tvPrice3.setVisibility(View.GONE);
            llVip.setVisibility(View.GONE);
            tvVip.setVisibility(View.GONE);
            tvVip1.setVisibility(View.GONE);
            tvVip3.setVisibility(View.GONE);
            ivAllIdc.setVisibility(View.VISIBLE);
            ivReloading.setVisibility(View.VISIBLE);
            ivAllIdc.setImageResource(R.mipmap.ic_price_check_n);
            allIdcSelected = false;
        }
    }

    private void showMakingAdPopup() {
        if (makingAdPopup == null) {
            makingAdPopup = new IdcMakingAdPopup(IdcResultPayActivity.this, 0);
            makingAdPopup.setOutSideDismiss(false);
        }
        makingAdPopup.hideLine();
    }

    /**
     * Shows every color photo in a horizontal strip; the decoded list itself is handed to the
     * adapter.
     */
    private void setupPhotoRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(IdcResultPayActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPhoto.setLayoutManager(layoutManager);
        photoAdapter = new AllPhotoAdapter();
        rvPhoto.setAdapter(photoAdapter);
        photoAdapter.setNewInstance(idcList);
    }

    /**
     * Decides whether the full-set row shows from the photo count and free-trial state, strikes
     * through the old prices, loads the chosen picture and starts making its preview, then fills
     * the size labels.
     */
    private void refreshPhotoInfo() {
        // The full-set option only appears when there is more than one color.
        if (idcList.size() > 1) {
            if (UserManager.hasFreeCount()) {
                if (!UserManager.isVip()) {
                    llContainerAllIdc.setVisibility(View.GONE);
                } else {
                    tvPayHit.setVisibility(View.VISIBLE);
                }
            } else {
                llContainerAllIdc.setVisibility(View.VISIBLE);
                tvName2.setText("全套背景色");
            }
        } else {
            llContainerAllIdc.setVisibility(View.GONE);
        }
        // setFlags replaces every paint flag, so anti-aliasing has to be turned on again after the
        // strike-through.
        tvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice.getPaint().setAntiAlias(true);
        tvOldPrice2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvOldPrice2.getPaint().setAntiAlias(true);
        if (reloadingData == null) {
            //加载底色照片
            Glide.with(this).load(idcList.get(selectedIndex).getPath()).into(ivPhoto);
            // The presenter makes a resized copy of the local photo for the small preview.
            mPresenter.saveResizedPhotoFromPath(mActivity, idcList.get(selectedIndex).getPath(),photoSize);
        } else {
            Glide.with(this).load(reloadingData.getUrl()).listener(new ResourceRequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // The re-cut picture only exists as a URL, so its loaded drawable becomes a
                    // bitmap for the presenter to save at the target size.
                    Bitmap bitmap = BitmapUtils.drawableToBitmap(resource);
                    mPresenter.saveBitmapToAlbum(mActivity, bitmap,photoSize);
                    return false;
                }
            }).into(ivPhoto);
        }
        tvPrintSize.setText(photoSize.getPrint_size());
        tvPx.setText(photoSize.getPixel_size());
        tvFileSize.setText(photoSize.getFile_size());
        // The file-size row is hidden when the spec gives no file size.
        llFileSize.setVisibility(TextUtils.isEmpty(photoSize.getFile_size()) ? View.GONE : View.VISIBLE);
        tvFbl.setText(photoSize.getResolution());
        tvName.setText(photoSize.getTitle());
        tv_size_name.setText(photoSize.getTitle());
        // For a pixel size such as 295*413px, the px suffix is dropped, the text is split on the
        // star, and each side is scaled by 300/72: 295 gives 1229 and 413 gives 1720 after
        // truncation. Text that does not parse throws, and the label keeps its old text.
        String pixel = photoSize.getPixel_size().replace("px", "");
        String[] pSize = pixel.split("\\*");
        try {
            int pxLWidth = (int) (Float.valueOf(pSize[0]) * 300 / 72);
            int pxLHeight = (int) (Float.valueOf(pSize[1]) * 300 / 72);
            tv_px_l.setText(pxLWidth + "*" + pxLHeight + " px");
        } catch (Exception ignored) {

        }
    }

    /**
     * Marks a WeChat payment as pending and splits the order text into key=value pairs on the
     * ampersand. Each pair splits at the first equals sign only, so a value such as Sign=WXPay
     * stays whole. Entries with an empty key are skipped, and with no pairs no request is sent.
     * The fields fill a PayReq sent through an IWXAPI made with the same appid.
     */
    private void launchWxPay(String jsonData) {
        wxPayPending = true;
        String[] parts = jsonData.split("&");
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < parts.length; i++) {
            String[] keyValue = parts[i].split("=", 2);
            if (!TextUtils.isEmpty(keyValue[0])) {
                params.put(keyValue[0], keyValue[1]);
            }
        }
        if (params.size() > 0) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, params.get("appid"));
            PayReq request = new PayReq();
            request.appId = params.get("appid");
            request.partnerId = params.get("partnerid");
            request.prepayId = params.get("prepayid");
            request.packageValue = params.get("package");
            request.nonceStr = params.get("noncestr");
            request.timeStamp = params.get("timestamp");
            request.sign = params.get("sign");
            api.sendReq(request);
        }
    }

    /**
     * Reuses one popup and loads the given URL or path into it before each show.
     */
    private void showBigPicPop( String url) {
        if (bigPicPopup == null) {
            bigPicPopup = new BigPicPop(this);
        }
        bigPicPopup.loadPhoto(url);
        bigPicPopup.showPopupWindow();
    }

    ReloadingExamplePop reloadingExamplePopup;

    private void showReloadingExample() {
        if (reloadingExamplePopup == null) {
            reloadingExamplePopup = new ReloadingExamplePop(this);
        }
        reloadingExamplePopup.showPopupWindow();
    }

    /**
     * Relies on makingAdPopup created in initEventAndData.
     */
    private void showMakingAd(final String content) {
        makingAdPopup.setContent(content);
        makingAdPopup.refreshAd();
    }

    /**
     * The popup is created once, but its listener is bound again on each show; a click posts the
     * tab-2 and order-update events and opens the main screen.
     */
    private void showHomeGuidePopup() {
        if (tipPopup == null) {
            tipPopup = new TipPopup(this);
        }
        tipPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusHelper.getInstance().post(new TabEvent(2));
                EventBusHelper.getInstance().post(new UpdateOrderEvent());
                startActivity(MainActivity.class);
            }
        });
        tipPopup.showPopupWindow();
    }

    /**
     * Creates the popup once with the user's pay channels, then refreshes the discount from
     * selectedGoods and binds the listener again, so each show uses the current choice. Every pay
     * button creates an order with the same arguments except the pay type. The color goes in one
     * of two slots: for a single photo, the per-photo slot holds it and the last slot is empty;
     * for the full set it is the reverse.
     */
    private void showPayPopup(String goodsId) {
        if (payPopup == null) {
            Boolean[] payChannels = UserManager.getPayChannels();
            payPopup = new PayPopup(this, payChannels);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        GoodListBean.GoodsPriceArrayBean goods = selectedGoods;
        int times = goods.getPay_discount_channel();
        String title = goods.getPay_discount_explanation();
        payPopup.setDiscountInfo(times, title);
        String colorId = "";
        // The re-cut picture id is sent only when re-cut is chosen and a re-cut picture exists.
        String reloadingPicId= reloadingSelected && reloadingData != null ? reloadingData.getPic_id() : "";
        if (allIdcSelected){
            colorId = idcList.get(selectedIndex).getColor_id()+"";
        }
        // The text null counts as no color, like an empty id.
        if (TextUtils.isEmpty(colorId)|| colorId.equals("null")){
            colorId = "";
        }
        final String finalColorId = colorId;
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onPayType1() {
                mPresenter.createOrderWithDetails(goodsId, "1", "", "", idPhotoV2Bean.getPhoto_order_id() + "", reloadingSelected ? "2" : "1", allIdcSelected ? "" : idcList.get(selectedIndex).getColor_id() + "",reloadingPicId,finalColorId);
            }

            @Override
            public void onPayType2() {
                mPresenter.createOrderWithDetails(goodsId, "2", "", "", idPhotoV2Bean.getPhoto_order_id() + "", reloadingSelected ? "2" : "1", allIdcSelected ? "" : idcList.get(selectedIndex).getColor_id() + "",reloadingPicId,finalColorId);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onPayType6() {
                mPresenter.createOrderWithDetails(goodsId, "6", "", "", idPhotoV2Bean.getPhoto_order_id() + "", reloadingSelected ? "2" : "1", allIdcSelected ? "" : idcList.get(selectedIndex).getColor_id() + "",reloadingPicId,finalColorId);
            }

            @Override
            public void onPayType7() {
                mPresenter.createOrderWithDetails(goodsId, "7", "", "", idPhotoV2Bean.getPhoto_order_id() + "", reloadingSelected ? "2" : "1", allIdcSelected ? "" : idcList.get(selectedIndex).getColor_id() + "",reloadingPicId,finalColorId);
            }

            @Override
            public void onPayType9() {
                mPresenter.createOrderWithDetails(goodsId, "9", "", "", idPhotoV2Bean.getPhoto_order_id() + "", reloadingSelected ? "2" : "1", allIdcSelected ? "" : idcList.get(selectedIndex).getColor_id() + "",reloadingPicId,finalColorId);
            }

            @Override
            public void onPayType10() {
                mPresenter.createOrderWithDetails(goodsId, "10", "", "", idPhotoV2Bean.getPhoto_order_id() + "", reloadingSelected ? "2" : "1", allIdcSelected ? "" : idcList.get(selectedIndex).getColor_id() + "",reloadingPicId,finalColorId);
            }
        });
        payPopup.showPopupWindow();
    }

    /**
     * On confirm, a new user finishing a free trial gets addFreeCount(1) and goes to main tab 0;
     * everyone else goes to tab 2 with an order refresh event. Cancel only closes the dialog.
     */
    private void showSaveSuccessDialog() {
        if (confirmDialog == null) {
            confirmDialog = new SaveSuccessDialog(this);
        }
        confirmDialog.setContent("已成功保存至相册或图库");
        confirmDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                confirmDialog.dismissDialog();
                //当是新用户完成一次免费试用，回到首页
                if (UserManager.isNewUser()&&UserManager.hasFreeCount()&&!UserManager.isVip()){
                    UserManager.addFreeCount(1);
                    EventBusHelper.getInstance().post(new TabEvent(0));
                    startActivity(MainActivity.class);
                }else{
                    EventBusHelper.getInstance().post(new TabEvent(2));
                    EventBusHelper.getInstance().post(new UpdateOrderEvent());
                    startActivity(MainActivity.class);
                }

            }

            @Override
            public void onCancel() {
                confirmDialog.dismissDialog();
            }
        });
        confirmDialog.show();
    }

    /**
     * The ad shows only for status 3. Its callback closes the popup, sets vipReturned and uploads,
     * which leads onIdcListSaved to the check-result branch for status-3 users.
     */
    private void showVipHitPopup() {
        if (vipAdHitPopup == null) {
            vipAdHitPopup = new VipAdHitPop(this, 0);
        }
        vipAdHitPopup.setContent("证件照保存属于会员功能\n开通会员后无限制使用");
        vipAdHitPopup.setShowAd(userStatus == 3);
        vipAdHitPopup.setAdCallback(new Runnable() {
            @Override
            public void run() {
                vipAdHitPopup.dismiss();
                vipReturned = true;
                submitPhotos();

            }
        });
        vipAdHitPopup.showPopupWindow();
    }

    /**
     * Member-only notice with no ad; its callback does nothing.
     */
    private void showMemberFeaturePopup() {
        if (memberFeaturePopup == null) {
            memberFeaturePopup = new VipAdHitPop(this, 0);
        }
        memberFeaturePopup.setContent("该功能属于会员功能\n开通会员后无限制使用");
        memberFeaturePopup.setShowAd(false);
        memberFeaturePopup.setAdCallback(new Runnable() {
            @Override
            public void run() {

            }
        });
        memberFeaturePopup.showPopupWindow();
    }

    /**
     * Maps the two flags to one goods slot: neither gives basicGoods, full set alone gives
     * fullGoods, re-cut alone gives reloadingGoods and both give comboGoods. The chosen slot must
     * already be loaded, since its prices are read right away. The save button shows the price
     * only to non-VIP status-1 users.
     */
    public void updatePriceDisplay() {
        if (!allIdcSelected && !reloadingSelected) {
            selectedGoods = basicGoods;
        } else if (allIdcSelected && !reloadingSelected) {
            selectedGoods = fullGoods;
        } else if (!allIdcSelected && reloadingSelected) {
            selectedGoods = reloadingGoods;
        } else if (allIdcSelected && reloadingSelected) {
            selectedGoods = comboGoods;
        }
        selectedPrice = selectedGoods.getGoods_true_price();
        tvOldPrice.setText(selectedGoods.getGoods_price());
        //显示金额
        if (!UserManager.isVip()) {
            if (userStatus == 1) {
                tvSave.setText("保存高清照片（¥" + selectedGoods.getGoods_true_price() + ")");
            } else {
                tvSave.setText("保存高清照片");
            }
        } else {
            tvSave.setText("保存高清照片");
        }
    }

    /**
     * The full set uploads the whole list; otherwise only a new bean with the selected photo's
     * URL, path and color is uploaded.
     */
    private void submitPhotos() {
        if (allIdcSelected) {
            mPresenter.uploadPhotos(idcList);
        } else {
            List<IdcBean> list = new ArrayList<>();
            IdcBean bean = new IdcBean();
            bean.setUrl(idcList.get(selectedIndex).getUrl());
            bean.setPath(idcList.get(selectedIndex).getPath());
            bean.setColor(idcList.get(selectedIndex).getColor());
            list.add(bean);
            mPresenter.uploadPhotos(list);
        }
    }

    /**
     * Result 9000 starts the same payment polling used after WeChat; 4000, 4001 and 6002 show
     * toasts; 6001 and any other code do nothing.
     */
    @Override
    public void onAlipayResult(String result) {
        AlipayResult alipayResult = new AlipayResult(result);
        String resultStatus = alipayResult.getResultStatus();
        if (resultStatus.equals("9000")) {
            mPresenter.startPaymentPolling();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.c_toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.c_toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.c_toast_network));
        }
    }

    /**
     * VIP users get the full-set choice, hidden prices and checkboxes, and the re-cut picture
     * whenever one exists; non-VIP users see prices, with the membership row shown only when the
     * buy_vip_status preference is 1. updatePriceVisibility then runs and may clear the full-set
     * choice again.
     */
    @Override
    public void refreshVipState() {
        if (UserManager.isVip()) {
            allIdcSelected = true;
            llVip.setVisibility(View.INVISIBLE);
            tvPrice.setVisibility(View.GONE);
            tvPrice2.setVisibility(View.GONE);
            tvPrice3.setVisibility(View.GONE);
            ivAllIdc.setVisibility(View.GONE);
            ivReloading.setVisibility(View.GONE);
            tvSave.setText("保存高清照片");
            // With no re-cut picture the VIP view hides that row; with one, it loads the re-cut
            // picture and its preview and selects it.
            if (reloadingData == null) {
                llContainerReloading.setVisibility(View.GONE);
                reloadingSelected = false;
            } else {
                Glide.with(this).load(reloadingData.getUrl()).into(ivPhoto);
                Glide.with(this).load(reloadingThumbUrl).into(ivPhotox10);
                reloadingSelected = true;
            }
        } else {
            int buyVipStatus = (int) SpUtil.getPreference("buy_vip_status", 0);
            llVip.setVisibility(buyVipStatus == 1 ? View.VISIBLE : View.INVISIBLE);
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice2.setVisibility(View.VISIBLE);
            tvPrice3.setVisibility(View.VISIBLE);
            ivAllIdc.setVisibility(View.VISIBLE);
            ivReloading.setVisibility(View.VISIBLE);
            tvVip.setVisibility(View.GONE);
            tvVip1.setVisibility(View.GONE);
            tvVip3.setVisibility(View.GONE);
        }
        updatePriceVisibility();
        // Closes the VIP popup once the user has become VIP while it was open.
        if (UserManager.isVip() && vipAdHitPopup != null && vipAdHitPopup.isShowing()) {
            vipAdHitPopup.dismiss();
        }
    }

    @Override
    public void onMakingAdText(String content) {
        showMakingAd(content);
    }

    @Override
    public void onAdDismiss() {
        if (makingAdPopup != null) {
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onUserInfoLoaded(UserDetailBean data) {

    }

    @Override
    public void onStringEvent(String message) {

    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public Activity getViewContext() {
        return this;
    }

    @Override
    public void onOrderDetailLoaded(CallbackGetOrderDetailBean data) {

    }

    /**
     * Saves only through makingAdPopup.waitAndRun, so nothing is saved if the popup was never
     * created. For v3 the full set saves every color to the save folder, or else the single local
     * photo with its preview URL; for v5 the presenter makes the result from the pic id, the color
     * id and the flags. When re-cut is chosen, the re-cut picture is saved as well by the matching
     * version's call. Other versions save nothing.
     */
    @Override
    public void handlePaySuccess() {
        if (makingAdPopup != null) {
            makingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    if (idPhotoV2Bean.getProcess_version().equals("v3")) {
                        if (allIdcSelected) {
                            mPresenter.saveFolderPhotos(idcList, ConfigHolder.getSavePath(), photoSize);
                        } else {
                            mPresenter.savePhotoAlbumFromPaths(photoPath, thumbUrl, ConfigHolder.getSavePath());
                        }
                    } else if (idPhotoV2Bean.getProcess_version().equals("v5")) {
                        mPresenter.certificatePhotoPreviewById(
                                idPhotoV2Bean.getPic_id(),
                                idcList.get(selectedIndex).getColor_id(),
                                allIdcSelected, ConfigHolder.getSavePath(), photoSize,
                                "2", reloadingSelected);
                    }
                    if (reloadingData != null) {
                        if (reloadingSelected) {
                            if (idPhotoV2Bean.getProcess_version().equals("v3")) {
                                mPresenter.createIdPhotoAndSave(reloadingData.getUrl(), ConfigHolder.getSavePath(), true);
                            } else if (idPhotoV2Bean.getProcess_version().equals("v5")) {
                                mPresenter.getPhotoResult(reloadingData.getPic_id(), reloadingData.getClothes_key(), ConfigHolder.getSavePath(), true,"2");
                            }
                        }
                    }
                }
            });
        }
    }
}
