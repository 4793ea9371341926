/*
 * Base callback set for DownloadTask2 transfers. Subclasses must handle progress, failure,
 * success, resume, prepare and retry, while headers, start, cancel and error-retry default to
 * no-ops and supportsResume defaults to false.
 */
package com.prirara.identification.photo.idphoto;

public abstract class TransferListener {
    public TransferListener(int priority) {
        // The priority argument is ignored, and only a log line is written.
        LogUtils.log("not handle priority any more");
    }
    public TransferListener() {}
    public void onHeaders(DownloadTask2 task, String key, boolean persistent, int contentLength, int appRate) {}
    public void onStart(DownloadTask2 task) {}
    public abstract void onProgress(DownloadTask2 task, int acumulated, int processed);
    public abstract void onFailure(DownloadTask2 task, Throwable t);
    public abstract void onSuccess(DownloadTask2 task);
    public boolean supportsResume() {return false;}
    public abstract void onResumed(DownloadTask2 task, int remaining, int expected);
    public void onCancel(DownloadTask2 task) throws Throwable {};
    public abstract void onPrepared(DownloadTask2 task);
    public abstract void onRetry(DownloadTask2 task, int code, int maxRetries);
    public void onErrorRetry(DownloadTask2 task, Throwable e, int currentTry, int maxRetries){}
}
