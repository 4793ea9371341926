/*
 * Records uncaught exceptions and then ends the process. init must run first: it stores the
 * context and the previous default handler and installs this singleton in its place. On a crash,
 * the throwable is reported to MobclickAgent. handleException then gathers the package version and
 * Build fields, and saveCrashLog writes them with the stack traces to external storage before the
 * process is killed.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = "打印--CrashLogUtil";
    public static CrashHandler INSTANCE = new CrashHandler();
    public Context context;
    public Map<String, String> deviceInfo = new HashMap();
    public DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HH-mm-ss");
    /**
     * Handler that was installed before init; it is called only when handleException declines.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        MobclickAgent.reportError(this.context, e);
        // handleException declines only for a null throwable. Every real crash, or a null one with
        // no previous handler, falls through to the pause and the kill.
        if (!handleException(e) && this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(t, e);
            return;
        }
        try {
            Thread.sleep(3000);
        } catch (InterruptedException e2) {
        }
        MobclickAgent.onKillProcess(this.context);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);
    }

    public void init(Context mContext) {
        this.context = mContext;
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Writes one key=value line per deviceInfo entry followed by the stack traces to
     * tmp/Error/Log, named errorLog_, the formatted time, the epoch milliseconds and .txt. The
     * name is returned even when storage isn't mounted and nothing was written; null means writing
     * threw.
     */
    public final String saveCrashLog(Throwable mThrowable) {
        StringBuffer lSb = new StringBuffer();
        for (Map.Entry<String, String> entry : this.deviceInfo.entrySet()) {
            lSb.append(((String) entry.getKey()) + "=" + ((String) entry.getValue()) + "\n");
        }
        StringWriter stringWriter = new StringWriter();
        PrintWriter writer = new PrintWriter(stringWriter);
        mThrowable.printStackTrace(writer);
        for (Throwable cause = mThrowable.getCause(); cause != null; cause = cause.getCause()) {
            cause.printStackTrace(writer);
        }
        writer.close();
        lSb.append(stringWriter.toString());
        try {
            long current = System.currentTimeMillis();
            String fileName = "errorLog_" + this.dateFormat.format(new Date()) + "_" + current + ".txt";
            if (Environment.getExternalStorageState().equals("mounted")) {
                File dir = new File(Environment.getExternalStorageDirectory(), "tmp/Error/Log");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                FileOutputStream fos = new FileOutputStream(new File(dir, fileName));
                fos.write(lSb.toString().getBytes());
                fos.close();
            }
            return fileName;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the version name, using the text "null" when it is missing, and the version code, then
     * every declared Build field keyed by its name. Fields that are null or can't be read are
     * skipped.
     */
    public void collectDeviceInfo(Context pContext) {
        try {
            PackageInfo pi = pContext.getPackageManager().getPackageInfo(pContext.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                String versionName = pi.versionName == null ? "null" : pi.versionName;
                String versionCode = pi.versionCode + "";
                this.deviceInfo.put("versionName", versionName);
                this.deviceInfo.put("versionCode", versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                this.deviceInfo.put(field.getName(), field.get(null).toString());
            } catch (Exception e2) {
            }
        }
    }

    /**
     * Returns true for any non-null throwable, whether or not the log write succeeded.
     */
    public final boolean handleException(Throwable ex) {
        if (ex == null) {
            return false;
        }
        collectDeviceInfo(this.context);
        saveCrashLog(ex);
        return true;
    }
}
