/*
 * Application entry point that sets up the process-wide pieces before any activity runs.
 * attachBaseContext runs MultiDexHelper first, then onCreate publishes the static instance, sends
 * RxJava errors to the analytics error report, and pre-initializes the analytics SDK. Full SDK
 * setup through initSdk happens here only if the stored privacy-consent flag is true. The
 * registered lifecycle callbacks share activityCount, isInBackground, appState and the two
 * timestamps, which shouldShowSplash reads to decide whether a return from background needs the
 * splash page. The memory callbacks shrink Glide's caches.
 */
package com.prirara.identification.photo.idphoto.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.AppInitializer;
import com.prirara.identification.photo.idphoto.ChannelUtils;
import com.prirara.identification.photo.idphoto.MultiDexHelper;
import com.prirara.identification.photo.idphoto.SpUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 应用入口
 */
public class App extends Application {
    /**
     * Set in onCreate and read by getInstance, reportError and initSdk. It stays null until
     * onCreate runs, so those calls need the application to have been created first.
     */
    public static App instance;
    public static boolean defaultFlag = true;

    /**
     * Wall-clock milliseconds from the lifecycle callbacks. startTime is taken when an activity
     * starts after a stay in background, and stopTime when the last started activity stops.
     */
    public long startTime;
    public long stopTime;

    /**
     * Holds one of the STATE_ constants. STATE_STARTED holds only from a return from background
     * until the next activity start or stop resets it.
     */
    public int appState = 0;
    public static final int STATE_NONE = 0;
    public static final int STATE_STARTED = 1;
    public static final int STATE_STOPPED = 2;

    /**
     * Started activities not yet stopped. When this drops to zero, the app is marked as in
     * background.
     */
    public int activityCount = 0;
    public boolean isInBackground = false;
    public boolean flag;

    static {
        // 固定使用非夜间模式
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    public static synchronized App getInstance() {
        return App.instance;
    }

    /**
     * Declared to throw Exception so it fits the RxJava handler lambda, whose accept method may
     * throw.
     */
    public static void reportError(Throwable e) throws Exception {
        MobclickAgent.reportError(App.instance, e);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Runs right after the base context is attached, which is before onCreate and before any
        // other app code in this process.
        super.attachBaseContext(base);
        MultiDexHelper.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that reportError and initSdk, which read App.instance, get a non-null
        // context.
        App.instance = this;
        setupRxErrorHandler();
        
        // 预初始化 Umeng SDK（不上传数据）
        UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", ChannelUtils.getChannel(this));

        // 用户已同意隐私协议时，直接初始化
        boolean isAgreePrivacy = (boolean) SpUtil.getPreference("is_agree_privacy", false);
        // The preference defaults to false. On a launch with no stored consent, only the
        // pre-initialization above runs and initSdk is not called here.
        if (isAgreePrivacy) {
            initSdk();
        }

        registerActivityLifecycleCallbacks(activityCallbacks);
        configureWebView();
    }

    public final void setupRxErrorHandler() {
        // Installs a global RxJava error handler, so every error that reaches it is passed to
        // reportError.
        RxJavaPlugins.setErrorHandler(_error -> reportError(_error));
    }

    /**
     * 从后台回到前台，且在后台停留超过 7 秒
     *
     * @return 是否显示开屏页
     */
    public boolean shouldShowSplash() {
        // Example: stopTime 10000 and startTime 18000 differ by 8000, which is over 7000, so this
        // returns true. A gap of exactly 7000 returns false because the comparison is strict.
        return appState == STATE_STARTED && (startTime - stopTime) > 7 * 1000;
    }

    public Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // At launch isInBackground is still false, so the first start only sets STATE_NONE. A
            // start after the count had reached zero records startTime and sets STATE_STARTED.
            activityCount++;
            if (!isInBackground) {
                appState = STATE_NONE;
            } else {
                isInBackground = false;
                appState = STATE_STARTED;
                startTime = System.currentTimeMillis();
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // Moving between activities normally starts the new one before stopping the old one,
            // so the count goes 1, 2, 1 and never reaches zero. Only leaving every activity marks
            // the app as backgrounded.
            activityCount--;
            if (activityCount == 0) {
                appState = STATE_STOPPED;
                stopTime = System.currentTimeMillis();
                isInBackground = true;
            } else {
                appState = STATE_NONE;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    public void releaseResources() {
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // At the UI-hidden level the whole Glide memory cache is cleared. Every level, including
        // that one, is then passed to Glide's own trimMemory.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    /**
     * 解决WebView报错问题
     * <p>Android 9.0 给WebView增加了Directory Suffix</p>
     * <p>此问题在一些多进程应用中被发现，如果多进程应用使用系统WebView，在每次WebView创建之前，可在任一进程中调用WebView.setDataDirectorySuffix方法来解决这个问题</p>
     */
    public void configureWebView() {
        // Application.getProcessName and setDataDirectorySuffix both need API 28, so older
        // versions skip this method.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return;
        String processName = Application.getProcessName();
        String packageName = getPackageName();
        // Only a process whose name differs from the package name gets a suffix, and that suffix
        // is the process name; the main process keeps the default directory. The suffix must be
        // set before the process creates a WebView, which calling this from onCreate ensures.
        if (!packageName.equals(processName)) WebView.setDataDirectorySuffix(processName);
    }

    /**
     * 初始化其他 SDK，先调用 {@link #initUmengSdk()}
     */
    public void initSdk() {
        // Analytics and share setup run first. AppInitializer then gets instance, which is only
        // set once onCreate has run.
        initUmengSdk();
        AppInitializer.setApplication(instance);
    }

    /**
     * 初始化广告 SDK（广告 SDK 不可得，这里没有可初始化的广告）
     */
    public void initAd() {
    }

    /**
     * 初始化 Umeng SDK 及分享平台配置
     */
    public final void initUmengSdk() {
        // Completes the preInit from onCreate with the same key and channel, registered as a phone
        // device.
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", ChannelUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, "");

        //分享
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        // The file-provider authority is the package name plus ".fileprovider"; for example,
        // package com.example gives com.example.fileprovider.
        PlatformConfig.setWXFileProvider(getPackageName()+".fileprovider");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

        // 友盟页面统计
        UMConfigure.setLogEnabled(true);
        // Page views are collected automatically instead of through manual page start and end
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
