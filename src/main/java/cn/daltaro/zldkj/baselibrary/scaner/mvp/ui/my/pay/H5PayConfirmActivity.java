/*
 * Shows the payment step for an order passed in through the launching Intent, then asks the user
 * whether payment finished. initToolbar reads the order and channel from the extras, and
 * initEventAndData checks the order number before handing off to initViews. initViews picks a
 * route by channel: load a URL or HTML form into the WebView, open the URL in another app, or sign
 * a request for PayUtil that ends in a WeChat mini program launch. A delayed ConfirmDialog then
 * lets the user confirm, and each button calls queryOrder with a flag that showOrderResult uses to
 * record payment, close, or report the outcome.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.CallbackGetOrderDetailBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.MakeOrderBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.order.ShanDeOrderBean;

import com.google.gson.Gson;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.PayUtil;
import com.prirara.identification.photo.idphoto.PayCallbackListener;
import com.prirara.identification.photo.idphoto.SignUtils;
import com.pay.paytypelibrary.base.OrderInfo;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class H5PayConfirmActivity extends BaseActivity<WxPayPresenter> implements WxPayContract.OrderView {

    /**
     * Extras keys shared by createArguments and getBundleData; both sides must use the same keys.
     */
    public static final String KEY_CHANNEL = "key_channel";
    public static final String KEY_ORDER = "key_order";


    public ImageView backView;

    public TextView titleView;


    public WebView webView;
    /**
     * Cleared after the first onResume, so the resume during creation sends no query; later
     * resumes, such as returning from an external payment app, do.
     */
    public boolean firstResume =true;

    public MakeOrderBean order;
    public String channel;
    public String url;
    public String referer;
    public String form;
    /**
     * Every queryOrder call uses this number, and initEventAndData builds no views when it is
     * empty.
     */
    public String orderSn;

    public ConfirmDialog dialog;
    /**
     * Set true only by a flag-0 query result with pay_status 2, and never reset, so once paid the
     * dialog buttons just close the activity.
     */
    public boolean paid = false;


    /**
     * Builds the extras Bundle that getBundleData reads; the order goes in with putSerializable.
     */
    public static Bundle createArguments(MakeOrderBean order,String channel) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CHANNEL, channel);
        bundle.putSerializable(KEY_ORDER, order);
        return bundle;
    }


    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();

        if (null != bundle) {
            order = (MakeOrderBean) bundle.getSerializable(KEY_ORDER);
            channel = bundle.getString(KEY_CHANNEL);
            // With a bundle present but no order under KEY_ORDER, order is null and this call
            // throws.
            orderSn = order.getOrder_sn();

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_confirm;
    }

    @Override
    public void inject() {
        // The presenter is created only once, even if inject runs again.
        if (null == mPresenter) {
            mPresenter = new WxPayPresenter();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flag 0 only records the result through showOrderResult; it never closes the screen.
        if (!paid && !firstResume) {
            mPresenter.queryOrder(orderSn, 0);
        }
        firstResume =false;

    }

    @Override
    public void initToolbar() {
        // initEventAndData reads orderSn and channel, which are filled in here.
        getBundleData();
    }

    @Override
    public void initEventAndData() {


        // On an empty order number only a toast appears: no WebView is set up and no confirm
        // dialog is scheduled.
        if (TextUtils.isEmpty(orderSn)) {
            showToast("订单数据异常");
        } else {
            initViews();
        }


    }

    public final void initViews() {
        backView = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);

        webView = findViewById(R.id.webView);
        initWebView();

        backView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();

            }
        });
        titleView.setText("订单支付");
        // Channel codes pick the route: 6 loads a URL with an optional Referer, 7 an HTML form, 9
        // loads nothing, 10 opens an external viewer, 11 starts the signed payment request, and
        // any other value loads order.getUrl() here.
        if (channel.equals("6")) {
            url = order.getUrl();
            referer =order.getReferer();
            if (!TextUtils.isEmpty(url)) {
                // The Referer header is sent only when the order supplies one; otherwise a plain
                // load is used.
                if (!TextUtils.isEmpty(referer)) {
                    Map<String, String> header = new HashMap<>();
                    header.put("Referer", referer);

                    webView.loadUrl(url, header);
                } else {
                    webView.loadUrl(url);
                }

            }
        } else if (channel.equals("7")) {
            form = order.getForm();
            if (TextUtils.isEmpty(form)) {
                // Returning here also skips the delayed dialog below, so an empty form leaves a
                // blank page with no confirmation prompt.
                return;
            } else {
                // A fragment beginning with <form is wrapped in html and body tags first; any
                // other markup is loaded as given.
                if (form.startsWith("<form")) {
                    webView.loadData("<html><body>" + form + "</body></html>", "text/html", "UTF-8");
                } else {
                    webView.loadData(form, "text/html", "UTF-8");
                }

            }
        } else if (channel.equals("9")) {



        }  else if (channel.equals("10")) {
            Intent action = new Intent(Intent.ACTION_VIEW);
            Uri data = Uri.parse(order.getUrl());
            // NEW_TASK lets the viewer app open in its own task, and this activity stays behind it
            // to check the order on resume.
            action.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            action.setData(data);
            startActivity(action);

        }else if (channel.equals("11")) {
            //衫德支付
            startShandePay(order.getShandepay());

        }

        else{
            webView.loadUrl(order.getUrl());

        }


        // The confirm dialog appears 2000 ms after setup, or 100 ms for channel 9, where nothing
        // is loaded.
        int delayTime=2000;
        if (channel.equals("9")){
            delayTime=100;
        }

        // The Handler is built on the current thread's looper; showPayDialog checks isFinishing
        // because the activity may have closed before the delay ends.
        new Handler().postDelayed(() -> showDialogLater(), delayTime);
    }


    public void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // 设置页面自适应屏幕尺寸
        webSettings.setUseWideViewPort(true);
        // Together with wide viewport support, this scales pages out to fit the screen width.
        webSettings.setLoadWithOverviewMode(true);

        // SINGLE_COLUMN makes the WebView lay content out in one column to fit the screen width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // File access settings let loaded content read local files and file URLs reach other
        // origins.
        webSettings.setAllowFileAccess(true);

        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);


        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {

                // Any certificate error stops the load instead of proceeding, so such a page stays
                // blank.
                handler.cancel();  //拒绝无效证书
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //这里定义拦截规则，
                if (!url.startsWith("http")) {
                    // A link whose scheme does not start with http, such as a custom app scheme,
                    // goes to the system so the matching app opens.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        // If no app can handle the link, the error is only logged, and returning
                        // true still keeps the WebView from loading it.
                        e.printStackTrace();
                    }
                    return true;//返回true表示拦截
                }
                // http and https links keep loading inside this WebView.
                return false;//返回false表示不拦截
            }


        });


        //设置webChromeClient
        WebChromeClient webChromeClient = new WebChromeClient();

        webView.setWebChromeClient(webChromeClient);
    }



    /**
     * Fills fixed order fields, signs the parameters and passes the order as JSON to PayUtil,
     * whose success leads to the mini program launch. Only JSONException is caught, so a null
     * pay_extra or missing WeChat platform config throws out of this method.
     */
    public final void startShandePay(ShanDeOrderBean order) {
        try {
            ShanDeOrderBean.PayExtraBean pay_extra = order.getPay_extra();


            String appId=   PlatformConfig.getPlatform(SHARE_MEDIA.WEIXIN).getAppid() ;
            pay_extra.setWx_app_id(appId);
            pay_extra.setBuyer_id("");
            pay_extra.setOpenid("");
            pay_extra.setMer_app_id("");
            order.setProduct_code("02010005");
            order.setStore_id("000000");
            order.setAccsplit_flag("NO");
            order.setJump_scheme("sandcash:\\/\\/scpay");
            order.setLimit_pay("5");
            order.setClear_cycle("0");

            // pay_extra is hand-built as a JSON string; the same string is signed below and
            // replaces the pay_extra object in the sent JSON, so signed and sent values match.
            String pay_extra_str = "{\"mer_app_id\":\"\",\"openid\":\"\",\"buyer_id\":\"\",\"wx_app_id\":\""+appId+"\",\"gh_ori_id\":\""+order.getPay_extra().getGh_ori_id()+"\",\"path_url\":\"pages\\/zf\\/index?\",\"miniProgramType\":\"0\"}";
            Map<String, String> map = new HashMap<>();

            map.put("version", order.getVersion());
            map.put("mer_no", order.getMer_no());
            map.put("mer_key", order.getMer_key());
            map.put("mer_order_no", order.getMer_order_no());
            map.put("create_time", order.getCreate_time());
            map.put("order_amt", order.getOrder_amt());
            map.put("notify_url", order.getNotify_url());
            map.put("create_ip", order.getCreate_ip());
            map.put("store_id", order.getStore_id());
            map.put("pay_extra", pay_extra_str);
            map.put("accsplit_flag", order.getAccsplit_flag());

            map.put("sign_type", order.getSign_type());

            // Optional fields join the signature only when non-empty, so no empty pairs enter the
            // signed string.
            if (!TextUtils.isEmpty(order.getActivity_no())){
                map.put("activity_no", order.getActivity_no());

            }

            if (!TextUtils.isEmpty(order.getBenefit_amount())){
                map.put("benefit_amount", order.getBenefit_amount());

            }

            if (!TextUtils.isEmpty(order.getExtend())){
                map.put("extend", order.getExtend());

            }

            // The signature string follows the entry order returned by SignUtils.sortMap.
            List<Map.Entry<String, String>> sortMap = SignUtils.sortMap(map);

            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : sortMap) {

                // For entries a=1 and b=2 and sign key K, the finished string is a=1&b=2&key=K.
                stringBuilder.append(entry.getKey()).append("=")
                        .append(entry.getValue()).append("&");

            }
            stringBuilder.append("key").append("=").append(order.getSign_key());


            String signStr = SignUtils.md5(stringBuilder.toString());

            // The sign is set before Gson serialises the order, so it is part of the JSON sent to
            // PayUtil.
            order.setSign(signStr.toUpperCase());


            Gson gson = new Gson();
            String json = gson.toJson(order);
            JSONObject jsonBeanJsonObject = new JSONObject(json);

            // Replaces the serialised pay_extra object with the exact string that was signed.
            jsonBeanJsonObject.put("pay_extra", pay_extra_str);
            String json1 = jsonBeanJsonObject.toString();


            PayUtil.startPayFromJson(this, jsonBeanJsonObject.toString(), "02010005", new PayCallbackListener() {
                @Override
                public void onSuccess(OrderInfo orderInfo) {
                    launchWechatMiniProgram(H5PayConfirmActivity.this, orderInfo);

                }

                @Override
                public void onError(String msg) {
                    // On error only a toast is shown; the activity and the later confirm dialog
                    // remain.
                    showToast(msg);
                }


            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void showDialogLater() {
        showPayDialog();
    }

    /**
     * The dialog is built once and cannot be cancelled by touch or back, so only its buttons close
     * it; the listener is set again on every call.
     */
    public final void showPayDialog() {
        if (null == dialog) {
            dialog = new ConfirmDialog(mActivity);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

        }
        dialog.setOnDialogClickListener(new ConfirmDialog.DialogClickListener() {
            @Override
            public void onRightClick() {
                dialog.dismiss();
                // When unpaid, waits 4000 ms behind a loading dialog, then queries with flag 2,
                // which always ends in a toast and finish.
                if (!paid) {
                    showLoadingCustomMsgDialogOfNoCancelable("正在检查订单...");
                    new Handler().postDelayed(() -> checkOrderStatus(), 4000);
                } else {
                    showToast("支付成功");
                    finish();

                }

            }

            @Override
            public void onLeftClick() {
                dialog.dismiss();
                if (!paid) {
                    // Flag 1 closes the activity once the result arrives, whatever its status.
                    mPresenter.queryOrder(orderSn, 1);
                } else {
                    finish();
                }
            }

            @Override
            public void onCloseClick() {

                if (!paid) {
                    // Flag 3 reports success or failure like flag 2, but the query is sent at once
                    // without the loading delay.
                    mPresenter.queryOrder(orderSn, 3);
                } else {
                    finish();
                }

            }

            private void checkOrderStatus() {
                dismissLoadingCustomMsgDialogOfNoCancelable();
                mPresenter.queryOrder(orderSn, 2);
            }


        });
        // Avoids showing the dialog on an activity that is already closing.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void showOrderResult(CallbackGetOrderDetailBean bean, int flag) {
        if (flag == 0) {
            if (bean.getPay_status() == 2) {
                paid = true;
            }
        } else if (flag == 1) {


            finish();


        } else if (flag == 2||flag == 3) {
            //主动查询
            if (bean.getPay_status() == 2) {
                showToast("支付成功");
            } else {
                showToast("支付失败/取消");
            }
            finish();
        }
    }


    /**
     * Registers the app id from the payment result and opens the mini program named by getGhOriId,
     * then closes this activity with no further order query.
     */
    public void launchWechatMiniProgram(Context context, OrderInfo orderInfo) {
        String wxAppId = orderInfo.getWxAppId();
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, wxAppId);
        iwxapi.registerApp(wxAppId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = orderInfo.getGhOriId();
        // 拉起小程序页面的可带参路径，不填默认拉起主页，
        req.path = orderInfo.getPathUrl() + "token_id=" + orderInfo.getTokenId();// 拉起带参数的小程序
        // 可选打开 开发版，体验版和正式版
        req.miniprogramType = Integer.parseInt(orderInfo.getMiniProgramType());
        iwxapi.sendReq(req);

        finish();


    }


}
