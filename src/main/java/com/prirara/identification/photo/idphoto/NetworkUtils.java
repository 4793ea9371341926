/*
 * Static helpers for connectivity checks, app version lookup, status bar height, conversion
 * between sp, dp and px, and external storage state. Every connectivity check goes through
 * getActiveNetworkInfo2, and a missing active network counts as no connection. checkNetwork,
 * getVersionCode, getVersionName and dpToPx(float) use AppInitializer.getApplication(), so they
 * need the application to be set up first.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;

public class NetworkUtils {
    /**
     * Shared across checkNetwork calls, so repeated failures update and reshow one Toast instead
     * of making a new one each time.
     */
    public static Toast toast;

    public static NetworkInfo getActiveNetworkInfo2(Context mContext) {
        ConnectivityManager manager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active network, and every caller here checks for null
        // before reading the type or availability.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // Any failure, including a missing package, is printed and reported as version code 0.
        try {
            PackageManager manager = AppInitializer.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppInitializer.getApplication().getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 获取版本名
     *
     * @return 当前应用的版本名
     */
    public static String getVersionName() {
        // Fails the same way as getVersionCode, but returns an empty string instead.
        try {
            PackageManager manager = AppInitializer.getApplication().getPackageManager();
            PackageInfo info = manager.getPackageInfo(AppInitializer.getApplication().getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 网络状态监测，如果当前网络是不可用状态，直接退出当前操作
     */
    public static boolean checkNetwork() {
        // When offline it shows a long toast and returns false, so callers can stop their
        // operation on false.
        if (!isNetworkAvailable(AppInitializer.getApplication())) {
            if (toast == null){
                toast = Toast.makeText(AppInitializer.getApplication(), "网络异常！", Toast.LENGTH_LONG);
            }else {
                toast.setText("网络异常！");
            }
            toast.show();

            return false;

        }else {
            return true;
        }
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        // An empty or null package name is rejected before AppUtils is queried.
        return !TextUtils.isEmpty(packageName) && AppUtils.getAppInfo(packageName) != null;
    }

    /**
     * 判断当前网络是否是移动数据网络。
     *
     * @param context 上下文
     * @return boolean 如果是移动数据网络返回true, 否则返回false
     */
    public static boolean isMobileNetwork(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        // Only the active network's type is compared, so a device whose active network is Wi-Fi
        // returns false here.
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;
    }


    /**
     * 检查网络是否可用
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo2(context);
        if (info != null) {
            // A network that is present but reports itself unavailable still returns false.
            return info.isAvailable();
        }
        return false;
    }

    /**
     * 判断当前网络是否是Wifi。
     *
     * @param context 上下文
     * @return boolean 如果是WIFI返回true，否则返回false
     */
    public static boolean isWifiNetwork(Context context) {
        NetworkInfo networkInfo = getActiveNetworkInfo2(context);
        return networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    ///////////////////////////////////////////////////////////////////////////////////////
    /////////////////////////像素、尺寸转换/获取分辨率相关方法/////////////////////////////////
    ///////////////////////////////////////////////////////////////////////////////////////

    /**
     * sp转化成为px
     *
     * @param context  Context
     * @param spValues float spValue
     * @return float pxValue
     */
    public static float spToPx(Context context, float spValues) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Adds 0.5 and then truncates, which rounds to the nearest pixel, yet the method returns a
        // float. For example, 10sp at scaledDensity 2.75 gives 27.5 + 0.5 = 28.0.
        return (int) (spValues * fontScale + 0.5f);
    }

    /**
     * 像素转sp
     *
     * @param context  Context
     * @param pxValues float pxValue
     * @return int spValue
     */
    public static int pxToSp(Context context, float pxValues) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // Rounds the same way as spToPx. For example, 42px at scaledDensity 3 gives 14 + 0.5,
        // which truncates to 14.
        return (int) (pxValues / fontScale + 0.5f);
    }

    /**
     * dp换成px
     *
     * @param dipValue dp值
     * @return 像素值
     */
    public static float dpToPx(float dipValue) {
        // Uses the application context, so the result follows the application's display density.
        return dpToPx(AppInitializer.getApplication(), dipValue);
    }

    /**
     * dp换成px
     *
     * @param context Context
     * @param dipValue float dp
     * @return float px
     */
    public static float dpToPx(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Unlike spToPx there is no rounding here, so 1.5dp at density 2.75 gives 4.125.
        return (dipValue * scale);
    }

    /**
     * 判断当期手机外接存储是否可用，不存在也会返回false
     *
     * @return boolean 手机存储可用时返回true
     */
    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // Only MEDIA_MOUNTED counts, so a read-only mount or a removed card returns false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
}
