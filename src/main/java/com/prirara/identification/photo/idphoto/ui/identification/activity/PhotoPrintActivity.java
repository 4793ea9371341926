/*
 * Shows a print-order page for an ID photo: it reads the paths, size and photo beans passed
 * through buildArguments, loads the goods price list, layout pictures and the saved receiver
 * address, and lets the user tick three add-ons and the jiaji option. The three add-on flags pick
 * one of eight goods beans in refreshPrice, which also sets the total and the service text.
 * Tapping save opens a pay popup whose choice goes to createOrder. The presenter then calls
 * onOrderMade, which starts the matching payment and keeps orderSn for onPayConfirmed. The ad
 * popup callbacks choose, by process version and by whether a result bean was passed, which
 * presenter call saves the photos to the album.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdPhotoV2Bean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.LayoutDataBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.IdcOrdeDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdatePrintOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.PayPopup;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.WxH5PayConfirmActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.prirara.identification.photo.idphoto.AlipayResult;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.OrderPrintContract;
import com.prirara.identification.photo.idphoto.PhotoPresenter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ResourceRequestListener;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.SaveSuccessDialog;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.PicListAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.BigPicPop;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 打印页面
 */
public class PhotoPrintActivity extends BaseActivity<PhotoPresenter> implements OrderPrintContract.OrderPrintView {

    /**
     * Intent extra keys written by buildArguments and read back by getBundleData; both sides must
     * use the same constant for each value.
     */
    public static final String KEY_PATH = "KEY_FOR_PATH";
    public static final String KEY_X8_PATH = "KEY_FOR_X8PATH";
    public static final String KEY_IDC_BEAN = "KEY_FOR_IDCBEAN";
    public static final String KEY_SIZE = "KEY_FOR_SIZE";
    public static final String KEY_DATA = "KEY_FOR_DATA";
    public static final String KEY_ORDER_ID = "KEY_FOR_ORDER_ID";
    public static final String KEY_FROM = "KEY_FOR_FROM";
    public static final String KEY_ORDER_TYPE = "KEY_FOR_ORDER_TYPE";
    /**
     * Holds the PhotoResultBean; when it is present, onAdDismissed saves from that result instead
     * of from the local paths or a fresh make request.
     */
    public static final String KEY_RELOADING = "KEY_FOR_RELOADING";

    /**
     * The bound view fields below are filled by ButterKnife from activity_photo_print, so they are
     * usable only after the layout has been bound.
     */
    @BindView(R.id.tv_num)
    public TextView tvNum;

    /**
     * Receives one inflated item per character of the text given to renderPersonNum.
     */
    @BindView(R.id.ll_person_num)
    public LinearLayout llPersonNum;

    @BindView(R.id.tv_username_phone)
    public TextView tvUsernamePhone;

    @BindView(R.id.tv_no_address)
    public TextView tvNoAddress;

    @BindView(R.id.ll_address_info)
    public LinearLayout llAddressInfo;

    /**
     * Its text is set only by loadReceiverAddress when a saved address exists, and the save click
     * treats empty text as no receiver details.
     */
    @BindView(R.id.tv_address)
    public TextView tvAddress;

    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;

    @BindView(R.id.tv_size)
    public TextView tvSize;

    @BindView(R.id.iv_photox10)
    public ImageView ivPhotox10;

    @BindView(R.id.iv_good1)
    public ImageView ivGood1;

    @BindView(R.id.iv_good2)
    public ImageView ivGood2;

    @BindView(R.id.iv_good3)
    public ImageView ivGood3;


    @BindView(R.id.tv_good1)
    public TextView tvGood1;


    @BindView(R.id.tv_good1_sub)
    public TextView tvGood1Sub;


    @BindView(R.id.tv_good2)
    public TextView tvGood2;


    @BindView(R.id.tv_good2_sub)
    public TextView tvGood2Sub;


    @BindView(R.id.tv_good3)
    public TextView tvGood3;


    @BindView(R.id.tv_good3_sub)
    public TextView tvGood3Sub;


    @BindView(R.id.tv_price)
    public TextView tvPrice;


