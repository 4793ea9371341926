/*
 * Tasks are collected first, then start runs them in list order. Each task gets autoRetryTimes
 * extra attempts, and a failed task does not stop the next one. Every queue shares one
 * OkHttpClient, so connections are pooled across downloads.
 */
package com.prirara.identification.photo.idphoto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 按顺序执行一组下载任务，结果经 TransferListener 回报：onProgress（未关闭时）、onSuccess、
 * onPrepared（文件已写好，可读 task.getPath()），失败重试用尽后 onFailure。
 * start 在调用线程上依次下载，调用方已在 io 线程里（Observable.create）。
 */
public class DownloadQueue {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final TransferListener listener;
    private final List<DownloadTask2> tasks = new ArrayList<>();
    /**
     * On by default; when on, onProgress fires once per task, after the whole file is written,
     * with both counts equal to the file length.
     */
    private boolean progressCallbacks = true;
    private int autoRetryTimes;

    public DownloadQueue(TransferListener listener) {
        this.listener = listener;
    }

    public DownloadQueue disableProgressCallbacks() {
        progressCallbacks = false;
        return this;
    }

    public DownloadQueue setAutoRetryTimes(int autoRetryTimes) {
        this.autoRetryTimes = autoRetryTimes;
        return this;
    }

    public DownloadQueue downloadSequentially(List<DownloadTask2> list) {
        tasks.addAll(list);
        return this;
    }

    public void start() {
        for (DownloadTask2 task : tasks) {
            IOException failure = null;
            // autoRetryTimes 2 gives attempts 0, 1 and 2, with onRetry(task,1,2) and
            // onRetry(task,2,2) before the last two; 0 means a single try.
            for (int attempt = 0; attempt <= autoRetryTimes; attempt++) {
                if (attempt > 0) {
                    listener.onRetry(task, attempt, autoRetryTimes);
                }
                try {
                    long length = download(task);
                    if (progressCallbacks) {
                        listener.onProgress(task, (int) length, (int) length);
                    }
                    // Cleared so that a failed earlier attempt is not reported once a later
                    // attempt succeeds.
                    failure = null;
                    break;
                } catch (IOException e) {
                    failure = e;
                }
            }
            if (failure != null) {
                listener.onFailure(task, failure);
            } else {
                // onSuccess comes before onPrepared, and both come after the file is on disk.
                listener.onSuccess(task);
                listener.onPrepared(task);
            }
        }
    }

    private static long download(DownloadTask2 task) throws IOException {
        Request request = new Request.Builder().url(task.getUrl()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            // A non-2xx reply becomes an IOException, so it is retried like a network error.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + task.getUrl());
            }
            // The whole body is read into memory before the file is touched, so a transfer cut off
            // mid-body throws before anything is written.
            byte[] bytes = response.body().bytes();
            // getPath must be non-null: new File(null) throws NullPointerException, which is not
            // retried.
            File file = new File(task.getPath());
            File dir = file.getParentFile();
            if (dir != null && !dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            java.nio.file.Files.write(file.toPath(), bytes);
            return bytes.length;
        }
    }
}
