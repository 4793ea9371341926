/*
 * Shows a print order screen for an existing photo order and takes it through to payment.
 * Presenter callbacks fill shared fields: onGoodsLoaded stores priced goods entries by business
 * type, onOrderDetailLoaded stores the source order, and refreshDetailView draws prices and photos
 * only once both are present. Toggling three add-ons and urgent shipping makes refreshPrice point
 * selectedGoods at the goods entry for that combination and update the total. Saving opens a pay
 * popup whose choice goes to createOrder; onOrderMade then routes the returned URL to the matching
 * payment path, and a confirmed payment reloads the order by its number. Ad popup callbacks save
 * the order photo to the album, trigger a media scan and show a dialog that returns to the main
 * activity.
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
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.AlipayResult;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.PhotoPresenter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ui.identification.adapter.PicListAdapter;
import com.prirara.identification.photo.idphoto.ui.identification.popup.BigPicPop;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.SaveSuccessDialog;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.OrderPrintContract;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the presenter's view: the callbacks below (onGoodsLoaded, onOrderDetailLoaded,
 * onOrderMade, the payment results) write the fields that the price and detail views read.
 */
public class OrderPrintActivity extends BaseActivity<PhotoPresenter> implements OrderPrintContract.OrderPrintView {

    /**
     * Extras keys written by buildOrderBundle and read back in getBundleData; both sides must use
     * these same constants.
     */
    public static final String ORDER_ID_KEY = "KEY_FOR_ORDER_ID";
    public static final String FROM_KEY = "KEY_FOR_FROM";