    @BindView(R.id.tv_jiaji)
    public TextView tvJiaji;

    /**
     * Shows the checked or unchecked mipmap so it matches jiajiChecked.
     */
    @BindView(R.id.iv_jiaji)
    public ImageView ivJiaji;

    @BindView(R.id.tv_price1)
    public TextView tvPrice1;


    @BindView(R.id.tv_price2)
    public TextView tvPrice2;


    @BindView(R.id.tv_price3)
    public TextView tvPrice3;


    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;

    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;

    @BindView(R.id.tv_save)
    public TextView tvSave;

    @BindView(R.id.rl_x8photo)
    public RelativeLayout rlX8photo;

    @BindView(R.id.lottie_title)
    public LottieAnimationView lottieTitle;


    /**
     * Lists the layout config items from onLayoutDataLoaded through picListAdapter.
     */
    @BindView(R.id.rv_pic)
    public RecyclerView rvPic;

    /**
     * Resized in onLayoutDataLoaded to the aspect ratio of the first config icon; iv_pic2 does the
     * same with the second.
     */
    @BindView(R.id.iv_pic1)
    public ImageView iv_pic1;

    @BindView(R.id.iv_pic2)
    public ImageView iv_pic2;


    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;

    /**
     * orderId, fromType and orderType come from the intent extras and are passed unchanged to the
     * presenter in createOrder; fromType is sent as its decimal text.
     */
    public String orderId;
    public int fromType;
    public String orderType;//订单业务类型

    /**
     * Local image paths shown in the two preview views and saved by savePhotosToAlbum in the v3
     * path when no result bean was passed.
     */
    public String photoPath;
    public String x8PhotoPath;
    public IdcBean idcBean;

    public SaveSuccessDialog saveSuccessDialog;

    public BigPicPop bigPicPop;

    /**
     * The three add-on flags toggled by the ll_good1 to ll_good3 clicks; together they select one
     * of the eight goods beans in refreshPrice.
     */
    public boolean good1Checked, good2Checked, good3Checked;
    public boolean jiajiChecked = false;//顺丰加急

    /**
     * Province, city, county and street joined with no separator; set only when a street address
     * is saved, and sent with the receiver name and phone when the order is created.
     */
    public String addressDetail;//详细地址
    public String receiverName, receiverPhone;

    public IdcMakingAdPopup idcMakingAdPopup;

    /**
     * The business_type 2 entry from the goods list, also the starting value of selectedGoodsBean
     * and the price base that showPriceDetails subtracts.
     */
    public GoodListBean.GoodsPriceArrayBean basicGoodsBean;//基础冲印
    public GoodListBean.GoodsPriceArrayBean selectedGoodsBean;//选中的组合冲印

    // 基础冲印与勾选附加项的各种组合（business_type 3~9）
    public GoodListBean.GoodsPriceArrayBean goodsBeanType3;
    public GoodListBean.GoodsPriceArrayBean goodsBeanType4;
    public GoodListBean.GoodsPriceArrayBean goodsBeanType5;
    public GoodListBean.GoodsPriceArrayBean goodsBeanType6;
    public GoodListBean.GoodsPriceArrayBean goodsBeanType7;
    public GoodListBean.GoodsPriceArrayBean goodsBeanType8;
    public GoodListBean.GoodsPriceArrayBean goodsBeanType9;

    /**
     * Gives the print size and title shown on the page and is passed to makeIdPhoto in the v5
     * path.
     */
    public PhotoSizeBean photoSizeBean;
    public PhotoResultBean photoResultBean;
    /**
     * Its process version ("v3" or "v5") decides which save calls onAdDismissed makes; any other
     * version makes none.
     */
    public IdPhotoV2Bean idPhotoBean;

    public PayPopup payPopup;
    /**
     * Order number from the last onOrderMade, used by onPayConfirmed to load the order detail.
     */
    public String orderSn;

    /**
     * Created in initEventAndData, so onLayoutDataLoaded expects that step to have run.
     */
    public PicListAdapter picListAdapter;

