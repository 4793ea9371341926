package com.prirara.identification.photo.idphoto;

/**
 * 一个下载任务：地址、保存路径和调用方的标记（tag）。由 DownloadTaskBuilder 创建，交给 DownloadQueue 执行。
 */
public class DownloadTask2 {

    private final String url;
    private String path;
    private Object tag;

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
