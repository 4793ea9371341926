package com.prirara.identification.photo.idphoto;

import android.content.Context;

/**
 * 下载入口：setup 记下应用上下文，getImpl().create(url) 建一个下载任务。
 */
public class DownloadManager {

    private static final DownloadManager INSTANCE = new DownloadManager();
    private static Context appContext;

    public static void setup(Context context) {
        appContext = context.getApplicationContext();
    }

    public static DownloadManager getImpl() {
        return INSTANCE;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(url);
    }
}
