/*
 * Shows an external payment page in a WebView, then confirms the order's payment status through
 * WxPayPresenter. The launching intent carries the page link, the order number and a Referer
 * value, packed by buildArguments and read back by getBundleData. The page is loaded with that
 * Referer header. Two seconds after loading starts, a non-cancelable confirm dialog appears, and
 * its buttons send queryOrder calls tagged with a type constant. Each result comes back to
 * showOrderResult, which either records that the order is paid or shows the outcome and closes the
 * screen. The paid flag is shared by onResume, the dialog buttons and the result handler.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.my.pay;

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

import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.ConfirmDialog;
import com.prirara.identification.photo.idphoto.R;

import java.util.HashMap;
import java.util.Map;

public class WxH5PayConfirmActivity extends BaseActivity<WxPayPresenter> implements WxPayContract.OrderView {
    /**
     * These extra keys are used by both buildArguments and getBundleData; renaming one side alone
     * leaves the fields null.
     */
    public static final String KEY_ORDER_NO = "key_order_no";
    public static final String KEY_LINK = "key_link";
    public static final String KEY_WX_REFERER = "key_wx_referer";

    public String orderNo;
    public String link;
    public String wxReferer;

    public ImageView backButton;
    public TextView titleView;
    public WebView webView;
    public ConfirmDialog loadingDialog;
    /**
     * Only a TYPE_QUERY result with pay status 2 sets this. Once it is true, onResume stops
     * querying and the dialog buttons finish without another lookup.
     */
    public boolean paid = false;
    /**
     * Bound to the looper of the creating thread; it runs the delayed dialog and the delayed order
     * check, and its pending posts are dropped in onDestroy.
     */
    public Handler handler = new Handler();

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_pay_confirm;
    }

    @Override
    public void initToolbar() {
        // Fills orderNo, link and wxReferer from the extras; they must be read before
        // initEventAndData checks them.
        getBundleData();
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new WxPayPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // All three extras are required. If any is null or empty, only a toast is shown and the
        // WebView is never loaded, so no payment dialog appears either.
        if (TextUtils.isEmpty(orderNo) || TextUtils.isEmpty(link) || TextUtils.isEmpty(wxReferer)) {
            showToast("订单数据异常");
            return;
        }
        initViews();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back from an external app triggers onResume, so each return re-checks the order
        // silently until a TYPE_QUERY result marks it paid.
        if (!paid) {
            mPresenter.queryOrder(orderNo, WxPayPresenter.TYPE_QUERY);
        }
    }

    @Override
    public void onDestroy() {
        // Drops the pending dialog and order-check posts so they cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void showOrderResult(CallbackGetOrderDetailBean callbackGetOrderDetailBean, int type) {
        // TYPE_QUERY only updates the flag and leaves the screen open. The other types end the
        // screen; for example, TYPE_CLOSE with any status other than 2 shows the failure toast and
        // then finishes.
        if (type == WxPayPresenter.TYPE_QUERY) {
            if (callbackGetOrderDetailBean.getPay_status() == 2) {
                paid = true;
            }
        } else if (type == WxPayPresenter.TYPE_CANCEL) {
            // A cancel lookup finishes without a toast, whatever the status.
            finish();
        } else if (type == WxPayPresenter.TYPE_PAY_RESULT || type == WxPayPresenter.TYPE_CLOSE) {
            if (callbackGetOrderDetailBean.getPay_status() == 2) {
                showToast("支付成功");
            } else {
                showToast("支付失败/取消");
            }
            finish();
        }
    }

    public final void initViews() {
        backButton = findViewById(R.id.iv_back);
        titleView = findViewById(R.id.tv_title);
        webView = findViewById(R.id.webView);

        initWebView();

        backButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        titleView.setText("微信支付");

        Map<String, String> header = new HashMap<>();
        // The page is requested with this Referer header, taken unchanged from the extras.
        header.put("Referer", wxReferer);

        webView.loadUrl(link, header);
        // After 2000 ms the confirm dialog is shown, whether or not the page has finished loading.
        handler.postDelayed(()->{
            startPayDialog();
        },2000);
    }

    public void initWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setAllowFileAccess(true);
        // File URLs may not read other files or cross-origin content, while general file access
        // stays enabled.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http schemes are handed to an external app
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Returns true even when no app can open the URL, so the WebView never tries
                    // to load a non-http scheme itself.
                    return true;
                }
                // Both http and https URLs match startsWith("http") and stay in the WebView.
                return false;
            }
        });

        webView.setWebChromeClient(new WebChromeClient());
    }

    public final void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, for instance from buildArguments, because the
        // bundle is used without a null check.
        orderNo = bundle.getString(KEY_ORDER_NO);
        link = bundle.getString(KEY_LINK);
        wxReferer = bundle.getString(KEY_WX_REFERER);
    }

    public static Bundle buildArguments(String link, String orderNo, String wxReferer) {
        Bundle args = new Bundle();
        args.putString(KEY_LINK, link);
        args.putString(KEY_ORDER_NO, orderNo);
        args.putString(KEY_WX_REFERER, wxReferer);
        return args;
    }


    private void startPayDialog() {
        showPayDialog();
    }

    public final void showPayDialog() {
        // The dialog is created once and then reused; the listener is replaced on every call.
        if (loadingDialog == null) {
            loadingDialog = new ConfirmDialog(mActivity);
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setOnDialogClickListener(new ConfirmDialog.DialogClickListener() {
            @Override
            public void onRightClick() {
                loadingDialog.dismiss();
                // When unpaid, a blocking progress message shows for 4000 ms before checkOrder
                // asks for a TYPE_PAY_RESULT lookup.
                if (!paid) {
                    showLoadingCustomMsgDialogOfNoCancelable("正在检查订单...");
                    handler.postDelayed(() -> {
                        checkOrder();
                    }, 4000);
                } else {
                    showToast("支付成功");
                    finish();
                }
            }

            @Override
            public void onLeftClick() {
                loadingDialog.dismiss();
                if (!paid) {
                    // The cancel lookup still goes to the server, and showOrderResult finishes the
                    // screen when the result returns.
                    mPresenter.queryOrder(orderNo, WxPayPresenter.TYPE_CANCEL);
                } else {
                    finish();
                }
            }

            @Override
            public void onCloseClick() {
                // The dialog is not dismissed here; the TYPE_CLOSE result closes the screen
                // instead.
                if (!paid) {
                    mPresenter.queryOrder(orderNo, WxPayPresenter.TYPE_CLOSE);
                } else {
                    finish();
                }
            }

            private void checkOrder() {
                // Removes the progress message before the presenter shows its own loading dialog
                // for this lookup.
                dismissLoadingCustomMsgDialogOfNoCancelable();
                mPresenter.queryOrder(orderNo, WxPayPresenter.TYPE_PAY_RESULT);
            }
        });
        loadingDialog.show();
    }
}
