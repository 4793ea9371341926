/*
 * Shows the membership purchase screen: a grid of price plans, a list of privileges, an
 * advertisement banner and a pay button that takes the user through order creation and payment.
 * Loading the goods list fills both adapters and selects the first plan, and each plan tap updates
 * the shared selection index, goods id and displayed price. Paying runs from the pay-container
 * click through a login check, the presenter's order creation and a WeChat, Alipay or H5 hand-off.
 * Later presenter callbacks poll the order by the stored order number, reload user info and
 * refresh the button text. Leaving the screen may instead open a retention dialog.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseServiceActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.auth.UserDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.GetAdBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.my.GoodListBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.my.UpdataUserInfoEvent;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.commom.popup.PayPopup;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay.H5PayConfirmActivity;
import cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.service.CustomerServiceActivity;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prirara.identification.photo.idphoto.AlipayResult;
import com.prirara.identification.photo.idphoto.AppConfig;
import com.prirara.identification.photo.idphoto.AppConfigHelper;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.ComboContract;
import com.prirara.identification.photo.idphoto.CurrencyHelper;
import com.prirara.identification.photo.idphoto.DensityUtils;
import com.prirara.identification.photo.idphoto.ErrorHandlingObserver;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.ExitDialog;
import com.prirara.identification.photo.idphoto.FileNameUtils;
import com.prirara.identification.photo.idphoto.PayPresenter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.RxSchedulers;
import com.prirara.identification.photo.idphoto.RxWrapper;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.prirara.identification.photo.idphoto.UserManager;
import com.prirara.identification.photo.idphoto.ui.login.LoginActivity;
import com.prirara.identification.photo.idphoto.ui.my.adapter.ComboDesAdapter;
import com.prirara.identification.photo.idphoto.ui.my.adapter.GoodAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComboActivity extends BaseServiceActivity<PayPresenter>
        implements ComboContract.ComboView {

    @BindView(R.id.iv_navigation_bar_left)
    public ImageView ivNavigationBarLeft;
    @BindView(R.id.rv_combo)
    public RecyclerView rvCombo;
    @BindView(R.id.tv_btn_submit)
    public TextView tvBtnSubmit;
    @BindView(R.id.ll_container_pay)
    public LinearLayout llContainerPay;
    @BindView(R.id.rv_privilege)
    public RecyclerView rvPrivilege;
    @BindView(R.id.tv_submit_price)
    public TextView tvSubmitPrice;
    @BindView(R.id.banner)
    public Banner banner;

    public GoodAdapter goodAdapter;
    public ComboDesAdapter comboDesAdapter;
    public String goodId;
    public String goodPrice;
    public String orderSn;
    public ExitDialog exitDialog;
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_IS_BACK = "is_back";
    public boolean isBack = false;
    public List<GoodListBean.GoodsPriceArrayBean> goodsPriceList = new ArrayList<>();
    public List<GoodListBean.GoodsDescribeArrayBean.DescribeArrayBean> describeList = new ArrayList<>();
    public long lastClickTime = 0;

    /**
     * Builds the extras that getBundleData reads back; passing true makes the screen close itself
     * once reloaded user info reports VIP.
     */
    public static Bundle buildBackBundle(boolean back) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_BACK, back);
        return args;
    }

    /**
     * Sets isBack, which onUserInfoLoaded reads; with no extras it stays false.
     */
    public final void getBundleData(){
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            isBack = bundle.getBoolean(KEY_IS_BACK,false);
        }
    }

    @OnClick
    public void onViewClicked() {
        // Debounces taps within 300 ms: a tap at 1000 ms sets lastClickTime, and one at 1200 ms is
        // dropped because 200 is under 300; a dropped tap does not move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 300) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        handleBack();
    }

    @Override
    public void initEventAndData() {
        // Requests the goods list; the answer arrives in onGoodListLoaded, which needs the
        // adapters that initRecyclerViews creates.
        mPresenter.loadGoodsListById("1");
        initRecyclerViews();
        initBanner();
        if (UserManager.isVip()){
            tvBtnSubmit.setText("立即续费");
        }else {
            tvBtnSubmit.setText("立即开通");
        }
    }

    public final void initBanner() {
        banner.setDelayTime(4000);
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        banner.setIndicatorGravity(BannerConfig.CENTER);
        // Rounds the banner corners by 8 dp; the outline only clips the images because
        // setClipToOutline is turned on below.
        banner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0,0,view.getWidth(),view.getHeight(),DensityUtils.dp2px(8.0F));
            }
        });
        banner.setClipToOutline(true);
        banner.setOffscreenPageLimit(1);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The banner holds GetAdBean items, so every list passed to setBannerImages must
                // contain GetAdBean objects or this cast fails.
                GetAdBean file = (GetAdBean)path;
                Glide.with(context).load(file.getPic_url()).into(imageView);
            }
        });
        List<GetAdBean> urlList = new ArrayList<>();
        // Posted so the height is computed after layout, when getWidth no longer returns 0.
        banner.post(()->adjustBannerHeight());
        loadAdList();
    }

    private void adjustBannerHeight() {
        int imageWidth = banner.getWidth();
        int imageHeight = 712;
        int widthTem = 1320;
        // Keeps the 1320 by 712 ratio with integer division: a 1080 px wide banner gets 712 * 1080
        // / 1320 = 582 px.
        int heightTem = imageHeight * imageWidth / widthTem;

        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        lp.width = imageWidth;
        lp.height = heightTem;
        banner.setLayoutParams(lp);
    }

    public void loadAdList() {
        // Fetches the ads off the main thread and delivers them on it; a failure falls back to a
        // single built-in banner so the banner is never left empty.
        new RxWrapper(AppConfig
                .getInstance().getAds("4")
                .compose(RxSchedulers.ioToMain())
                .compose(RxSchedulers.handleResult())
                .subscribeWith(new ErrorHandlingObserver<List<GetAdBean>>(null) {
                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        setBannerImages(createDefaultBanners());
                    }

                    @Override
                    public void onNext(List<GetAdBean> urlList) {
                        setBannerImages(urlList);
                    }
                }));

    }

    /**
     * Builds the one-item fallback list used when loading the ads fails.
     */
    public final List<GetAdBean> createDefaultBanners() {
        List<GetAdBean> urlList = new ArrayList<>();
        GetAdBean getAdBean = new GetAdBean();
        getAdBean.setId("1");
        getAdBean.setType(4);
        getAdBean.setPic_url("http://cdn.example/images/banner/banner1.png");
        getAdBean.setJump_url("");
        urlList.add(getAdBean);
        return urlList;
    }

    public final void setBannerImages(List<GetAdBean> urlList) {
        // Guards against the callback arriving after the view reference is gone; start must follow
        // setImages so the new list is displayed.
        if (banner != null) {
            banner.setImages(urlList);
            banner.start();
        }
    }

    public final void initRecyclerViews() {
        goodAdapter = new GoodAdapter();
        rvCombo.setLayoutManager(new GridLayoutManager(this, 3));
        rvCombo.setAdapter(goodAdapter);
        // A tap on a plan only changes the selection; paying is started separately from the pay
        // container.
        goodAdapter.setOnItemClickListener((adapter, view, position) -> onGoodItemClick(adapter, view, position));

        // Created over the initial empty list; onGoodListLoaded later swaps in the loaded
        // privileges.
        comboDesAdapter = new ComboDesAdapter(describeList);
        rvPrivilege.setLayoutManager(new LinearLayoutManager(this));
        rvPrivilege.setAdapter(comboDesAdapter);

    }

    private void onGoodItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectGoodsIndex(position);

    }

    /**
     * Runs once AppConfigHelper.checkBeforePay lets payment go ahead, using the goodId that
     * selectGoodsIndex last stored.
     */
    private void onPayConfirmed() {
        showPayPopup(goodId);
    }

    /**
     * Built once and reused; only its discount info and listener are refreshed on each show.
     */
    public PayPopup payPopup;
    /**
     * Index of the plan chosen in goodsPriceList; it starts at 0 and must be checked against the
     * list size before use.
     */
    public int selectedIndex = 0;

    public final void showPayPopup(String goodsId) {
        // Stops the popup before the goods list has loaded: with an empty list and index 0, 0 >= 0
        // returns early.
        if (selectedIndex >= goodsPriceList.size()) {
            return;
        }
        if (payPopup == null) {
            Boolean[] channelArray = UserManager.getPayChannels();
            payPopup = new PayPopup(this, channelArray);
            payPopup.setPopupGravity(Gravity.BOTTOM);
        }
        int payDiscountChannel = goodsPriceList.get(selectedIndex).getPay_discount_channel();//判断显示哪个的优惠
        String payDiscountExplanation = goodsPriceList.get(selectedIndex).getPay_discount_explanation();//优惠信息
        payPopup.setDiscountInfo(payDiscountChannel,payDiscountExplanation);
        // Replaced on every show so each button creates the order for the goodsId passed to this
        // call; the string given to createOrder comes back as paymentUrl in onMakeOrderResult.
        payPopup.setOnPayClickListener(new PayPopup.OnPayClickListener() {
            @Override
            public void onPayType1() { // 微信支付
                mPresenter.createOrder(goodsId, "1");
            }

            @Override
            public void onPayType2() { // 支付宝支付
                mPresenter.createOrder(goodsId, "2");
            }

            @Override
            public void onPayType7() {
                mPresenter.createOrder(goodsId, "7");
            }

            @Override
            public void onPayType10() {
                mPresenter.createOrder(goodsId, "10");
            }

            @Override
            public void onPayType6() {
                mPresenter.createOrder(goodsId, "6");
            }

            @Override
            public void onPayType9() {//微信小程序支付
                mPresenter.createOrder(goodsId, "9");
            }

            @Override
            public void onPayType11() {
                mPresenter.createOrder(goodsId, "11");
            }
        });
        payPopup.showPopupWindow();
    }

    @Override
    public void onMakeOrderResult(MakeOrderBean data,String paymentUrl) {
        // Stored because onOrderQuery later polls the order detail with this number.
        orderSn = data.getOrder_sn();
        if (paymentUrl.equals("1")) { // 1微信
            launchWxPay(data.getUrl());
        } else if (paymentUrl.equals("2")) { // 2支付宝
            mPresenter.startAlipayPay(ComboActivity.this, data.getUrl());
        } else {
            // Every other pay code goes through the H5 confirm screen, and the order number is
            // also saved to preferences under pay_order_sn.
            String value = orderSn;
            SpUtil.putPreference("pay_order_sn", value);
            startActivity(H5PayConfirmActivity.class,
                    H5PayConfirmActivity.createArguments(data,paymentUrl));//带上付款的方式
            if (paymentUrl.equals("9")){//微信小程序支付方式
                // Code 9 additionally opens a mini program, using the WeChat app id from the share
                // platform config and the appid and url returned with the order.
                IWXAPI api = WXAPIFactory.createWXAPI(ComboActivity.this, PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid());
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = data.getAppid();//小程序原始id
                req.path = data.getUrl();
                req.miniprogramType = 0;//可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }
        }
    }

    /**
     * Parses a query-style string into the fields of a WeChat PayReq. Each pair splits at its
     * first equals sign only, so sign=a=b maps sign to a=b; pairs with an empty key are skipped,
     * and nothing is sent when no pair was kept.
     */
    public final void launchWxPay(String wxpayParams) {
        String[] wxPayInfoArray = wxpayParams.split("&");
        Map<String, String> wxMap = new HashMap<>();
        for (int i = 0; i < wxPayInfoArray.length; i++) {
            String[] item = wxPayInfoArray[i].split("=", 2);
            if (!TextUtils.isEmpty(item[0])) {
                wxMap.put(item[0], item[1]);
            }
        }
        if (wxMap.size() > 0) {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(ComboActivity.this, wxMap.get("appid"));
            PayReq request = new PayReq();
            request.appId = wxMap.get("appid");
            request.partnerId = wxMap.get("partnerid");
            request.prepayId = wxMap.get("prepayid");
            request.packageValue = wxMap.get("package");
            request.nonceStr = wxMap.get("noncestr");
            request.timeStamp = wxMap.get("timestamp");
            request.sign = wxMap.get("sign");
            msgApi.sendReq(request);
        }

    }

    @Override
    public void onAlipayResult(String resultStatus) {
        // Reads the status out of the raw result; 9000 starts payment polling, three other codes
        // show their own toast, and any other code does nothing.
        AlipayResult alipayResult = new AlipayResult(resultStatus);
        resultStatus = alipayResult.getResultStatus();
        if (resultStatus.equals("9000")) { // 支付成功
            mPresenter.startPaymentPolling();
        } else if (resultStatus.equals("4000")) { // 未安装支付宝
            showToast(getString(R.string.toast_no_alipay));
        } else if (resultStatus.equals("4001")) {
            showToast(getString(R.string.toast_alipay_erro));
        } else if (resultStatus.equals("6002")) {
            showToast(getString(R.string.toast_network));
        }
    }

    @Override
    public void onGoodListLoaded(GoodListBean data) {
        // Replaces the list reference instead of filling the old one, so selectGoodsIndex and
        // showPayPopup work on the loaded data.
        goodsPriceList = data.getGoods_price_array();
        goodAdapter.setNewInstance(goodsPriceList);

        describeList = data.getGoods_describe_array().getDescribe_array();
        comboDesAdapter.setNewInstance(describeList);

        // Selects the first plan so goodId, goodPrice and the price text are set before any tap.
        selectGoodsIndex(0);
    }

    @Override
    public void onBackResult(int backResult) {
        // Only a result of 0 starts polling; other values leave the order unchecked.
        if (backResult == 0) {
            mPresenter.startPaymentPolling();
        }
    }

    @Override
    public void onOrderQuery() {
        // Relies on orderSn having been set in onMakeOrderResult for the current order.
        mPresenter.loadOrderDetail(orderSn);
    }

    @Override
    public void onOrderDetailLoaded(CallbackGetOrderDetailBean orderDetailBean) {
        // Once the order detail arrives, user info is reloaded so VIP status reflects the
        // purchase.
        mPresenter.loadUserInfo();
    }

    @Override
    public void onUserInfoLoaded(UserDetailBean userInfo) {
        // Tells other screens to refresh user info before this one may finish.
        EventBusHelper.getInstance().post(new UpdataUserInfoEvent());
        // Closes the screen only when it was opened with the back flag and the user is now VIP;
        // the button text below is still updated.
        if (isBack && UserManager.isVip()) {
            this.finish();
        }
        if (UserManager.isVip()){
            tvBtnSubmit.setText("立即续费");
        }else {
            tvBtnSubmit.setText("立即开通");
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_combo;
    }

    @Override
    public void inject() {
        // Creates the presenter only when none is set yet, so an existing one is kept.
        if (mPresenter == null) {
            mPresenter = new PayPresenter();
        }
    }


    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Closes directly when the user has paid before, is VIP, has already received a trial VIP or
     * has retention turned off; in every other case the exit dialog shows instead.
     */
    public final void handleBack() {
        if (UserManager.hasPaidBefore()) {
            finish();
        } else {
            if (UserManager.isVip()){
                finish();
            }else if (UserManager.hasReceivedTrialVip()|| UserManager.isRetentionDisabled()) {
                finish();
            }else {
                showExitDialog();
            }

        }
    }

    @Override
    public void initToolbar() {
        StatusBarUtils.setTransparent(this);
        changStatusDark(true);
        // Reads the extras here so isBack is known before any user-info callback uses it.
        getBundleData();
        MobclickAgent.onEvent(this,"acty_buy_combo");
        loadAdList();
    }

    @Override
    public void copyToClipboard(String data) {
        // Either way the market page opens; a non-empty string is first placed on the clipboard as
        // plain text.
        if (TextUtils.isEmpty(data)){
            FileNameUtils.goToMarket(mActivity);
        }else {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("", data);
            cm.setPrimaryClip(mClipData);
            FileNameUtils.goToMarket(mActivity);
        }
    }

    public final void showExitDialog() {
        // The dialog is created once, but its listener is set again on every show.
        if (exitDialog == null) {
            exitDialog = new ExitDialog(mActivity);
        }
        exitDialog.setOnDialogClickListener(new ExitDialog.OnDialogClickListener() {
            @Override
            public void onExitClick() {
                exitDialog.dismissDialog();
                finish();
            }

            @Override
            public void onReceiveVipClick() {
                exitDialog.dismissDialog();
                // A logged-out user is sent to log in; a logged-in one triggers loadRandomComment
                // and records the trial-VIP click with the current time.
                if (!UserManager.isLoggedIn()) {
                    showToast(getString(R.string.toast_login_send_vip));
                    startActivity(LoginActivity.class);
                } else {
                    // 发送体验VIP
                    mPresenter.loadRandomComment();
                    setClickExperienceVip(true);
                    setClickExperienceVipTime(System.currentTimeMillis());
                }
            }
        });
        exitDialog.showDialog();
    }

    //选择需要购买的项目
    public void selectGoodsIndex(int index) {
        // Stores the index even when the list is empty, which is why showPayPopup checks it
        // against the size.
        selectedIndex = index;
        if (goodsPriceList != null && goodsPriceList.size() > 0) {
            // Marks exactly one item selected: with three plans and index 1, items 0 and 2 become
            // false and item 1 true.
            for (int i = 0; i < goodsPriceList.size(); i++) {
                if (index == i) {
                    goodsPriceList.get(i).setSelec(true);
                } else {
                    goodsPriceList.get(i).setSelec(false);
                }
            }
            // Pushes the changed selection flags to the grid so the highlight moves.
            goodAdapter.replaceData(goodsPriceList);
            // goodId is what onPayConfirmed hands to showPayPopup; goodPrice fills the price shown
            // on the pay button.
            goodId = goodsPriceList.get(index).getGoods_id();
            goodPrice = goodsPriceList.get(index).getGoods_true_price();
            //更新购买的价格
            tvSubmitPrice.setText("（ " + CurrencyHelper.getCurrencySymbol() + goodPrice + " ）");

        }
    }
    //customer
    @Override
    public void setupCustomerService() {
        if (customerServiceLayout != null) {
            // Entry 2 of the service config drives this button; with no entry the layout is left
            // untouched.
            if (AppConfigHelper.getServiceConfig(2) == null) {
                return;
            }
            customerServiceLayout.setVisibility(AppConfigHelper.isServiceEnabled(2) ? View.VISIBLE : View.GONE);
            customerServiceLayout.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // The config's show text is read again at click time, so the label tracks the
                    // current config.
                    startActivity(CustomerServiceActivity.class,
                            CustomerServiceActivity.buildWxTitleBundle(
                                    "YOUR_WECHAT_APP_ID",
                                    "YOUR_WECOM_CORP_ID",
                                    AppConfigHelper.getServiceConfig(2).getShow_text()));
                }
            });
            if (serviceTitleView != null) {
                serviceTitleView.setText(AppConfigHelper.getServiceConfig(2).getShow_text());
            }
            enableServiceDrag();
        }
    }

    @OnClick({R.id.ll_container_pay, R.id.iv_navigation_bar_left, R.id.tv_vip_agreement})
    public void onViewClicked(View view) {
        // A repeated fast click is ignored for all three views.
        if (isFastRepeatClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_container_pay:
                // A logged-out user goes to login and no order flow starts; otherwise
                // checkBeforePay decides whether onPayConfirmed runs.
                if (!UserManager.isLoggedIn()) {
                    startActivity(LoginActivity.class);
                    return;
                } else {
                    AppConfigHelper.checkBeforePay(this, () -> onPayConfirmed());
                }
                break;
            case R.id.iv_navigation_bar_left:
                handleBack();
                break;
            case R.id.tv_vip_agreement:
                FileNameUtils.openMembershipAgreement(this);
                break;
        }
    }

    @Override
    public void refreshPayButton() {
        // Shows renew text for VIP users and open text otherwise, matching initEventAndData and
        // onUserInfoLoaded.
        if (UserManager.isVip()){
            tvBtnSubmit.setText("立即续费");
        }else {
            tvBtnSubmit.setText("立即开通");
        }
    }
}
