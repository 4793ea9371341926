/*
 * Shows a finished ID photo with its pixel, print and file details and its price, and takes the
 * user from there to a saved photo. The intent extras carry the photo result and the size spec.
 * initEventAndData asks the presenter to make the photo, which comes back through onStringEvent,
 * and refreshVipState loads the goods that onGoodsLoaded turns into goodsPrice. A save click
 * either saves at once or uploads the photo. After the upload, onIdcListSaved either updates the
 * order for a VIP or opens the pay popup. A chosen channel creates an order, onOrderCreated hands
 * it to Alipay, the WeChat app or a WeChat H5 page, and payment results feed polling, queryOrder
 * and finally onPaySuccess.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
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
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.main.TabEvent;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdateOrderEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.PayPopup;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.WxH5PayConfirmActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.ConfigHolder;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.AlipayResult;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.IdPhotoPresenter12;
import com.prirara.identification.photo.idphoto.UmengEventUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.PhotoContract;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.ui.identification.popup.IdcMakingPopup;
import com.prirara.identification.photo.idphoto.ui.main.activity.MainActivity;
import com.prirara.identification.photo.idphoto.ui.my.ComboActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Description 支付界面
 */

public class CropPicPayActivity extends BaseActivity<IdPhotoPresenter12> implements PhotoContract.PhotoOrderView {

