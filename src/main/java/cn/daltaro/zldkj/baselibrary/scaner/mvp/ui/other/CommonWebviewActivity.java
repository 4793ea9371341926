/*
 * Shows one web page in an AgentWeb-hosted WebView, with the URL and title read from the launching
 * intent's extras, which setParms builds. initToolbar reads those extras and binds the views, and
 * initEventAndData relies on it having already set flContainerWebView and link before it creates
 * the web view. When the page asks for a file, FileChooserClient stores the WebView's callback in
 * mUploadCallbackAboveL or mUploadMessage. It then opens either the system picker, answered in
 * onActivityResult, or the in-app album once the presenter has granted storage permission. Each
 * completion path sends the callback a Uri or null and clears the field.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.ui.other;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;
import cn.daltaro.zldkj.baselibrary.scaner.core.event.other.ShowCustomServiceEvent;

import com.just.agentweb.AgentWeb;
import com.prirara.identification.photo.idphoto.AppConfigHelper;
import com.prirara.identification.photo.idphoto.ClickListener;
import com.prirara.identification.photo.idphoto.EventBusHelper;
import com.prirara.identification.photo.idphoto.FileUtils;
import com.prirara.identification.photo.idphoto.IdPhotoContract;
import com.prirara.identification.photo.idphoto.Interceptor2;
import com.prirara.identification.photo.idphoto.PhotoPermissionPresenter;
import com.prirara.identification.photo.idphoto.R;
import com.prirara.identification.photo.idphoto.StatusBarUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.Locale;

public class CommonWebviewActivity extends BaseActivity<PhotoPermissionPresenter> implements IdPhotoContract.PermissionView {

    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarLeftClose;
    public TextView tvNavigationBarCenter;
    public FrameLayout flContainerWebView;

    public static final String KEY_LINK = "key_link";
    public static final String KEY_TITLE = "key_title";
    private String link;
    private String title;
    private AgentWeb mAgentWeb;
    /**
     * Set to false for exactly one download callback after a non-http URL has been handed to
     * another app, so that callback does not start downloadApk; the download listener resets it to
     * true.
     */
    private boolean mIsDownload = true;

    /**
     * Array-form callback from onShowFileChooser. Together with mUploadMessage (the single-Uri
     * form), at most one pending callback of each kind is held, and every result path answers it
     * and nulls it.
     */
    private ValueCallback<Uri[]> mUploadCallbackAboveL;
    private ValueCallback<Uri> mUploadMessage;
    private static final int FILE_SELECT_CODE = 0;
    /**
     * 1 selects the system ACTION_GET_CONTENT picker; any other value goes through
     * checkStoragePermission and then the album. The page changes it through
     * JsBridge.setSelectFileMode.
     */
    private int selectFileMode = 1;
    private LinearLayout ll_service;

    /**
     * Builds the extras that getBundleData reads back; attach the returned bundle to the Intent
     * that starts this activity.
     */
    public static Bundle setParms(String link, String title) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_LINK, link);
        bundle.putString(KEY_TITLE, title);
        return bundle;
    }

    /**
     * Precondition: the intent must carry extras from setParms. getExtras returns null when there
     * are none, and bundle.get would then throw.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        title = (String) bundle.get(KEY_TITLE);
        link = (String) bundle.get(KEY_LINK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acty_common_webview;
    }

    @Override
    public void initEventAndData() {

        // Album is configured before openAlbum can call Album.image, with Interceptor2 as the
        // loader and the device locale for its UI text.
        Album.initialize(AlbumConfig.newBuilder(getApplicationContext())
                .setAlbumLoader(new Interceptor2())
                .setLocale(Locale.getDefault()).build());

        // The -1, -1 layout params are MATCH_PARENT in both dimensions, so the web view fills
        // flContainerWebView. The error layout's error_reload_tv view acts as the reload control,
        // and go(link) starts loading immediately.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(flContainerWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.translucent), 0)
                .setMainFrameErrorView(R.layout.layout_webview_error, R.id.error_reload_tv)
                .createAgentWeb()
                .ready()
                .go(link);

        WebView webView = mAgentWeb.getWebCreator().getWebView();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Registers JsBridge as a global object named "android", so page scripts can call
        // android.setSelectFileMode(n). This requires JavaScript to be enabled on the line above.
        webView.addJavascriptInterface(new JsBridge(), "android");
        // 使页面支持缩放
        settings.setSupportZoom(true);
        // 设置内置的缩放控件，若为false，则该WebView不可缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Wide viewport with overview mode scales a wide page down to the screen width on first
        // load.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置是否支持访问本地文件
        settings.setAllowFileAccess(true);
        // 设置是否允许file域加载
        settings.setAllowFileAccessFromFileURLs(false);
        // 设置是否允许URL域访问
        settings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL not starting with "http" (which also excludes https), such as "tel:123"
                // or an app's custom scheme, is offered to the system as ACTION_VIEW. Returning
                // true keeps the WebView from loading it, while http and https URLs return false
                // and load in place.
                if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(intent);
                        // The same navigation may also raise a download callback; this flag makes
                        // the listener skip that one callback.
                        mIsDownload = false;
                    } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        e.printStackTrace();
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        webView.setWebChromeClient(new FileChooserClient());
        // Only passes the URL to the presenter while mIsDownload is true, but always resets the
        // flag, so each skip covers a single callback.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mIsDownload) {
                mPresenter.downloadApk(url);
            }
            mIsDownload = true;
        });
    }

    public class FileChooserClient extends WebChromeClient {
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            mUploadCallbackAboveL = filePathCallback;
            if (selectFileMode == 1) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_SELECT_CODE);
            } else {
                mPresenter.checkStoragePermission();
            }
            return true;
        }

        public void openFileChooserWithType(ValueCallback valueCallback, String acceptType) {
            mUploadMessage = valueCallback;
            if (selectFileMode == 1) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                startActivityForResult(Intent.createChooser(intent, "File Browser"), FILE_SELECT_CODE);
            } else {
                mPresenter.checkStoragePermission();
            }
        }

        /**
         * Like openFileChooserWithType, but the system picker is limited to images.
         */
        public void openFileChooserImage(ValueCallback<Uri> uploadMsg) {
            mUploadMessage = uploadMsg;
            if (selectFileMode == 1) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_SELECT_CODE);
            } else {
                mPresenter.checkStoragePermission();
            }
        }

        /**
         * acceptType and capture are ignored; this always opens an image-only picker or the album.
         */
        public void openFileChooserImageAccept(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            mUploadMessage = uploadMsg;
            if (selectFileMode == 1) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "File Chooser"), FILE_SELECT_CODE);
            } else {
                mPresenter.checkStoragePermission();
            }
        }
    }

    // Lets the page pick between the system file chooser (1) and the in-app album
    public class JsBridge {
        @JavascriptInterface
        public void setSelectFileMode(int mode) {
            selectFileMode = mode;
        }
    }

    @Override
    public void initToolbar() {
        getBundleData();
        StatusBarUtils.setStatusBarColor(this, getWindow(), R.color.white, R.color.white);
        ivNavigationBarLeft = (ImageView) findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarLeftClose = (TextView) findViewById(R.id.tv_navigation_bar_left_close);
        tvNavigationBarCenter = (TextView) findViewById(R.id.tv_navigation_bar_center);
        flContainerWebView = (FrameLayout) findViewById(R.id.fl_container_web_view);
        // title comes from getBundleData above, so that call must stay before this line and before
        // the title check further down.
        tvNavigationBarCenter.setText(title);
        tvNavigationBarLeftClose.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        ivNavigationBarLeft.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                onBack();
            }
        });
        // Only the page titled 帮助中心 gets the service entry. Its visibility follows
        // AppConfigHelper.isServiceEnabled(3).
        if (title.equals("帮助中心")) {
            ll_service = findViewById(R.id.ll_service);
            ll_service.setVisibility(AppConfigHelper.isServiceEnabled(3) ? View.VISIBLE : View.GONE);
            ll_service.setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View v) {
                    // Posts the event with this activity and the show text from service config 3;
                    // whatever subscribes to it presents the service UI.
                    EventBusHelper.getInstance().post(new ShowCustomServiceEvent(CommonWebviewActivity.this,
                            AppConfigHelper.getServiceConfig(3).getShow_text()));
                }
            });
        }

    }

    @Override
    public void inject() {
        // Creates the presenter only if none is set yet, so repeated calls keep the same instance.
        if (mPresenter == null) {
            mPresenter = new PhotoPermissionPresenter();
        }
    }

    /**
     * AgentWeb.back() returns true when it moved back in the page history. In that case the close
     * text is shown so the user can leave in one tap; otherwise there is no history and the
     * activity finishes.
     */
    private void onBack() {
        if (mAgentWeb.back()) {
            tvNavigationBarLeftClose.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        // Pauses the web view alongside the activity; onResume mirrors this.
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to AgentWeb first (for example, back steps back through history), and only
        // reach the default handling if AgentWeb does not consume them.
        return mAgentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Any non-OK result, such as the user backing out of the picker, answers whichever
        // callbacks are pending with null so the page's file input is released. This check runs
        // before requestCode is looked at.
        if (resultCode != RESULT_OK) {
            if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }

            if (mUploadCallbackAboveL != null) {
                mUploadCallbackAboveL.onReceiveValue(null);
                mUploadCallbackAboveL = null;
            }
            return;
        }
        if (requestCode == FILE_SELECT_CODE) {
            // On API 21 and above, the chosen Uri is wrapped in a one-element array for the
            // onShowFileChooser callback; older versions use the single-Uri callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Uri[] results = new Uri[]{result.getData()};
                mUploadCallbackAboveL.onReceiveValue(results);
            } else {
                Uri result2 = result.getData();
                mUploadMessage.onReceiveValue(result2);
            }
        }
    }

    private void openAlbum() {
        Album.image(CommonWebviewActivity.this)
                .multipleChoice()
                .camera(false)
                .columnCount(4)
                .selectCount(1)
                .onResult(list -> {
                    // An empty or null selection is treated like a cancel: both callbacks get null
                    // and are cleared.
                    if (list == null || list.size() == 0) {
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                        return;
                    }

                    String filePath;
                    filePath = ((AlbumFile) list.get(0)).getPath();
                    // A path that no longer exists on disk shows a toast and answers null, rather
                    // than handing the page a dead Uri.
                    if (!FileUtils.isFileExists(filePath)) {
                        com.blankj.utilcode.util.ToastUtils.showShort("图片异常");
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                        return;
                    }
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Uri[] results = new Uri[]{Uri.fromFile(new File(filePath))};
                        mUploadCallbackAboveL.onReceiveValue(results);
                    } else {
                        Uri result = Uri.fromFile(new File(filePath));
                        mUploadMessage.onReceiveValue(result);
                    }

                })
                .onCancel(new Action<String>() {
                    @Override
                    public void onAction(@NonNull String result) {
                        if (mUploadMessage != null) {
                            mUploadMessage.onReceiveValue(null);
                            mUploadMessage = null;
                        }
                        if (mUploadCallbackAboveL != null) {
                            mUploadCallbackAboveL.onReceiveValue(null);
                            mUploadCallbackAboveL = null;
                        }
                    }
                }).start();
    }

    @Override
    public void showRegisterReadWritePermissionsFail() {
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(null);
            mUploadCallbackAboveL = null;
        }
    }

    @Override
    public FragmentActivity getViewContext() {
        return mActivity;
    }

    @Override
    public void showRegisterReadWritePermissionsSuccess() {
        // Storage permission granted: the upload request that triggered checkStoragePermission
        // continues in the album.
        openAlbum();
    }

    @Override
    public void showRegisterCameraPermissionsSuccess() {
        openAlbum();
    }
}
