/*
 * Eagerly created singleton that returns a new, unconfigured task each time create is called.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

/**
 * 下载任务的入口：setup 记下应用上下文，getInstance().create(url) 建一个任务。
 */
public class DownloadTaskBuilder {

    private static final DownloadTaskBuilder INSTANCE = new DownloadTaskBuilder();
    private static Context appContext;

    public static void setup(Context context) {
        // Stores the application context, so the static field keeps no activity alive.
        appContext = context.getApplicationContext();
    }

    public static DownloadTaskBuilder getInstance() {
        return INSTANCE;
    }

    public DownloadTask2 create(String url) {
        return new DownloadTask2(url);
    }
}