    /**
     * Extra keys written by buildBundle and read back by getBundleData; both sides must use the
     * same constants.
     */
    public static final String KEY_FOR_DATA = "key_for_data";
    public static final String KEY_FOR_SIZE = "key_for_size";
    @BindView(R.id.tv_navigation_bar_center)
    public TextView tvNavigationBarCenter;
    @BindView(R.id.tv_navigation_bar_left)
    public TextView tvNavigationBarLeft;
    @BindView(R.id.tv_goods_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_size_name)
    public TextView tvSizeName;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_hit)
    public TextView tvHit;
    @BindView(R.id.ll_vip)
    public LinearLayout llVip;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    @BindView(R.id.tv_pay_hit)
    public TextView tvPayHit;
    @BindView(R.id.iv_photo)
    public ImageView ivPhoto;
    @BindView(R.id.tv_px)
    public TextView tvPx;
    @BindView(R.id.tv_print_size)
    public TextView tvPrintSize;
    @BindView(R.id.tv_px_l)
    public TextView tvPxL;
    @BindView(R.id.tv_file_size)
    public TextView tvFileSize;
    @BindView(R.id.tv_fbl)
    public TextView tvFbl;
    @BindView(R.id.tv_vip)
    public TextView tvVip;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_file_size)
    public LinearLayout llFileSize;

    /**
     * Carries the URL, photo order id, color id, pic id and process version that the save, order
     * and payment calls below all read.
     */
    public PhotoResultBean photoResult;
    // The result downloaded by makeCertificatePhoto; it is the file uploaded with the order.
    public String photoPath;
    /**
     * Size spec whose title is shown in initEventAndData.
     */
    public PhotoSizeBean photoSize;
    /**
     * Price entry picked in onGoodsLoaded; showPayPopup and onIdcListSaved read it, so they rely
     * on the goods list having loaded first.
     */
    public GoodListBean.GoodsPriceArrayBean goodsPrice;
    /**
     * Serial of the latest created order, set in onOrderCreated and sent by queryOrder; it is null
     * until an order exists.
     */
    public String orderSn;

    /**
     * The popups and dialog are created on first use and reused afterwards.
     */
    public IdcMakingPopup idcMakingPopup;
    public PayPopup payPopup;
    public ConfirmDialog saveDialog;
    /**
     * True price of the selected goods, captured in onGoodsLoaded.
     */
    public String truePrice;

    /**
     * Puts both beans into the extras as Serializable values, so a caller starting this screen can
     * pass the result and size together.
     */
    public static Bundle buildBundle(PhotoResultBean photoResult, PhotoSizeBean photoSize) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, photoResult);
        bundle.putSerializable(KEY_FOR_SIZE, photoSize);
        return bundle;
    }

    /**
     * With no extras the two fields stay null, and initEventAndData reads both, so the screen
     * needs both extras to be present.
     */
    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            photoResult = (PhotoResultBean) bundle.getSerializable(KEY_FOR_DATA);
            photoSize = (PhotoSizeBean) bundle.getSerializable(KEY_FOR_SIZE);
        }
    }

    /**
     * The bundle is read here because initEventAndData later uses photoSize and photoResult.
     */
    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        getBundleData();
    }

    /**
     * Creates the presenter only when none has been set, so a presenter supplied earlier is kept.
     */
    @Override
    public void inject() {
        if (null == mPresenter) {
            mPresenter = new IdPhotoPresenter12();
        }
    }

    /**
     * 调用初始化事件
     */
    @Override
    public void initEventAndData() {
        // The make request below is asynchronous, and its local file path arrives later in
        // onStringEvent.
        tvSizeName.setText(photoSize.getTitle());
        tvNavigationBarCenter.setText("电子照保存");
        // refreshVipState also triggers loadGoodList, so the price views fill in once
        // onGoodsLoaded runs.
        mPresenter.makeCertificatePhoto(photoResult.getUrl());
        refreshVipState();
        // For process version "v5" the hint line is hidden.
        if (photoResult.getProcess_version().equals("v5")) {
            tvHit.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_crop_pic_pay;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Handles three clicks: back closes the screen, save starts saving or paying, and the VIP row
     * opens the combo screen.
     */
    @OnClick({R.id.iv_navigation_bar_left, R.id.tv_save, R.id.ll_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_navigation_bar_left:
                finish();
                break;
            case R.id.tv_save:
                // Only a non-VIP user with free count saves directly, with flag true and no
                // payment. A VIP, or anyone without free count, uploads the photo first, and the
                // upload's completion comes back in onIdcListSaved.
                if (UserManager.hasFreeCount()) {
                    if (!UserManager.isVip()) {
                        mPresenter.createIdPhotoAndSave(photoResult.getUrl(), ConfigHolder.getSavePath(), true);
                    } else {
                        List<IdcBean> idcBeans = new ArrayList<>();
                        // The upload bean pairs the remote URL with the local file from
                        // onStringEvent and the chosen background color.
                        IdcBean idcBean = new IdcBean();
                        idcBean.setUrl(photoResult.getUrl());
                        idcBean.setPath(photoPath);
                        idcBean.setColor(photoResult.getColor_id());
                        idcBeans.add(idcBean);
                        mPresenter.uploadPhotos(idcBeans);
                    }
                } else {
                    List<IdcBean> idcBeans = new ArrayList<>();
                    IdcBean idcBean = new IdcBean();
                    idcBean.setUrl(photoResult.getUrl());
                        idcBean.setPath(photoPath);
                    idcBean.setColor(photoResult.getColor_id());
                    idcBeans.add(idcBean);
                    mPresenter.uploadPhotos(idcBeans);
                }
                break;
            case R.id.ll_vip:
                // Opens the combo screen with a back bundle and records which screen the click
                // came from for analytics.
                Bundle bundle = ComboActivity.buildBackBundle(true);
                startActivity(ComboActivity.class, bundle);
                UmengEventUtil.onEvent(CropPicPayActivity.this, "Um_Event_VipGuide", "Um_Key_ClickPosition", "电子照保存");
                break;
        }
    }

    /**
     * The popup is built once with the channel flags from UserManager, but its discount info and
     * listener are set again on every call, so each showing uses the current goodsPrice. Each
     * channel sends its own code as the pay type. onOrderCreated only acts on codes 1, 2 and 6.
     */
    public final void showPayPopup(String shenfenzhengzhengjianzhao) {
        if (null == payPopup) {
            Boolean[] booleans = UserManager.getPayChannels();
            payPopup = new PayPopup(CropPicPayActivity.this, booleans);
            payPopup.setPopupGravity(Gravity.BOTTOM);//支付方式弹框
        }
        int payDiscountChannel = goodsPrice.getPay_discount_channel();
        String payDiscountExplanation = goodsPrice.getPay_discount_explanation();

        payPopup.setDiscountInfo(payDiscountChannel, payDiscountExplanation);
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onPayType1() {
                // Arguments are the goods id, the pay-type code, the photo order id and the color
                // id as text; the other slots are sent empty.
                mPresenter.createOrderWithDetails(shenfenzhengzhengjianzhao, "1", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");//微信支付
            }

            @Override
            public void onPayType2() {
                mPresenter.createOrderWithDetails(shenfenzhengzhengjianzhao, "2", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");//阿里支付
            }

            @Override
            public void onPayType9() {
                mPresenter.createOrderWithDetails(shenfenzhengzhengjianzhao, "9", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType10() {
                mPresenter.createOrderWithDetails(shenfenzhengzhengjianzhao, "10", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType7() {
                mPresenter.createOrderWithDetails(shenfenzhengzhengjianzhao, "7", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");
            }

            @Override
            public void onPayType6() {
                mPresenter.createOrderWithDetails(shenfenzhengzhengjianzhao, "6", "", "", photoResult.getPhoto_order_id(), "", photoResult.getColor_id() + "", "", "");//微信h5支付

            }
            @Override
            public void onDismiss() {

            }
        });
        payPopup.showPopupWindow();
    }

    /**
     * 微信支付
     */
    public final void launchWechatPay(String data) {
        // Parses the order URL as key=value pairs joined by '&'. Each pair must contain '=', and
        // the value is all that follows its first '='. Pairs with an empty key are skipped,
        // and a repeated key keeps its last value.
        String[] datas = data.split("&");
        // Keys and values are kept as raw text without URL decoding.
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < datas.length; i++) {
            String[] datas1 = datas[i].split("=", 2);
            if (!TextUtils.isEmpty(datas1[0])) {
                map.put(datas1[0], datas1[1]);
            }
        }
        //如果微信下单支付
        if (map.size() > 0) {
            // The request fields come from the keys appid, partnerid, prepayid, package, noncestr,
            // timestamp and sign. A key absent from the URL leaves its field null.
            IWXAPI api = WXAPIFactory.createWXAPI(CropPicPayActivity.this, map.get("appid"));
            PayReq request = new PayReq();
            request.appId = map.get("appid");
            request.partnerId = map.get("partnerid");
            request.prepayId = map.get("prepayid");
            request.packageValue = map.get("package");
            request.nonceStr = map.get("noncestr");
            request.timeStamp = map.get("timestamp");
            request.sign = map.get("sign");
            api.sendReq(request);//调起微信APP
        }
    }

    /**
     * The dialog is reused, and the listener is re-attached each time before it is shown.
     */
    public final void showSaveSuccessDialog() {
        if (null == saveDialog) {
            saveDialog = new ConfirmDialog(CropPicPayActivity.this);
        }
        saveDialog.setContentText("已成功保存至相册或图库");
        saveDialog.setOnDialogClickListener(new ConfirmDialog.OnDialogClickListener() {
            @Override
            public void onConfirm() {
                saveDialog.dismiss();
                // Only a logged-in non-VIP user with free count adds 1 to the free count and goes
                // to tab 0. Every other case selects tab 2, posts an order refresh and returns to
                // the main screen.
                if (UserManager.isLoggedIn()) {
                    if (UserManager.hasFreeCount()) {
                        if (!UserManager.isVip()) {
                            UserManager.addFreeCount(1);
                            //跳转操作界面
                            EventBusHelper.getInstance().post(new TabEvent(0));
                            startActivity(MainActivity.class);
                        } else {
                            //跳转我的订单 刷新
                            EventBusHelper.getInstance().post(new TabEvent(2));
                            EventBusHelper.getInstance().post(new UpdateOrderEvent());
                            startActivity(MainActivity.class);
                        }
                    } else {
                        //跳转我的订单 刷新
                        EventBusHelper.getInstance().post(new TabEvent(2));
                        EventBusHelper.getInstance().post(new UpdateOrderEvent());
                        startActivity(MainActivity.class);
                    }
                } else {
                    //跳转我的订单 刷新
                    EventBusHelper.getInstance().post(new TabEvent(2));
                    EventBusHelper.getInstance().post(new UpdateOrderEvent());
                    startActivity(MainActivity.class);
                }
            }

            @Override
            public void onCancel() {
                saveDialog.dismiss();
            }
        });
        saveDialog.show();
    }

    @Override
    public void onThumbUrlLoaded(String message) {
    }

    /**
     * Runs after uploadPhotos. A VIP has the order updated in the background with status "3".
     * Anyone else, who got here without free count, sees the loading dialog closed and is asked to
     * pay for the chosen goods id.
     */
    @Override
    public void onIdcListSaved(List<IdcBean> idcBean) {
        if (UserManager.isVip()) {
            mPresenter.updateOrderBackground(photoResult.getPhoto_order_id() + "", photoResult.getColor_id() + "", "3", "");
        } else {
            dismissLoadingDialog();
            showPayPopup(goodsPrice.getGoods_id());//支付方式弹框
        }
    }

    @Override
    public void onEmptyEvent() {

    }

    @Override
    public void onMakingAdText(String percent) {
        // The same popup is reused, so repeated progress texts update one window rather than
        // stacking new ones.
        showIdcMakingPopup(percent);
    }

    @Override
    public void onAdDismiss() {
        if (null != idcMakingPopup) {
            idcMakingPopup.dismiss();
        }
    }

    @Override
    public void notifyAlbumUpdated(String path) {
        // Asks the media scanner to index the saved file so it appears in the gallery right away.
        mActivity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    @Override
    public void onAdWaitComplete() {
        // The success dialog waits for this callback rather than the save call itself.
        showSaveSuccessDialog();
    }

    @Override
    public void onShowHomeGuide() {

    }

    @Override
    public void onGoodsLoaded(GoodListBean goodListBean) {
        // Starts from the first entry, so the list must not be empty. The loop then keeps the last
        // entry with business type 6. For types [1, 6, 3, 6] it picks the fourth entry; with no
        // type 6 the first one stays.
        goodsPrice = goodListBean.getGoods_price_array().get(0);
        // 优先使用业务类型为 6 的商品价格
        for (GoodListBean.GoodsPriceArrayBean priceBean : goodListBean.getGoods_price_array()) {
            if (priceBean.getBusiness_type() == 6) {
                goodsPrice = priceBean;
            }
        }
        truePrice = goodsPrice.getGoods_true_price();
        tvOldPrice.setText(goodsPrice.getGoods_price());
        tvGoodsName.setText(goodsPrice.getGoods_name() + "：");
        // A VIP keeps the plain label that refreshVipState set, with no price.
        if (!UserManager.isVip()) {
            tvPrice.setText("¥" + goodsPrice.getGoods_true_price());
            tvSave.setText("保存高清照片（¥" + goodsPrice.getGoods_true_price() + ")");
        }
    }

    @Override
    public void onExtraGoodsLoaded(GoodListBean goodListBean) {

    }

    @Override
    public void onOrderDetailLoaded(CallbackGetOrderDetailBean orderBack) {

    }

    /**
     * orderSn is stored before dispatch so later polling via queryOrder can find this order. The
     * URL is read per channel: Alipay gets it as the order string, the WeChat app parses it as
     * key=value pairs, and H5 opens it with the order serial and referer.
     */
    @Override
    public void onOrderCreated(MakeOrderBean orderMake, String payType) {
        orderSn = orderMake.getOrder_sn();
        if (payType.equals("2")) {//支付宝APP
            mPresenter.payWithAlipay(CropPicPayActivity.this, orderMake.getUrl());
        } else if (payType.equals("1")) {//微信APP
            launchWechatPay(orderMake.getUrl());
        } else if (payType.equals("6")) {//微信h5
            startActivity(WxH5PayConfirmActivity.class, WxH5PayConfirmActivity.buildArguments(orderMake.getUrl(), orderMake.getOrder_sn(), orderMake.getReferer()));
        }
    }

    @Override
    public void onReloadingThumbLoaded(String message) {
    }

    /**
     * On first creation the popup ignores outside touches and hides its hint; later calls only
     * change the text and show it again.
     */
    public final void showIdcMakingPopup(String percent) {

        if (null == idcMakingPopup) {
            idcMakingPopup = new IdcMakingPopup(CropPicPayActivity.this);
            idcMakingPopup.setOutSideDismiss(false);
            idcMakingPopup.setHitVisible(false);
        }

        idcMakingPopup.setContent(percent);
        idcMakingPopup.showPopupWindow();
    }

    @Override
    public void onPaymentStatus(int status) {
        // Only status 0 starts polling; other values are ignored here.
        if (status == 0) {
            mPresenter.startPaymentPolling();
        }
    }

    @Override
    public void queryOrder() {
        // Sends the order serial together with the photo order and color ids, all as strings.
        mPresenter.checkPayWithOrderInfo(orderSn, photoResult.getPhoto_order_id() + "", photoResult.getColor_id() + "");
    }

    @Override
    public void onAlipayResult(String result) {
        // 9000 starts server polling, because the client result alone does not settle the order.
        // 4000, 4001 and 6002 show a toast, and any other code is ignored.
        AlipayResult alipayResult = new AlipayResult(result);
        String resultStatus = alipayResult.getResultStatus();
        if (resultStatus.equals("9000")) {// 判断resultStatus 为“9000”则代表支付成功
            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
            mPresenter.startPaymentPolling();
        } else if (resultStatus.equals("4000")) {
            showToast(getString(R.string.c_toast_no_alipay));
        } else {
            if (resultStatus.equals("4001")) {
                showToast(getString(R.string.c_toast_alipay_erro));
            } else if (resultStatus.equals("6002")) {
                showToast(getString(R.string.c_toast_network));
            }
        }
    }

    @Override
    public void onUserInfoLoaded(UserDetailBean bean) {

    }

    @Override
    public void refreshVipState() {
        // A VIP gets a free save label, with no price and no VIP entry. For others the VIP entry
        // shows only when the stored preference buy_vip_status is 1, which defaults to 0.
        if (UserManager.isVip()) {
            llVip.setVisibility(View.INVISIBLE);
            tvPrice.setVisibility(View.GONE);
            tvVip.setVisibility(View.VISIBLE);
            tvSave.setText("保存高清照片");
        } else {
            int showBtn = (int) SpUtil.getPreference("buy_vip_status", 0);
            llVip.setVisibility(showBtn == 1 ? View.VISIBLE : View.INVISIBLE);
        }
        // Runs on both branches, so every refresh reloads goods and prices through onGoodsLoaded.
        mPresenter.loadGoodList();
    }

    @Override
    public void onStringEvent(String path) {
        // Records the made photo's path, which the save click later uploads, and fills in its
        // size, file and density details.
        photoPath = path;
        Glide.with(CropPicPayActivity.this).load(path).into(ivPhoto);
        int[] imceSize = ImageUtils.getSize(path);
        // Each side is the print size at 300 dpi, rounded, e.g. 295x413 px gives 25*35 mm
        // (413 * 25.4 / 300 = 34.97).
        tvPxL.setText(Math.round(imceSize[0] * 25.4 / 300) + "*" + Math.round(imceSize[1] * 25.4 / 300) + " mm");
        File file = new File(path);
        tvFileSize.setText(DensityUtils.formatFileSize(file.length(), 1));
        // The bitmap is decoded only to read its density, then recycled right away to free its
        // pixels.
        Bitmap bitmap = ImageUtils.getBitmap(path);
        tvFbl.setText(bitmap.getDensity() + "dpi");
        bitmap.recycle();
    }

    @Override
    public void handlePaySuccess() {
        // Handled the same way as onPaySuccess.
        onPaySuccess();
    }

    @Override
    public void onFinishRequest(String targetClass) {
        // Finishes only when the requested name equals this class's simple name,
        // "CropPicPayActivity".
        if (targetClass.equals(getClass().getSimpleName())) {
            finish();
        }
    }

    @Override
    public void onPaySuccess() {
        // Process version "v3" rebuilds and saves the photo with flag false. "v5" fetches the
        // result by pic id with mode "2". Any other version does nothing here.
        if (photoResult.getProcess_version().equals("v3")) {
            mPresenter.createIdPhotoAndSave(photoResult.getUrl(), ConfigHolder.getSavePath(), false);
        } else if (photoResult.getProcess_version().equals("v5")) {
            mPresenter.getPhotoResult(photoResult.getPic_id(), "", ConfigHolder.getSavePath(), false, "2");
        }
    }
}