    /**
     * Packs the page inputs under the KEY_ constants; the serializable beans go in with
     * putSerializable and come back in getBundleData as the same types, so the casts there depend
     * on these puts.
     */
    public static Bundle buildArguments(
            String photoPath, String x8PhotoPath,
            IdcBean idcBean,
            IdPhotoV2Bean idPhotoBean,
            String orderId,
            int from, String orderType,
            PhotoSizeBean sizeBean,
            PhotoResultBean photoResultBean) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, photoPath);
        bundle.putString(KEY_X8_PATH, x8PhotoPath);
        bundle.putSerializable(KEY_IDC_BEAN, idcBean);
        bundle.putSerializable(KEY_DATA, idPhotoBean);
        bundle.putString(KEY_ORDER_ID, orderId);
        bundle.putInt(KEY_FROM, from);
        bundle.putString(KEY_ORDER_TYPE, orderType);
        bundle.putSerializable(KEY_SIZE, sizeBean);
        bundle.putSerializable(KEY_RELOADING, photoResultBean);
        return bundle;
    }

    /**
     * Copies every extra into its field; with no extras at all the fields keep their defaults,
     * such as null paths and a fromType of 0.
     */
    public final void getBundleData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            photoPath = extras.getString(KEY_PATH);
            x8PhotoPath = extras.getString(KEY_X8_PATH);
            orderId = extras.getString(KEY_ORDER_ID);
            fromType = extras.getInt(KEY_FROM);
            orderType = extras.getString(KEY_ORDER_TYPE);
            idcBean = (IdcBean) extras.getSerializable(KEY_IDC_BEAN);
            idPhotoBean = (IdPhotoV2Bean) extras.getSerializable(KEY_DATA);
            photoSizeBean = (PhotoSizeBean) extras.getSerializable(KEY_SIZE);
            photoResultBean = (PhotoResultBean) extras.getSerializable(KEY_RELOADING);
        }
    }

    @Override
    public void onOrderDetailLoaded(IdcOrdeDetailBean detailBean) {

    }

    /**
     * Keeps the order number first, so onPayConfirmed can use it whichever payment path runs next.
     */
    @Override
    public void onOrderMade(MakeOrderBean orderBean, String pay_type) {
        orderSn = orderBean.getOrder_sn();
        // "2" goes to the presenter's Alipay call, "1" goes to launchWxPay, and "6" opens the H5
        // confirm page with the url, order number and referer; pay types 7 and 9, which
        // createOrder can also send, start nothing here.
        if (pay_type.equals("2")) {//支付宝
            mPresenter.payWithAlipay(this, orderBean.getUrl());
        } else if (pay_type.equals("1")) {//微信
            launchWxPay(orderBean.getUrl());
        } else if (pay_type.equals("6")) {//H5微信
            startActivity(WxH5PayConfirmActivity.class, WxH5PayConfirmActivity.buildArguments(orderBean.getUrl(), orderBean.getOrder_sn(), orderBean.getReferer()));
        }
    }

    @Override
    public void uploadOrderPhoto(String message) {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void showPhotoX10(String message) {

    }

    /**
     * Uses photoPath, x8PhotoPath and photoSizeBean, which getBundleData fills from initToolbar,
     * so those extras must be read before this runs.
     */
    @Override
    public void initEventAndData() {
        Glide.with(this)
                .load(photoPath)
                .into(ivPhoto);

        Glide.with(this)
                .load(x8PhotoPath)
                .into(ivPhotox10);

        // Reads the saved receiver first, so the address block is correct before the goods and
        // layout data arrive through onGoodsLoaded and onLayoutDataLoaded.
        loadReceiverAddress();
        mPresenter.loadGoodList();
        mPresenter.loadLayoutData();

        // Creates the ad popup here, because showAdPopupWithText and the ad callbacks use
        // idcMakingAdPopup.
        showAdPopup();
        tvSize.setText(photoSizeBean.getPrint_size());
        rvPic.setLayoutManager(new LinearLayoutManager(this));
        picListAdapter = new PicListAdapter();
        rvPic.setAdapter(picListAdapter);
        tvSizeName.setText(photoSizeBean.getTitle());
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        // Fills the fields from the intent extras; initEventAndData reads them.
        getBundleData();
    }

    @Override
    public void inject() {
        // Creates a presenter only when none is set, so one set by other code is kept.
        if (mPresenter == null) {
            mPresenter = new PhotoPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_print;
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.ll_address, R.id.tv_save, R.id.iv_photo, R.id.iv_photox10, R.id.ll_good1, R.id.ll_good2, R.id.ll_good3, R.id.ll_jiaji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_jiaji:
                // Each toggle updates its check icon and then calls refreshPrice, so the chosen
                // goods bean, total and service text follow the new flags.
                jiajiChecked = !jiajiChecked;
                ivJiaji.setImageResource(jiajiChecked ? R.mipmap.ic_price_check_s : R.mipmap.ic_price_check_n);
                refreshPrice();
                break;
            case R.id.ll_good1:
                // The three add-on cases differ only in which flag and icon they flip; the flag
                // alone decides the combination picked in refreshPrice.
                if (good1Checked) {
                    good1Checked = false;
                    ivGood1.setImageResource(R.mipmap.ic_price_check_n);
                } else {
                    good1Checked = true;
                    ivGood1.setImageResource(R.mipmap.ic_price_check_s);
                }
                refreshPrice();
                break;
            case R.id.ll_good2:
                if (good2Checked) {
                    good2Checked = false;
                    ivGood2.setImageResource(R.mipmap.ic_price_check_n);
                } else {
                    good2Checked = true;
                    ivGood2.setImageResource(R.mipmap.ic_price_check_s);
                }

                refreshPrice();
                break;
            case R.id.ll_good3:
                if (good3Checked) {
                    good3Checked = false;
                    ivGood3.setImageResource(R.mipmap.ic_price_check_n);
                } else {
                    good3Checked = true;
                    ivGood3.setImageResource(R.mipmap.ic_price_check_s);
                }
                refreshPrice();
                break;
            case R.id.iv_photo:
                showBigPic(photoPath);
                break;
            case R.id.iv_photox10:
                showBigPic(x8PhotoPath);
                break;

            case R.id.ll_address:
                startActivity(PrintAddressActivity.class);
                break;

            case R.id.tv_save:
                // tvAddress is filled only when a saved address exists, so empty text means no
                // receiver details yet. A tap before selectedGoodsBean has loaded does nothing.
                if (TextUtils.isEmpty(tvAddress.getText().toString())) {
                    showToast("请填写收货信息");
                    return;
                }
                if (selectedGoodsBean == null) {
                    return;
                }
                // Opens the pay popup with the goods id of the combination currently chosen by
                // refreshPrice.
                showPayPopup(selectedGoodsBean.getGoods_id());
                break;
        }
    }

    @Override
    public void onPayResultCode(int pay_status) {
        // Only status 0 starts waiting for the payment result; other codes are ignored.
        if (pay_status == 0) {
            mPresenter.waitForPaymentResult();
        }
    }

    @Override
    public void onSave2AlbumSuccess(String path) {
        // Broadcasts a media scan of the saved file so that gallery apps can list it.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path)));
        mActivity.sendBroadcast(mediaScanIntent);
    }

    @Override
    public void onPayConfirmed() {
        mPresenter.loadOrderDetail(orderSn);
    }

    @Override
    public void onAlipayResult(String resultStatus) {
        // Parses the raw result text and compares its status string with fixed codes: "9000" waits
        // for the payment result, three others show their toast strings, "6001" does nothing, and
        // any unlisted status is ignored.
        AlipayResult alipayResult = new AlipayResult(resultStatus);
        String resultStatusStr = alipayResult.getResultStatus();
        if (resultStatusStr.equals("9000")) {
            mPresenter.waitForPaymentResult();
        } else if (resultStatusStr.equals("4000")) {
            showToast(getString(R.string.c_toast_no_alipay));
        } else if (resultStatusStr.equals("4001")) {
            showToast(getString(R.string.c_toast_alipay_erro));
        } else if (resultStatusStr.equals("6001")) {

        } else if (resultStatusStr.equals("6002")) {
            showToast(getString(R.string.c_toast_network));
        }
    }

    @Override
    public void onPhotoSelected(String ad) {
        showAdPopupWithText(ad);
    }

    @Override
    public void renderPersonNum(String buy_text) {
        // Clears the previous digits first so repeated calls do not pile up; "1234", for example,
        // becomes four items showing "1", "2", "3" and "4".
        char[] charArray = buy_text.toCharArray();
        llPersonNum.removeAllViews();
        for (char c : charArray) {
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_num_text, null, false);
            TextView num = inflate.findViewById(R.id.tv_num);
            num.setText(c + "");
            llPersonNum.addView(inflate);
        }
    }

    @Override
    public void onAdImageReady() {
        // Each of the three ad callbacks hands its own Runnable to waitAndRun and does nothing
        // while no popup exists; here the Runnable is empty.
        if (idcMakingAdPopup != null) {
            idcMakingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                }
            });
        }
    }

    @Override
    public void onAdPopupRequested() {
        if (idcMakingAdPopup != null) {
            idcMakingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    // Shows the save-success dialog once the popup runs this Runnable.
                    showSaveDialog();
                }
            });
        }
    }

    @Override
    public void onAdDismissed() {
        if (idcMakingAdPopup != null) {
            idcMakingAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    // With a result bean, v3 saves the bean's url and v5 asks for the photo result
                    // by the bean's pic id and clothes key; both save under ConfigHolder's path.
                    if (photoResultBean != null) {
                        if (idPhotoBean.getProcess_version().equals("v3")) {
                            mPresenter.saveToAlbum(
                                    photoResultBean.getUrl(),
                                    ConfigHolder.getSavePath(), true);
                        } else if (idPhotoBean.getProcess_version().equals("v5")) {
                            mPresenter.getPhotoResult(
                                    photoResultBean.getPic_id(),
                                    photoResultBean.getClothes_key(),
                                    ConfigHolder.getSavePath(),
                                    true, "1");
                        }
                    }

                    // Without a result bean, v3 saves both local paths and v5 makes the ID photo
                    // from the pic id and idcBean's colour id; the null checks make the two blocks
                    // exclusive, so at most one save call runs.
                    if (idPhotoBean.getProcess_version().equals("v3")) {
                        if (photoResultBean == null) {
                            mPresenter.savePhotosToAlbum(
                                    photoPath,
                                    x8PhotoPath,
                                    ConfigHolder.getSavePath());
                        }
                    } else if (idPhotoBean.getProcess_version().equals("v5")) {
                        if (photoResultBean == null) {
                            mPresenter.makeIdPhoto(
                                    idPhotoBean.getPic_id(),
                                    idcBean.getColor_id(),
                                    false,
                                    ConfigHolder.getSavePath(),
                                    photoSizeBean, "1");
                        }
                    }
                }
            });
        }
    }

    /**
     * Sorts each entry into a field by business_type; types outside 2 to 9 are ignored, and a
     * repeated type keeps the last entry.
     */
    @Override
    public void onGoodsLoaded(GoodListBean goodListBean) {
        for (GoodListBean.GoodsPriceArrayBean goodsPriceArrayBean : goodListBean.getGoods_price_array()) {
            switch (goodsPriceArrayBean.getBusiness_type()) {
                case 2:
                    basicGoodsBean = goodsPriceArrayBean;
                    // Resets the selection to the basic bean, and refreshPrice then picks the
                    // combination that matches the current flags.
                    selectedGoodsBean = basicGoodsBean;
                    refreshPrice();
                    break;
                case 3:
                    goodsBeanType3 = goodsPriceArrayBean;
                    break;
                case 4:
                    goodsBeanType4 = goodsPriceArrayBean;
                    break;
                case 5:
                    goodsBeanType5 = goodsPriceArrayBean;
                    break;
                case 6:
                    goodsBeanType6 = goodsPriceArrayBean;
                    break;
                case 7:
                    goodsBeanType7 = goodsPriceArrayBean;
                    break;
                case 8:
                    goodsBeanType8 = goodsPriceArrayBean;
                    break;
                case 9:
                    goodsBeanType9 = goodsPriceArrayBean;
                    break;
            }

        }
        // Runs after the loop because it reads the basic bean and types 3 to 5, which may appear
        // in any order in the list.
        showPriceDetails();
    }

    @Override
    public void onAddressChanged() {
        // Reads the receiver from preferences again so the page shows the address that was just
        // changed.
        loadReceiverAddress();
    }

    @Override
    public void onLayoutDataLoaded(List<LayoutDataBean.ConfigBean> list) {
        // Uses the first two config icons for iv_pic1 and iv_pic2, so the list needs at least two
        // entries.
        picListAdapter.setNewInstance(list);
        Glide.with(this)
                .load(list.get(0).getIcon())
                .listener(new ResourceRequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int measuredWidth = iv_pic1.getWidth();

                        // Scales the height to the view's current width; multiplying before
                        // dividing keeps integer precision, so a 750x1500 icon in a
                        // 1000-pixel-wide view gets a height of 1500*1000/750 = 2000.
                        int measuredHeight = resource.getIntrinsicHeight() * measuredWidth / resource.getIntrinsicWidth();
                        ViewGroup.LayoutParams layoutParams = iv_pic1.getLayoutParams();
                        layoutParams.width = measuredWidth;
                        layoutParams.height = measuredHeight;
                        iv_pic1.setLayoutParams(layoutParams);
                        // Returning false lets Glide go on to place the drawable into the view
                        // after the size is set.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                }).into(iv_pic1);
        Glide.with(this)
                .load(list.get(1).getIcon())
                .listener(new ResourceRequestListener<Drawable>() {

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int measuredWidth = iv_pic2.getWidth();

                        // Applies the same width-based scaling to the second icon and iv_pic2.
                        int measuredHeight = resource.getIntrinsicHeight() * measuredWidth / resource.getIntrinsicWidth();
                        ViewGroup.LayoutParams layoutParams = iv_pic2.getLayoutParams();
                        layoutParams.width = measuredWidth;
                        layoutParams.height = measuredHeight;
                        iv_pic2.setLayoutParams(layoutParams);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                        return false;
                    }

                }).into(iv_pic2);
    }

    // 根据勾选的附加项选出对应的组合商品并刷新价格
    public final void refreshPrice() {
        // The eight checks cover every mix of the three flags, so exactly one of them matches:
        // none selects the basic bean, one flag alone selects type 3, 4 or 5, two flags select 6,
        // 7 or 8, and all three select 9. It relies on onGoodsLoaded having set these beans.
        if (!good1Checked &&
                !good2Checked &&
                !good3Checked) {
            selectedGoodsBean = basicGoodsBean;
        }

        if (good1Checked &&
                !good2Checked &&
                !good3Checked) {
            selectedGoodsBean = goodsBeanType3;
        }

        if (!good1Checked &&
                good2Checked &&
                !good3Checked) {
            selectedGoodsBean = goodsBeanType4;
        }

        if (!good1Checked &&
                !good2Checked &&
                good3Checked) {
            selectedGoodsBean = goodsBeanType5;
        }

        if (good1Checked &&
                good2Checked &&
                !good3Checked) {
            selectedGoodsBean = goodsBeanType6;
        }

        if (good1Checked &&
                !good2Checked &&
                good3Checked) {
            selectedGoodsBean = goodsBeanType7;
        }

        if (!good1Checked &&
                good2Checked &&
                good3Checked) {
            selectedGoodsBean = goodsBeanType8;
        }
        if (good1Checked &&
                good2Checked &&
                good3Checked) {
            selectedGoodsBean = goodsBeanType9;
        }

        // With jiaji on, the total is the float sum as text, so "20" plus "10" shows "30.0"; with
        // jiaji off, the goods price string is shown as it is, for example "20".
        Float goods_true_price = Float.valueOf(selectedGoodsBean.getGoods_true_price());
        Float express_urgent_price = Float.valueOf(selectedGoodsBean.getExpress_urgent_price());

        Float totalPrice = goods_true_price + express_urgent_price;
        tvTotalPrice.setText(jiajiChecked ? ("" + totalPrice) : selectedGoodsBean.getGoods_true_price());

        // An identity check: only the basic bean gets its own name; every combination is shown as
        // basic printing plus the combination's name, with the urgent suffix added when jiaji is
        // on.
        if (selectedGoodsBean == basicGoodsBean) {
            tvServiceName.setText("服务：" + selectedGoodsBean.getGoods_name() + (jiajiChecked ? "+顺丰加急" : ""));
        } else {
            tvServiceName.setText("服务：基础冲印+" + selectedGoodsBean.getGoods_name() + (jiajiChecked ? "+顺丰加急" : ""));
        }

    }

    public final void showAdPopup() {
        // Builds the popup once, with outside-tap dismissal turned off; later calls only hide its
        // line again.
        if (idcMakingAdPopup == null) {
            idcMakingAdPopup = new IdcMakingAdPopup(this, 0);
            idcMakingAdPopup.setOutSideDismiss(false);
        }
        idcMakingAdPopup.hideLine();
    }

    public final void createOrder(String goods_id, String payway) {
        // Jiaji sends "2" for urgent and "1" for normal shipping; the address, phone and name come
        // from loadReceiverAddress, and the presenter reports back through onOrderMade.
        mPresenter.createOrder(
                goods_id,
                payway,
                jiajiChecked ? "2" : "1",//1普通物流 2加急物流
                addressDetail,
                receiverPhone,
                receiverName,
                orderId,
                fromType + "",
                orderType);
    }

    /**
     * 唤起微信支付
     */
    public final void launchWxPay(String data) {
        // Parses the "key=value&key=value" text into a map; the limit of 2 keeps any further '='
        // in the value, so "sign=a=b" stores "a=b", and pairs with an empty key are skipped.
        String[] split = data.split("&");
        HashMap<String, String> wxpayMap = new HashMap<String, String>();
        for (int i = 0; i < split.length; i++) {
            String[] split1 = split[i].split("=", 2);
            if (!TextUtils.isEmpty(split1[0])) {
                wxpayMap.put(split1[0], split1[1]);
            }
        }
        // Sends a request only when at least one pair was parsed; each field is looked up by its
        // exact key, so a missing key leaves that field null.
        if (wxpayMap.size() > 0) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, wxpayMap.get("appid"));
            PayReq request = new PayReq();
            request.appId = wxpayMap.get("appid");
            request.partnerId = wxpayMap.get("partnerid");
            request.prepayId = wxpayMap.get("prepayid");
            request.packageValue = wxpayMap.get("package");
            request.nonceStr = wxpayMap.get("noncestr");
            request.timeStamp = wxpayMap.get("timestamp");
            request.sign = wxpayMap.get("sign");
            api.sendReq(request);
        }
    }

    public final void showBigPic(String path) {
        // Reuses one BigPicPop and loads the given path into it on every call.
        if (bigPicPop == null) {
            bigPicPop = new BigPicPop(this);
        }
        bigPicPop.loadPhoto(path);
        bigPicPop.showPopupWindow();
    }

    public final void showAdPopupWithText(String ad) {
        // Uses the popup created in showAdPopup, so that method must have run before this one.
        idcMakingAdPopup.setContent(ad);
        idcMakingAdPopup.refreshAd();
    }

    public final void showPayPopup(String goods_id) {
        // The popup and its channel flags are fixed when it is first built; the discount info and
        // click listener are set again on every call, so each payment uses the goods id passed
        // this time.
        if (payPopup == null) {
            Boolean[] payWayArray = UserManager.getPayChannels();
            payPopup = new PayPopup(this, payWayArray);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        // Takes the discount channel and explanation from the combination currently selected.
        int pay_channel_dis = selectedGoodsBean.getPay_discount_channel();
        String pay_dis_desc = selectedGoodsBean.getPay_discount_explanation();
        payPopup.setDiscountInfo(pay_channel_dis, pay_dis_desc);
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onPayType1() {
                createOrder(goods_id, "1");//微信支付
            }

            @Override
            public void onPayType2() {
                createOrder(goods_id, "2");//支付宝支付
            }

            @Override
            public void onPayType6() {
                createOrder(goods_id, "6");//微信h5支付
            }

            @Override
            public void onPayType7() {
                // Pay types "7" and "9" are passed through to createOrder in the same way.
                createOrder(goods_id, "7");
            }

            @Override
            public void onPayType9() {
                createOrder(goods_id, "9");
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onDismiss() {

            }
        });
        payPopup.showPopupWindow();
    }

    public final void showSaveDialog() {
        // Reuses one dialog; the content text and listener are set again before each show.
        if (saveSuccessDialog == null) {
            saveSuccessDialog = new SaveSuccessDialog(this);
        }
        saveSuccessDialog.setContent("已成功保存至相册或图库");
        saveSuccessDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                saveSuccessDialog.dismissDialog();
                // Before opening MainActivity, confirm posts a tab event with value 2 and a
                // print-order update event.
                EventBusHelper.getInstance().post(new TabEvent(2));
                EventBusHelper.getInstance().post(new UpdatePrintOrderEvent());
                startActivity(MainActivity.class);
            }

            @Override
            public void onCancel() {
                saveSuccessDialog.dismissDialog();
            }
        });
        saveSuccessDialog.show();
    }

    public final void loadReceiverAddress() {

        // Name and phone are read in every case, but the address block is shown only when the
        // street address is non-empty.
        receiverName = (String) SpUtil.getPreference("recive_name", "");
        receiverPhone = (String) SpUtil.getPreference("recive_phone", "");
        String recive_province = (String) SpUtil.getPreference("recive_province", "");
        String recive_city = (String) SpUtil.getPreference("recive_city", "");
        String recive_country = (String) SpUtil.getPreference("recive_country", "");
        String recive_address = (String) SpUtil.getPreference("recive_address", "");
        // The empty branch leaves tvAddress and addressDetail as they were; the save click relies
        // on tvAddress text to detect a missing address.
        if (TextUtils.isEmpty(recive_address)) {
            tvNoAddress.setVisibility(View.VISIBLE);
            llAddressInfo.setVisibility(View.GONE);
        } else {
            tvNoAddress.setVisibility(View.GONE);
            llAddressInfo.setVisibility(View.VISIBLE);
            tvUsernamePhone.setText(receiverName + "  " + receiverPhone);
            // The parts are joined with no separator: "A", "B", "C" and "D" become "ABCD".
            addressDetail = recive_province + recive_city + recive_country + recive_address;
            tvAddress.setText(addressDetail);
        }
    }

    public final void showPriceDetails() {
        // Prices the add-ons as a combination's price minus the basic price, so a basic price of
        // "20" and a type 3 price of "25" show "+ ￥5.00".
        tvPrice.setText("￥" + basicGoodsBean.getGoods_true_price());
        tvJiaji.setText("+ ￥" + basicGoodsBean.getExpress_urgent_price());

        float baseGoodsPrice = Float.valueOf(basicGoodsBean.getGoods_true_price());
        float Price3 = Float.valueOf(goodsBeanType3.getGoods_true_price()) - baseGoodsPrice;
        tvPrice1.setText("+ ￥" + String.format("%.2f", Price3));

        float Price4 = Float.valueOf(goodsBeanType4.getGoods_true_price()) - baseGoodsPrice;
        tvPrice2.setText("+ ￥" + String.format("%.2f", Price4));

        float Price5 = Float.valueOf(goodsBeanType5.getGoods_true_price()) - baseGoodsPrice;
        tvPrice3.setText("+ ￥" + String.format("%.2f", Price5));

        // Labels ll_good1 to ll_good3 with the names and details of types 3, 4 and 5, the beans
        // that refreshPrice selects when only one flag is set.
        tvGood1.setText(goodsBeanType3.getGoods_name());
        tvGood1Sub.setText(goodsBeanType3.getGoods_price_detail());

        tvGood2.setText(goodsBeanType4.getGoods_name());
        tvGood2Sub.setText(goodsBeanType4.getGoods_price_detail());

        tvGood3.setText(goodsBeanType5.getGoods_name());
        tvGood3Sub.setText(goodsBeanType5.getGoods_price_detail());
    }
}
