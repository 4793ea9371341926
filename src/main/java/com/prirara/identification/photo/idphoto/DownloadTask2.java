/*
 * Settings are made through chained setters before start. start blocks the calling thread until
 * the download and all its callbacks have finished.
 */
package com.prirara.identification.photo.idphoto;

/**
 * 一个下载任务：地址、保存路径和调用方的标记（tag）。由 DownloadTaskBuilder 创建，交给 DownloadQueue 执行，
 * 或者 setListener 后 start 单独执行（同一个 DownloadQueue，只含这一个任务）。
 */
public class DownloadTask2 {

    private final String url;
    private String path;
    private Object tag;
    private TransferListener listener;

    /**
     * Package-private, so tasks are created through DownloadTaskBuilder.create.
     */
    DownloadTask2(String url) {
        this.url = url;
    }

    public DownloadTask2 setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask2 setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /**
     * Must be set before start, because the queue calls every callback on this listener.
     */
    public DownloadTask2 setListener(TransferListener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        new DownloadQueue(listener).downloadSequentially(java.util.Collections.singletonList(this)).start();
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public Object getTag() {
        return tag;
    }
}