    @BindView(R.id.tv_size)
    public TextView tvSize;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_jiaji)
    public TextView tvJiaji;
    @BindView(R.id.tv_price1)
    public TextView tvPrice1;
    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.tv_price3)
    public TextView tvPrice3;
    @BindView(R.id.iv_good1)
    public ImageView ivGood1;
    @BindView(R.id.iv_good2)
    public ImageView ivGood2;
    @BindView(R.id.iv_good3)
    public ImageView ivGood3;
    @BindView(R.id.iv_jiaji)
    public ImageView ivJiaji;
    @BindView(R.id.tv_total_price)
    public TextView tvTotalPrice;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_good1)
    public TextView tvGood1;
    @BindView(R.id.tv_good2)
    public TextView tvGood2;
    @BindView(R.id.tv_good3)
    public TextView tvGood3;
    @BindView(R.id.tv_good1_sub)
    public TextView tvGood1Sub;
    @BindView(R.id.tv_good2_sub)
    public TextView tvGood2Sub;
    @BindView(R.id.tv_good3_sub)
    public TextView tvGood3Sub;
    @BindView(R.id.tv_username_phone)
    public TextView tvUsernamePhone;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.tv_service_name)
    public TextView tvServiceName;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.ll_person_num)
    public LinearLayout llPersonNum;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.iv_photox10)
    public ImageView ivPhotox10;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;

    @BindView(R.id.ll_address_info)
    public LinearLayout llAddressInfo;
    @BindView(R.id.tv_no_address)
    public TextView tvNoAddress;

    @BindView(R.id.lottie_title)
    public LottieAnimationView lottieTitle;
    @BindView(R.id.iv_pic1)
    public ImageView iv_pic1;
    @BindView(R.id.iv_pic2)
    public ImageView iv_pic2;
    @BindView(R.id.rv_pic)
    public RecyclerView rvPic;

    @BindView(R.id.rl_x8photo)
    public RelativeLayout rlX8photo;

    public PicListAdapter picAdapter;
    public SaveSuccessDialog saveDialog;
    public BigPicPop bigPicPopup;
    public PayPopup payPopup;

    public IdcMakingAdPopup adPopup;

    /**
     * Starts empty rather than null, so tapping the photo before the order detail arrives passes
     * an empty URL to the big picture popup; refreshDetailView replaces it.
     */
    public String photoUrl = "";
    /**
     * Null until showPhotoX10 stores the URL the presenter supplies; a tap on the second photo
     * enlarges this one.
     */
    public String photoUrlX10;

    public PhotoResultBean photoResult;
    /**
     * orderSn is set from the created order in onOrderMade and used by onPayConfirmed to reload
     * that order, while orderId comes from the launching intent and names the source photo order.
     */
    public String orderSn; // 订单编号
    public String orderId; // 订单编号
    public String receiverName; // 收货人姓名
    public String receiverPhone; // 收货人电话
    public String receiverAddress; // 收货人地址
    /**
     * Read from the launch bundle and sent to createOrder as a decimal string; stays 0 when the
     * extras lack it.
     */
    public int fromType;
    /**
     * Sent to createOrder as "2" when on and "1" when off, and adds the selected goods' urgent
     * price to the shown total.
     */
    public boolean expressUrgent = false;
    /**
     * Three add-on toggles; refreshPrice maps each of their eight combinations to one of the goods
     * fields below.
     */
    public boolean good1Checked;
    public boolean good2Checked;
    public boolean good3Checked;

    /**
     * Filled by onGoodsLoaded by business type: 2 basic, 3 to 5 single add-ons, 6 to 9
     * combinations. selectedGoods points at whichever entry the current toggles choose and stays
     * null until the list arrives.
     */
    public GoodListBean.GoodsPriceArrayBean selectedGoods, basicGoods, goods1, goods2, goods3, goodsCombo12, goodsCombo13, goodsCombo23, goodsComboAll;

    public IdcOrdeDetailBean orderDetail;

    /**
     * Builds the extras this activity expects; for example buildOrderBundle("123", 1) later yields
     * orderId "123" and fromType 1 in getBundleData.
     */
    public static Bundle buildOrderBundle(String orderId, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putString(ORDER_ID_KEY, orderId);
        bundle.putInt(FROM_KEY, fromType);
        return bundle;
    }

    /**
     * Without extras both fields keep their defaults: fromType 0 and orderId null.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            fromType = bundle.getInt(FROM_KEY);
            orderId = bundle.getString(ORDER_ID_KEY);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_print;
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        // Runs here because initEventAndData passes orderId to the presenter and needs it set
        // first.
        getBundleData();
    }

    @Override
    public void inject() {
        // Only creates a presenter when none is set, so an existing one is kept.
        if (mPresenter == null) {
            mPresenter = new PhotoPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // The address is read at once from preferences; goods list, layout images and order detail
        // are requested from the presenter and come back through onGoodsLoaded, onLayoutDataLoaded
        // and onOrderDetailLoaded in whatever order they arrive.
        loadAddress();
        mPresenter.loadGoodList();
        mPresenter.loadLayoutData();
        // Creates the ad popup that showAdImage and the waitAndRun callbacks later rely on.
        showAdPopup();
        rvPic.setLayoutManager(new LinearLayoutManager(this));
        rvPic.setNestedScrollingEnabled(false);
        picAdapter = new PicListAdapter();
        rvPic.setAdapter(picAdapter);
        mPresenter.loadIdcOrderDetail(orderId);
    }

    @OnClick({R.id.iv_photo, R.id.iv_photox10, R.id.tv_save, R.id.iv_navigation_bar_left, R.id.ll_good1, R.id.ll_good2, R.id.ll_good3, R.id.ll_address, R.id.ll_jiaji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.iv_photo:
                showBigPic(photoUrl);
                break;
            case R.id.iv_photox10:
                showBigPic(photoUrlX10);
                break;
            case R.id.ll_address:
                startActivity(PrintAddressActivity.class);
                break;
            case R.id.tv_save:
                // selectedGoods is null until the goods list has loaded, so saving does nothing
                // before then.
                if (selectedGoods != null) {
                    payOrder(selectedGoods.getGoods_id());
                }
                break;
            case R.id.ll_good1:
                // Each add-on row flips its flag and icon, then refreshPrice picks the goods entry
                // for the new combination.
                if (good1Checked) {
                    ivGood1.setImageResource(R.mipmap.ic_price_check_n);
                    good1Checked = false;
                } else {
                    ivGood1.setImageResource(R.mipmap.ic_price_check_s);
                    good1Checked = true;
                }
                refreshPrice();
                break;
            case R.id.ll_good2:
                if (good2Checked) {
                    ivGood2.setImageResource(R.mipmap.ic_price_check_n);
                    good2Checked = false;
                } else {
                    ivGood2.setImageResource(R.mipmap.ic_price_check_s);
                    good2Checked = true;
                }
                refreshPrice();
                break;
            case R.id.ll_good3:
                if (good3Checked) {
                    ivGood3.setImageResource(R.mipmap.ic_price_check_n);
                    good3Checked = false;
                } else {
                    ivGood3.setImageResource(R.mipmap.ic_price_check_s);
                    good3Checked = true;
                }
                refreshPrice();
                break;
            case R.id.ll_jiaji:
                // The assignment toggles expressUrgent and the branch tests its new value: going
                // from off to on shows the checked icon.
                if (expressUrgent = !expressUrgent) {
                    ivJiaji.setImageResource(R.mipmap.ic_price_check_s);
                } else {
                    ivJiaji.setImageResource(R.mipmap.ic_price_check_n);
                }
                refreshPrice();
                break;
            default:
                break;
        }
    }

    /**
     * 刷新原订单相关界面
     */
    public final void refreshDetailView() {
        // Order detail and goods list arrive from separate presenter calls and both callbacks call
        // this method, so it renders only once both are present; whichever arrives second fills
        // the view.
        if (orderDetail != null && selectedGoods != null) {
            tvSizeName.setText(orderDetail.getTitle());

            // Order type 1 shows the first entry of the photo list; any other type uses the single
            // final photo URL. photoUrl is also what a tap on the photo enlarges.
            if (orderDetail.getOrder_type() != 1) {
                photoUrl = orderDetail.getFinal_photo_url_single();
            } else {
                photoUrl = orderDetail.getPhoto_url().get(0).getUrl();
            }
            // The listener returns false so Glide still places the drawable into ivPhoto; on
            // success it also hands the bitmap, with the order's pixel size and title, to the
            // presenter's showCroppedPhoto.
            Glide.with(this)
                    .load(photoUrl)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            //对图片进行处理，拿到图片的像素信息
                            PhotoSizeBean photoSizeBean = new PhotoSizeBean();
                            photoSizeBean.setPixel_size(orderDetail.getPixel_size());
                            photoSizeBean.setTitle(orderDetail.getTitle());
                            mPresenter.showCroppedPhoto(ImageUtils.drawable2Bitmap(resource), photoSizeBean);

                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }
                    }).into(ivPhoto);


            tvSize.setText(orderDetail.getPrint_size());

            // Base price and urgent surcharge are shown as the server strings, unformatted.
            tvPrice.setText("￥" + basicGoods.getGoods_true_price());
            tvJiaji.setText("+ ￥" + basicGoods.getExpress_urgent_price());


            // Add-on prices are shown as the difference from the base price, formatted to two
            // decimals: base "20" and goods1 "29.9" give "+ ￥9.90". Float.valueOf throws
            // NumberFormatException on a non-numeric price string.
            float basePrice = Float.valueOf(basicGoods.getGoods_true_price());


            float price1 = Float.valueOf(goods1.getGoods_true_price()) - basePrice;
            tvPrice1.setText("+ ￥" + String.format("%.2f", price1));

            float price2 = Float.valueOf(goods2.getGoods_true_price()) - basePrice;
            tvPrice2.setText("+ ￥" + String.format("%.2f", price2));


            float price3 = Float.valueOf(goods3.getGoods_true_price()) - basePrice;
            tvPrice3.setText("+ ￥" + String.format("%.2f", price3));

            tvGood1.setText(goods1.getGoods_name());
            tvGood1Sub.setText(goods1.getGoods_price_detail());

            tvGood2.setText(goods2.getGoods_name());
            tvGood2Sub.setText(goods2.getGoods_price_detail());

            tvGood3.setText(goods3.getGoods_name());
            tvGood3Sub.setText(goods3.getGoods_price_detail());
        }
    }

    public final void loadAddress() {
        // Reads the saved receiver from preferences with empty-string defaults; name and phone are
        // always taken, but the card shows only when a detail address is stored.
        receiverName = (String) SpUtil.getPreference("recive_name", "");
        receiverPhone = (String) SpUtil.getPreference("recive_phone", "");

        String receiverProvince = (String) SpUtil.getPreference("recive_province", "");
        String receiverCity = (String) SpUtil.getPreference("recive_city", "");
        String receiverDistrict = (String) SpUtil.getPreference("recive_country", "");
        String detailAddress = (String) SpUtil.getPreference("recive_address", "");


        // With no detail address the empty hint replaces the card and receiverAddress keeps its
        // earlier value, which is null on first load.
        if (TextUtils.isEmpty(detailAddress)) {
            tvNoAddress.setVisibility(View.VISIBLE);
            llAddressInfo.setVisibility(View.GONE);
        } else {
            tvNoAddress.setVisibility(View.GONE);
            llAddressInfo.setVisibility(View.VISIBLE);


            tvUsernamePhone.setText(receiverName + "  " + receiverPhone);
            // Parts are joined with no separator into one string; this is the address sent with
            // createOrder.
            receiverAddress = receiverProvince + receiverCity + receiverDistrict + detailAddress;
            tvAddress.setText(receiverAddress);
        }


    }

    @Override
    public void onAddressChanged() {
        // Rereads preferences so the card and the fields passed to createOrder match the latest
        // stored address.
        loadAddress();
    }

    @Override
    public void onLayoutDataLoaded(List<LayoutDataBean.ConfigBean> configList) {
        // Expects at least two config entries: the full list goes to the adapter, the first icon
        // to iv_pic1 and the second to iv_pic2.
        picAdapter.setNewInstance(configList);
        Glide.with(this)
                .load(configList.get(0).getIcon())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 按图片比例调整高度
                        int width = iv_pic1.getWidth();
                        // Keeps the image's ratio at the view's current width using integer math:
                        // width 1080 and a 750 by 1500 image give 1500 * 1080 / 750 = 2160.
                        // Returning false lets Glide still display the image.
                        int height = resource.getIntrinsicHeight() * width / resource.getIntrinsicWidth();
                        ViewGroup.LayoutParams layoutParams = iv_pic1.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        iv_pic1.setLayoutParams(layoutParams);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_pic1);
        Glide.with(this)
                .load(configList.get(1).getIcon())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 按图片比例调整高度
                        int width = iv_pic2.getWidth();
                        int height = resource.getIntrinsicHeight() * width / resource.getIntrinsicWidth();
                        ViewGroup.LayoutParams layoutParams = iv_pic2.getLayoutParams();
                        layoutParams.width = width;
                        layoutParams.height = height;
                        iv_pic2.setLayoutParams(layoutParams);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                }).into(iv_pic2);
    }

    /**
     * 加载商品列表
     */
    @Override
    public void onGoodsLoaded(GoodListBean goodListBean) {
        // Each entry is stored by business type; a repeated type overwrites the earlier entry and
        // types outside 2 to 9 are ignored.
        List<GoodListBean.GoodsPriceArrayBean> goodInfos = goodListBean.getGoods_price_array();
        for (GoodListBean.GoodsPriceArrayBean good : goodInfos) {

            switch (good.getBusiness_type()) {
                case 2:
                    // Type 2 also becomes the selection and prices refresh at once; with no toggle
                    // set, refreshPrice only reads basicGoods, so the add-on entries need not be
                    // stored yet.
                    basicGoods = good;
                    selectedGoods = basicGoods;
                    refreshPrice();
                    break;
                case 3:
                    goods1 = good;
                    break;
                case 4:
                    goods2 = good;

                    break;
                case 5:
                    goods3 = good;

                    break;
                case 6:
                    goodsCombo12 = good;

                    break;
                case 7:
                    goodsCombo13 = good;

                    break;
                case 8:
                    goodsCombo23 = good;

                    break;
                case 9:
                    goodsComboAll = good;

                    break;

            }

        }
        // Renders prices and the order view now if the order detail arrived first.
        refreshDetailView();
    }

    /**
     * 提交订单
     */
    public final void submitOrder(String goodsId, String payType) {
        // Sends the current state: urgent flag as "2" or "1", the receiver fields from
        // loadAddress, the source order's id and type, and fromType as strings. orderDetail must
        // already be loaded.
        mPresenter.createOrder(goodsId, payType, expressUrgent ? "2" : "1", receiverAddress, receiverPhone, receiverName, orderDetail.getId(), "" + fromType, "" + orderDetail.getOrder_type());

    }

    public final void payOrder(final String goodsId) {

        // The popup is built once with the channels from UserManager and reused; discount info and
        // the click listener are replaced on each call so they follow the current selection and
        // goodsId.
        if (payPopup == null) {
            Boolean[] payTypes = UserManager.getPayChannels();
            payPopup = new PayPopup(this, payTypes);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        GoodListBean.GoodsPriceArrayBean goodsGlobal = selectedGoods;

        int mbiNo = goodsGlobal.getPay_discount_channel();
        String msg = goodsGlobal.getPay_discount_explanation();


        payPopup.setDiscountInfo(mbiNo, msg);
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {

            // Each pay button submits the order with its own pay type code; onOrderMade later gets
            // the same code back and chooses the payment path from it.
            @Override
            public void onPayType1() {
                submitOrder(goodsId, "1");
            }

            @Override
            public void onPayType6() {
                submitOrder(goodsId, "6");

            }


            @Override
            public void onPayType7() {
                submitOrder(goodsId, "7");

            }

            @Override
            public void onPayType2() {
                submitOrder(goodsId, "2");

            }

            @Override
            public void onPayType9() {


                submitOrder(goodsId, "9");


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

    @Override
    public void onOrderMade(MakeOrderBean bean, String payType) {
        // Kept so onPayConfirmed can reload this order.
        orderSn = bean.getOrder_sn();
        // Type 2 goes through the presenter, 1 through the SDK request built in payWithWechat, and
        // 6 opens the H5 confirm page with the order's URL, number and referer; types 7 and 9 take
        // no branch here.
        if (payType.equals("2")) {
            // 支付宝
            mPresenter.payWithAlipay(this, bean.getUrl());

        } else if (payType.equals("1")) {
            payWithWechat(bean.getUrl());
        } else if (payType.equals("6")) {
            //微信H5支付
            startActivity(WxH5PayConfirmActivity.class, WxH5PayConfirmActivity.buildArguments(bean.getUrl(), bean.getOrder_sn(), bean.getReferer()));
        }
    }


    @Override
    public void onPayResultCode(int resultCode) {
        // Only code 0 starts polling for the payment result; any other code is ignored here.
        if (resultCode == 0) {
            mPresenter.waitForPaymentResult();
        }
    }

    @Override
    public void onPhotoSelected(String path) {
        showAdImage(path);
    }

    @Override
    public void onAdImageReady() {
        if (adPopup == null) {
            return;
        }
        // Waits on the ad popup with an empty task, so nothing follows the wait.
        adPopup.waitAndRun(new Runnable() {
            @Override
            public void run() {

            }
        });
    }

    @Override
    public void onSave2AlbumSuccess(String imgAbsolutePath) {
        showUpdateAlbum(imgAbsolutePath);
    }

    @Override
    public void renderPersonNum(String buyNumStr) {
        //显示人数
        char[] image = buyNumStr.toCharArray();
        // Clearing first lets repeated calls replace the digits; each character gets its own
        // inflated item, so "1234" becomes four items. The local tvNum is the item's text view,
        // not the bound field of the same name.
        llPersonNum.removeAllViews();

        try {
            for (char aChar : image) {
                View v = LayoutInflater.from(this).inflate(R.layout.item_num_text, null, false);
                TextView tvNum = v.findViewById(R.id.tv_num);

                tvNum.setText("" + aChar);
                llPersonNum.addView(v);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Asks the media scanner to index the saved file so it appears in the gallery; called from
     * onSave2AlbumSuccess with the path the presenter wrote.
     */
    private void showUpdateAlbum(String path) {
        // 获得Uri
        Uri uri = Uri.fromFile(new File(path));
        // 发送系统广播更新媒体库
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
    }

    @Override
    public void onAlipayResult(String resultStr) {
        // Status 9000 starts payment polling; 4000, 4001 and 6002 show string resources; 6001 and
        // any other status show nothing.
        AlipayResult alipayResult = new AlipayResult(resultStr);
        String resultStatus = alipayResult.getResultStatus();

        if (resultStatus.equals("9000")) {
            // 支付成功，查询订单状态
            mPresenter.waitForPaymentResult();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.c_toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.c_toast_alipay_erro));
        } else if (resultStatus.equals("6001")) {
            // 6001 不提示
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.c_toast_network));
        }
    }

    // 微信支付
    public final void payWithWechat(String url) {
        // Parses the URL as key=value pairs joined by "&". The split limit of 2 keeps any further
        // "=" in the value, so "appid=a&sign=x==" maps sign to "x==". Empty keys are skipped, so
        // an empty url yields an empty map and no request is sent.
        String[] splits = url.split("&");
        HashMap<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < splits.length; i++) {
            String[] temps = splits[i].split("=", 2);
            if (!TextUtils.isEmpty(temps[0])) {
                hashMap.put(temps[0], temps[1]);
            }
        }

        if (hashMap.size() > 0) {
            // The API object is created with the appid from the same string, and each PayReq field
            // is copied by key; a missing key leaves that field null.
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, hashMap.get("appid"));
            PayReq payReq = new PayReq();
            payReq.appId = hashMap.get("appid");
            payReq.partnerId = hashMap.get("partnerid");
            payReq.prepayId = hashMap.get("prepayid");
            payReq.packageValue = hashMap.get("package");
            payReq.nonceStr = hashMap.get("noncestr");
            payReq.timeStamp = hashMap.get("timestamp");
            payReq.sign = hashMap.get("sign");
            iwxapi.sendReq(payReq);
        }
    }

    @Override
    public void onPayConfirmed() {
        // 重新更新订单详情
        mPresenter.loadOrderDetail(orderSn);
    }

    @Override
    public void onRetry() {

    }

    @Override
    public void uploadOrderPhoto(String path) {

    }

    @Override
    public void showPhotoX10(String photoUrlX10) {
        // Stored so a tap on the second photo enlarges this URL.
        this.photoUrlX10 = photoUrlX10;
        Glide.with(this)
                .load(photoUrlX10)
                .into(ivPhotox10);
    }

    @Override
    public void onOrderDetailLoaded(IdcOrdeDetailBean idcOrdeDetailBean) {
        orderDetail = idcOrdeDetailBean;
        refreshDetailView();
    }

    public final void refreshPrice() {


        // The eight conditions cover every combination of the three flags exactly once, so exactly
        // one assignment runs: good1 and good3 on with good2 off selects goodsCombo13.
        if (!good1Checked && !good2Checked && !good3Checked) {
            selectedGoods = basicGoods;
        }
        if (good1Checked && !good2Checked && !good3Checked) {
            selectedGoods = goods1;
        }

        if (!good1Checked && good2Checked && !good3Checked) {
            selectedGoods = goods2;
        }


        if (!good1Checked && !good2Checked && good3Checked) {
            selectedGoods = goods3;
        }


        if (good1Checked && good2Checked && !good3Checked) {
            selectedGoods = goodsCombo12;
        }


        if (good1Checked && !good2Checked && good3Checked) {
            selectedGoods = goodsCombo13;
        }


        if (!good1Checked && good2Checked && good3Checked) {
            selectedGoods = goodsCombo23;
        }

        if (good1Checked && good2Checked && good3Checked) {
            selectedGoods = goodsComboAll;
        }

        // Both prices are parsed on every call, so both must be numeric even when urgent is off.
        // With urgent on, the total is a float sum shown in Float's own text, so "19.9" and "5"
        // show "24.9"; with it off the server price string is shown as is.
        Float jiajiPrice = Float.valueOf(selectedGoods.getExpress_urgent_price());
        Float price = Float.valueOf(selectedGoods.getGoods_true_price());
        Float totalPrice = price + jiajiPrice;

        tvTotalPrice.setText(expressUrgent ? "" + totalPrice : selectedGoods.getGoods_true_price());

        // Reference comparison: only the basic entry omits the basic-print prefix, and urgent adds
        // a suffix in both branches.
        if (selectedGoods==basicGoods) {
            tvServiceName.setText("服务：" + selectedGoods.getGoods_name() + (expressUrgent ? "+顺丰加急" : ""));
        } else {
            tvServiceName.setText("服务：基础冲印+" + selectedGoods.getGoods_name() + (expressUrgent ? "+顺丰加急" : ""));

        }
    }

    public final void showAdPopup() {
        // 广告弹窗初始化
        if (adPopup == null) {
            // Built once with outside taps disabled; showAdImage and the waitAndRun callbacks all
            // use this same instance.
            adPopup = new IdcMakingAdPopup(this, 0);
            adPopup.setOutSideDismiss(false);
        }
        adPopup.hideLine();
    }

    public final void showBigPic(String photoUrl) {
        // Created lazily and reused for both photos; each call loads the given URL before showing.
        if (bigPicPopup == null) {
            bigPicPopup = new BigPicPop(this);
        }
        bigPicPopup.loadPhoto(photoUrl);
        bigPicPopup.showPopupWindow();
    }


    @Override
    public void onAdDismissed() {
        if (adPopup == null) {
            return;
        }
        // After the ad wait, saves the same photo refreshDetailView chose by order type to the
        // configured save path; nothing is saved if the detail has not loaded. A successful save
        // reaches onSave2AlbumSuccess.
        adPopup.waitAndRun(new Runnable() {
            @Override
            public void run() {
                if (orderDetail != null) {
                    String url = "";
                    if (orderDetail.getOrder_type() != 1) {
                        url = orderDetail.getFinal_photo_url_single();
                    } else {
                        url = orderDetail.getPhoto_url().get(0).getUrl();
                    }
                    mPresenter.saveToAlbum(url, ConfigHolder.getSavePath(), true);

                }
            }
        });
    }

    @Override
    public void onAdPopupRequested() {
        if (adPopup == null) {
            return;
        }
        // Shows the save dialog only after the ad popup's wait completes.
        adPopup.waitAndRun(new Runnable() {
            @Override
            public void run() {
                showSaveSuccessDialog();
            }
        });
    }

    public final void showAdImage(String path) {
        // adPopup must already exist; showAdPopup creates it in initEventAndData.
        adPopup.setContent(path);
        adPopup.refreshAd();
    }

    public final void showSaveSuccessDialog() {
        // The dialog is reused, and its text and listener are set again on each call.
        if (saveDialog == null) {
            saveDialog = new SaveSuccessDialog(this);
        }
        saveDialog.setContent("已成功保存至相册或图库");
        saveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                saveDialog.dismissDialog();
                // Posts a TabEvent with 2 and an UpdatePrintOrderEvent on the shared bus, then
                // opens MainActivity; cancel only closes the dialog.
                EventBusHelper.getInstance().post(new TabEvent(2));
                //触发更新数据
                EventBusHelper.getInstance().post(new UpdatePrintOrderEvent());
                startActivity(MainActivity.class);


            }

            @Override
            public void onCancel() {
                saveDialog.dismissDialog();
            }
        });
        saveDialog.show();
    }
}
