package com.prirara.identification.photo.idphoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 一个下载：把 url 的内容写到 path。start 在调用线程上下载，调用方已在 io 线程里（Observable.create）。
 */
public class DownloadTask {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private String path;
    private DownloadListener listener;

    DownloadTask(String url) {
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public void start() {
        try {
            Request request = new Request.Builder().url(url).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " " + url);
                }
                int total = (int) body.contentLength();
                listener.pending(this, total, 0);
                File file = new File(path);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                long begin = System.currentTimeMillis();
                int written = 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        written += n;
                    }
                }
                long millis = Math.max(1, System.currentTimeMillis() - begin);
                listener.progress(this, (int) (written * 1000L / millis), 100);
            }
        } catch (Exception e) {
            listener.error(this, e);
            return;
        }
        listener.completed(this);
    }
}
