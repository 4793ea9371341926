/*
 * Shows a background-changed ID photo with its pixel size, print size, file size and density, then
 * saves it through one of three save modes read from the config_status_save preference. Loading
 * starts in initEventAndData: the presenter fetches the photo and calls back onStringEvent, which
 * sets photoPath, and mode 1 also requests the goods list, which onGoodsLoaded turns into
 * selectedGoods. Tapping save runs submitOrder, and the presenter answers in onIdcListSaved. That
 * answer either saves directly after an ad, updates the order for VIP users, or opens the pay
 * popup, whose order callback starts Alipay, WeChat or WeChat H5 payment. Payment success ends in
 * onPaySuccess, which picks the save call by process version.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.idphoto.IdcBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoResultBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdateOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.PayPopup;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.WxH5PayConfirmActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter12;
import com.prirara.identification.photo.idphoto.AlipayResult;
import com.prirara.identification.photo.idphoto.PhotoContract;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.SaveSuccessDialog;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UmengEventUtil;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingAdPopup;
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

public class ChangeBackgroundPayActivity extends BaseActivity<IdPhotoPresenter12>implements PhotoContract.PhotoOrderView {


    @BindView(R.id.tv_navigation_bar_left)
    public TextView tvNavigationBarLeft;
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.tv_fbl)
    public TextView tvFbl;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_px)
    public TextView tvPx;
    @BindView(R.id.tv_px_l)
    public TextView tvPxL;
    @BindView(R.id.ll_file_size)
    public LinearLayout llFileSize;
    @BindView(R.id.tv_file_size)
    public TextView tvFileSize;
    @BindView(R.id.tv_print_size)
    public TextView tvPrintSize;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_pay_hit)
    public TextView tvPayHit;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.tv_hit)
    public TextView tvHit;
    @BindView(R.id.tv_save)
    public TextView tvSave;

    public String truePrice;
    public int payStatus;//保存方式，取自配置 config_status_save
    public PhotoResultBean photoResult;
    // The result downloaded by makeCertificatePhoto; it is the file uploaded with the order.
    public String photoPath;
    public SaveSuccessDialog saveDialog;
    public PayPopup payPopup;
    public GoodListBean.GoodsPriceArrayBean selectedGoods;
    /**
     * Set in onOrderCreated and read by queryOrder, so it is null until an order has been created.
     */
    public String orderSn;
    /**
     * Set only by the ad callback in showVipHint; onIdcListSaved reads it in mode 3 to skip
     * payment.
     */
    public boolean pendingSave;
    public IdcMakingAdPopup idcAdPopup;
    public VipAdHitPop vipAdPopup;

    public static final String DATA_KEY = "key_for_data";

    /**
     * Stores the bean under DATA_KEY, the same key getBundleData reads, so both must change
     * together.
     */
    public static Bundle createArguments(PhotoResultBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DATA_KEY, bean);
        return bundle;
    }

    /**
     * Leaves photoResult null when the intent has no extras; later methods dereference it without
     * a check.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            photoResult = (PhotoResultBean) bundle.getSerializable(DATA_KEY);
        }

    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        // initEventAndData and most callbacks read photoResult, so the extras have to be read
        // before them.
        getBundleData();
    }

    @Override
    public void inject() {
        // Creates the presenter only when none is set yet, so one already assigned is kept.
        if (mPresenter == null) {
            mPresenter = new IdPhotoPresenter12();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The @BindView fields stay null until this bind runs, so no view may be touched before
        // it.
        ButterKnife.bind(this);
    }

    @Override
    public void initEventAndData() {
        payStatus = (int) SpUtil.getPreference("config_status_save", 1);
        // A free-save user is forced into mode 1, whatever the preference holds.
        if (UserManager.isSaveFree()) {
            payStatus = 1;
        }
        tvSizeName.setText("换背景");
        tvNavigationBarCenter.setText("电子照保存");

        // The loaded photo comes back through onStringEvent; submitOrder needs the photoPath that
        // callback sets.
        mPresenter.makeCertificatePhoto(photoResult.getUrl());
        refreshVipState();
        //v5，隐藏提示
        if (photoResult.getProcess_version().equals("v5")) {
            tvHit.setVisibility(View.GONE);
        }
        initAdPopup();
    }

    @Override
    public void refreshVipState() {
        // Mode 1 is paid saving, and it is the only mode that asks for prices. Modes 2 and 3 hide
        // the VIP row with GONE and show a count instead of a price. Any other value leaves the
        // views unchanged.
        switch (payStatus) {
            case 1:
                //判断是否为vip
                boolean vipFlag = UserManager.isVip();
                if (vipFlag) {
                    // INVISIBLE keeps the row's layout space while hiding it, unlike GONE in modes
                    // 2 and 3.
                    llVip.setVisibility(View.INVISIBLE);
                    tvPrice.setVisibility(View.GONE);
                    tvVip.setVisibility(View.VISIBLE);
                    tvSave.setText("保存高清照片");
                } else {
                    //是否需要提示购买会员
                    int isBuyVip = (int) SpUtil.getPreference("buy_vip_status", 0);
                    // The VIP promotion row appears only when buy_vip_status is exactly 1; its
                    // default of 0 hides it.
                    llVip.setVisibility(isBuyVip == 1 ? View.VISIBLE : View.INVISIBLE);
                }
                //获取远端的价格
                mPresenter.loadGoodList();
                break;
            case 2:
            case 3://广告保存
                llVip.setVisibility(View.GONE);
                tvPrice.setText("1张");
                break;
        }
        //已经是vip，dismiss广告
        if (UserManager.isVip()) {
            if (vipAdPopup != null) {
                vipAdPopup.dismiss();
            }
        }

    }

    @Override
    public void onMakingAdText(String content) {
        showAdText(content);
    }

    @Override
    public void onAdDismiss() {
        if (idcAdPopup != null) {
            idcAdPopup.dismiss();
        }
    }

    @Override
    public void onFinishRequest(String activityName) {
        // Only a request naming this class closes it; any other name is ignored.
        if (activityName.equals(getClass().getSimpleName())) {
            finish();
        }
    }

    @Override
    public void onPaySuccess() {
        // The save call depends on the process version: v3 rebuilds the photo from its URL, v5
        // fetches the result by picture id. Any other version saves nothing here.
        if (photoResult.getProcess_version().equals("v3")) {
            mPresenter.createIdPhotoAndSave(photoResult.getUrl(), ConfigHolder.getSavePath(), false);
        } else if (photoResult.getProcess_version().equals("v5")) {
            mPresenter.getPhotoResult(photoResult.getPic_id(), "", ConfigHolder.getSavePath(), false, "2");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_background_pay;
    }

    @Override
    public void handlePaySuccess() {
        onPaySuccess();
    }

    @Override
    public void onStringEvent(String url) {
        // Keeps the local path for the upload in submitOrder before the views are filled.
        photoPath = url;
        Glide.with(this).load(url).into(ivPhoto);
        int[] size = ImageUtils.getSize(url);
        // The millimetre figure is the print size at 300 dpi, rounded. For example, 295*413 px
        // shows as "25*35 mm".
        tvPxL.setText(Math.round(size[0] * 25.4 / 300) + "*" + Math.round(size[1] * 25.4 / 300) + " mm");
        long length = new File(url).length();
        //文件大小
        tvFileSize.setText(DensityUtils.formatFileSize(length, 1));
        //密度
        Bitmap bitmap = ImageUtils.getBitmap(url);
        // The density shown is the value stored in the decoded bitmap, not one derived from the
        // print size.
        tvFbl.setText(bitmap.getDensity() + "dpi");
        //回收
        bitmap.recycle();
    }

    //获取商品价格
    @Override
    public void onGoodsLoaded(GoodListBean bean) {
        //默认展示第一个
        selectedGoods = bean.getGoods_price_array().get(0);
        //有 business_type 为 6 的商品时展示该商品
        for (GoodListBean.GoodsPriceArrayBean good : bean.getGoods_price_array()) {
            if (good.getBusiness_type() == 6) {
                selectedGoods = good;
            }
        }
        // selectedGoods is set only here, yet showPayPopup and onIdcListSaved read it, so prices
        // must load before a non-VIP save reaches payment.
        truePrice = selectedGoods.getGoods_true_price();
        tvOldPrice.setText(selectedGoods.getGoods_price());
        tvGoodsName.setText(selectedGoods.getGoods_name() + "：");
        //显示金额
        if (!UserManager.isVip()) {
            tvPrice.setText("¥" + selectedGoods.getGoods_true_price());
            tvSave.setText("保存高清照片（¥" + selectedGoods.getGoods_true_price() + ")");
        }
    }


    @Override
    public void onExtraGoodsLoaded(GoodListBean bean) {

    }

    @Override
    public void onThumbUrlLoaded(String message) {

    }

    @Override
    public void onReloadingThumbLoaded(String error) {

    }

    //检查支付情况
    @Override
    public void queryOrder() {
        // Uses the order number kept from onOrderCreated together with the photo order and colour
        // ids, each turned into a string.
        mPresenter.checkPayWithOrderInfo(orderSn, photoResult.getPhoto_order_id() + "", photoResult.getColor_id() + "");
    }

    @Override
    public void onPaymentStatus(int status) {
        // Only status 0 restarts polling; any other status stops here without further action.
        if (status == 0) {
            mPresenter.startPaymentPolling();
        }
    }

    @Override
    public void onShowHomeGuide() {

    }

    @Override
    public void onOrderDetailLoaded(CallbackGetOrderDetailBean orderDetailBean) {

    }

    @Override
    public void onUserInfoLoaded(UserDetailBean userDetailBean) {

    }

    @Override
    public void onEmptyEvent() {

    }

    /**
     * 支付宝支付结果回调
     */
    @Override
    public void onAlipayResult(String result) {
        AlipayResult aliPayResult = new AlipayResult(result);
        String resultStatus = aliPayResult.getResultStatus();
        // Result code 9000 starts polling the server for the order state. Three other codes each
        // show their own toast, and any other code is dropped silently.
        if (resultStatus.equals("9000")) {
            mPresenter.startPaymentPolling();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.c_toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.c_toast_alipay_erro));
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.c_toast_network));
        }
    }


    @Override
    public void onOrderCreated(MakeOrderBean bean, String payType) {
        //记录订单号
        orderSn = bean.getOrder_sn();
        String orderUrl = bean.getUrl();
        //2:支付宝支付
        if (payType.equals("2")) {
            mPresenter.payWithAlipay(this, orderUrl);
        } else if (payType.equals("1")) {
            //微信支付
            payByWeChat(orderUrl);
        } else if (payType.equals("6")) {
            //微信H5支付
            startActivity(WxH5PayConfirmActivity.class, WxH5PayConfirmActivity.buildArguments(bean.getUrl(), bean.getOrder_sn(), bean.getReferer()));
        }
    }

    public final void payByWeChat(String orderUrl) {
        // The order URL is a query string of key=value pairs joined by '&'.
        String[] split = orderUrl.split("&");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < split.length; i++) {
            // The limit of 2 keeps any further '=' inside the value. For example, "sign=ab=" gives
            // key "sign" and value "ab=", so padded signatures stay whole.
            String[] split1 = split[i].split("=", 2);
            // Pairs with an empty key are skipped, so a trailing '&' adds nothing.
            if (!TextUtils.isEmpty(split1[0])) {
                map.put(split1[0], split1[1]);
            }
        }
        // With no usable pairs no request is sent; any key that is absent leaves its PayReq field
        // null.
        if (map.size() > 0) {
            IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, map.get("appid"));
            PayReq request = new PayReq();
            request.appId = map.get("appid");
            request.partnerId = map.get("partnerid");
            request.prepayId = map.get("prepayid");
            request.packageValue = map.get("package");
            request.nonceStr = map.get("noncestr");
            request.timeStamp = map.get("timestamp");
            request.sign = map.get("sign");
            iwxapi.sendReq(request);
        }
    }

    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_save, R.id.ll_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.ll_vip:
                startActivity(ComboActivity.class, ComboActivity.buildBackBundle(true));
                UmengEventUtil.onEvent(this, "Um_Event_VipGuide", "Um_Key_ClickPosition", "改变背景功能");
                break;
            case R.id.tv_save:
                // In mode 1 everyone goes to submitOrder, and onIdcListSaved decides between VIP
                // saving and payment. In other modes a non-VIP first sees the hint popup.
                if (payStatus == 1) {
                    submitOrder();
                } else {
                    if (!UserManager.isVip()) {
                        showVipHint();
                    } else {
                        submitOrder();
                    }
                }
                break;
        }
    }

    public final void initAdPopup() {
        //广告
        if (idcAdPopup == null) {
            // Built once; an outside tap cannot close it, so it stays until onAdDismiss or its own
            // wait finishes.
            idcAdPopup = new IdcMakingAdPopup(this, 0);
            idcAdPopup.setOutSideDismiss(false);
            idcAdPopup.setHitVisible(false);
        }
    }

    @Override
    public void onAdWaitComplete() {
        if (idcAdPopup != null) {
            // The save dialog waits for the ad popup's wait to finish and appears directly when
            // there is no popup.
            idcAdPopup.waitAndRun(new Runnable() {
                @Override
                public void run() {
                    showSaveSuccessDialog();
                }
            });
        } else {
            showSaveSuccessDialog();
        }
    }

    public final void showVipHint() {
        // The popup is reused, but its content, ad flag and callback are set again on each call
        // from the current payStatus.
        if (vipAdPopup == null) {
            vipAdPopup = new VipAdHitPop(this, 0);
        }
        vipAdPopup.setContent("该功能属于会员功能\n开通会员后无限制使用");
        // The ad option is offered only in mode 3, the ad-save mode.
        vipAdPopup.setShowAd(payStatus == 3);
        vipAdPopup.setAdCallback(new Runnable() {
            @Override
            public void run() {
                // Watching the ad marks the save as pending and runs the normal upload, which
                // onIdcListSaved then routes past payment.
                vipAdPopup.dismiss();
                pendingSave = true;
                submitOrder();
            }
        });
        vipAdPopup.showPopupWindow();
    }

    public final void submitOrder() {
        // The upload always carries one photo: the remote URL, the local file from onStringEvent
        // and the colour id.
        List<IdcBean> idc_photo_array = new ArrayList<>();
        IdcBean bean = new IdcBean();
        bean.setUrl(photoResult.getUrl());
        bean.setPath(photoPath);
        bean.setColor(photoResult.getColor_id());
        idc_photo_array.add(bean);
        mPresenter.uploadPhotos(idc_photo_array);
    }

    @Override
    public void onIdcListSaved(List<IdcBean> results) {
        //看完广告后直接保存
        if (payStatus == 3) {
            if (pendingSave) {
                dismissLoadingDialog();
                mPresenter.checkPhotoMakeResult(photoResult.getPhoto_order_id() + "", photoResult.getColor_id() + "", "3");
                return;
            }
        }
        // VIP users update the order without paying, and everyone else is shown the pay popup for
        // the selected goods.
        if (UserManager.isVip()) {
            dismissLoadingDialog();
            mPresenter.updateOrderBackground(photoResult.getPhoto_order_id() + "", photoResult.getColor_id() + "", "3", "");
        } else {
            //需要支付了
            dismissLoadingDialog();
            showPayPopup(selectedGoods.getGoods_id());
        }
    }

    @Override
    public void notifyAlbumUpdated(String savePath) {
        // Asks the media scanner to index the saved file so it shows in the gallery.
        mActivity.sendBroadcast(
                new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(savePath))));
    }

    public final void showAdText(String content) {
        // Does nothing before initAdPopup has run, because the popup would still be null.
        if (idcAdPopup != null) {
            idcAdPopup.setContent(content);
            idcAdPopup.showPopupWindow();
        }
    }

    //保存成功的 Dialog
    public final void showSaveSuccessDialog() {
        // The dialog is created once and reused; its text and listener are set again on every
        // show.
        if (saveDialog == null) {
            saveDialog = new SaveSuccessDialog(this);
        }
        saveDialog.setContent("已成功保存至相册或图库");
        saveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                saveDialog.dismissDialog();
                // On confirm, two events are posted before MainActivity opens, so their receivers
                // see them before the new screen starts.
                EventBusHelper.getInstance().post(new TabEvent(2));
                EventBusHelper.getInstance().post(new UpdateOrderEvent());
                startActivity(MainActivity.class);
            }

            @Override
            public void onCancel() {
                saveDialog.dismissDialog();
            }
        });
        saveDialog.show();
    }

    public final void showPayPopup(String goodsId) {
        // Pay channels are read only when the popup is first built, so later changes to them do
        // not reach a popup already created.
        if (payPopup == null) {
            Boolean[] payTypes = UserManager.getPayChannels();
            payPopup = new PayPopup(this, payTypes);
            payPopup.setPopupGravity(80);
        }
        //设置优惠信息
        GoodListBean.GoodsPriceArrayBean goodsBean = selectedGoods;
        int pay_discount_channel = goodsBean.getPay_discount_channel();
        String pay_discount_explanation = goodsBean.getPay_discount_explanation();

        // Discount data and the click listener are set again on each call, so a different goodsId
        // or selectedGoods takes effect.
        payPopup.setDiscountInfo(pay_discount_channel, pay_discount_explanation);
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onPayType1() {//微信支付
                // Every pay button calls the same order method, and only the second argument, the
                // pay type code, differs; onOrderCreated receives that code again as payType.
                mPresenter.createOrderWithDetails(goodsId, "1", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType2() {//支付宝支付
                mPresenter.createOrderWithDetails(goodsId, "2", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType6() {//微信H5支付
                mPresenter.createOrderWithDetails(goodsId, "6", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType7() {
                mPresenter.createOrderWithDetails(goodsId, "7", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType9() {
                mPresenter.createOrderWithDetails(goodsId, "9", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType10() {
                mPresenter.createOrderWithDetails(goodsId, "10", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            // Cancelling leaves the order state and orderSn as they were.
            @Override
            public void onCancel() {

            }
        });
        payPopup.showPopupWindow();
    }
}
