/*
 * Holds the process Application in a static field and sets up third-party libraries against it.
 * getApplication and attachContext both go through setApplication, which decides which Application
 * to keep and then runs initLibraries. When no Application is at hand, getApplicationViaReflection
 * asks the framework's current ActivityThread for it. initLibraries registers URL domains for the
 * Retrofit URL manager; for packages other than one fixed name it also starts the database manager
 * and the image detector, and builds the upload client that initApiClient stores in apiClient.
 */
package com.prirara.identification.photo.idphoto;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import cn.daltaro.zldkj.baselibrary.scaner.core.db.greendao.GreenDaoManager;

import com.blankj.utilcode.util.Utils;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.pqpo.smartcropperlib.SmartCropper;

public class AppInitializer {

    public AppInitializer() {
        // Only static members are meant to be used, so construction always fails.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    public static ApiClient   apiClient;


    /**
     * 获取ApplicationContext
     *
     */
    public static Application getApplication() {
        // The cached value wins; otherwise the reflective lookup is passed through setApplication,
        // which also runs initLibraries on it.
        if (application != null) return application;
        Application app = getApplicationViaReflection();
        AppInitializer.setApplication(app);
        return app;
    }

    /**
     * Keeps the first Application it sees and replaces it only with a non-null one of a different
     * class; a null argument with nothing stored falls back to reflection, which throws if the
     * framework has none. Every call ends in initLibraries, so the libraries are initialised again
     * on each call even when the stored value is unchanged.
     */
    public static void setApplication(Application app) {
        if (application == null) {
            if (app == null) {
                application = getApplicationViaReflection();
            } else {
                application = app;
            }
        } else {
            if (app != null) {
                if (app.getClass() != application.getClass()) {
                    application = app;
                }
            }
        }
        AppInitializer.initLibraries(app != null ? app : application);
    }

    public static void attachContext(Context paramContext) {
        if (paramContext == null) {
            AppInitializer.setApplication(AppInitializer.getApplicationViaReflection());
        } else {
            AppInitializer.setApplication((Application) paramContext.getApplicationContext());
        }
    }

    /**
     * 初始化第三方库
     */
    public static void initLibraries(Application pApp) {
        Utils.init(pApp);
        Album.initialize(AlbumConfig.newBuilder(pApp).setAlbumLoader(new Interceptor2()).setLocale(Locale.getDefault())
                .build());
        // Requests tagged with the "id_photo" domain key go to this base URL; the setting
        // "idphoto.api.url" points it at another server ("idphoto.tx.url" does so for "tx_token").
        RetrofitUrlManager.getInstance()
                .putDomain("id_photo", System.getProperty("idphoto.api.url", "https://api.photo-service.example/"));
        // The package name gates this block: the app with exactly this package gets only the
        // utilities, the album and the id_photo domain, while any other package also gets the
        // domains below, the database manager, the cropper's image detector and a new apiClient.
        if (!pApp.getPackageName().equals("com.example.identification.photo")) {
            GreenDaoManager.getInstance();
            RetrofitUrlManager.getInstance()
                    .putDomain("baidu", "https://aip.baidubce.com/");
            RetrofitUrlManager.getInstance()
                    .putDomain("baidu_trans", "https://fanyi-api.baidu.com/");

            RetrofitUrlManager.getInstance()
                    .putDomain("tx_token", System.getProperty("idphoto.tx.url", "https://yzf.qq.com/xv/"));
            SmartCropper.buildImageDetector(pApp);
            AppInitializer.initApiClient(pApp);
        }
    }

    public static String appChannel = "";

    /**
     * 设置渠道号
     */
    public static void setAppChannel(String pAppcName) {
        appChannel = pAppcName;
    }

    public static String getAppChannel() {
        return appChannel;
    }


    /**
     * 初始化请求框架
     * @param context 上下文
     */
    public static void initApiClient(Context context) {

        Logger logger = new Logger() {
            @Override
            public void debug(String s, Object... objects) {

            }
            @Override
            public void error(Throwable throwable, String s, Object... objects) {

            }
            @Override
            public void info(String s, Object... objects) {
            }
            @Override
            public void warn(String s, Object... objects) {
            }
            @Override
            public boolean isLoggable() {
                return true;
            }
        };
        // Uploads run one at a time with one retry and a 120-second timeout; the logger and
        // listener above have empty bodies for every event, though isLoggable reports true.
        ClientBuilder client = new ClientBuilder.Builder(context)
                .logger(logger)
                .maxRunningTasks(1)
                .maxRetryCount(1)
                .progressInterval(100)
                .timeoutSeconds(120)
                .listener(new UploadListener() {
                    @Override
                    public void onTaskFinished(Task qk, boolean paramBoolean) {

                    }

                    @Override
                    public void onTaskAdded(Task qk) {

                    }

                    @Override
                    public void onAllTasksFinished() {

                    }
                }, true)
                .build();

        // Each call replaces the static client with a newly built one.
        apiClient = new ApiClient(client);
    }

    public static Application getApplicationViaReflection() {
        // Reflective calls into the framework's ActivityThread. A null Application, or any of the
        // four caught reflective failures after its stack trace is printed, ends in the same
        // NullPointerException; other runtime exceptions, such as a failed cast, pass through.
        try {
            Class<?> atClass = Class.forName("android.app.ActivityThread");
            Object at = atClass.getMethod("currentActivityThread").invoke(null);
            Object app = atClass.getMethod("getApplication").invoke(at);
            if (app == null) {
                throw new NullPointerException("u should init first");
            }
            return (Application) app;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

}
