package com.prirara.identification.photo.idphoto;

/**
 * DownloadTask 的回调：pending 开始前，progress 写入中，completed 文件已写好，error 失败。
 * warn 与 paused 报告同一路径已在下载、任务被暂停，这里的下载不会出现这两种情况。
 */
public abstract class DownloadListener {
    public abstract void pending(DownloadTask task, int totalSize, int currentOffset);

    public abstract void progress(DownloadTask task, int bytesPerSecond, int progressPercent);

    public abstract void completed(DownloadTask task);

    public abstract void paused(DownloadTask task, int totalSize, int totalOffset);

    public abstract void error(DownloadTask task, Throwable e);

    public abstract void warn(DownloadTask task);
}
