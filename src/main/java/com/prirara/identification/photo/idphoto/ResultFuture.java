/*
 * Wraps a Future together with a cancel flag and an optional CancelState. getResult blocks and
 * turns failures into ClientException or ServiceException, while cancel sets the flag and cancels
 * the callback's task.
 */
package com.prirara.identification.photo.idphoto;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Future 的简单包装，用于取消任务管理。
 */
public class ResultFuture<T extends ImageDecoderBase> {

    public Future<T> future;
    public CancelState callback;
    /**
     * This is volatile so that a cancel made on one thread is seen by isCancelled on another.
     */
    public volatile boolean cancelled;

    public static ResultFuture wrap(Future future, CancelState callback) {
        ResultFuture r = new ResultFuture();
        r.future = future;
        r.callback = callback;
        return r;
    }

    public boolean isDone() {
        return future.isDone();
    }

    public void waitForCompletion() {
        try {

            // Blocks until the task is done; any failure, including interruption, is swallowed.
            future.get();
        } catch (Exception e) {
            // ignore
        }
    }

    public T getResult() throws ClientException, ServiceException {
        try {
            return (T) future.get();
        } catch (InterruptedException e) {
            throw new ClientException(" InterruptedException and message : " + e.getMessage(), e);
        } catch (ExecutionException e) {
            // 会有抛到这里，是Future的行为
            Throwable cause = e.getCause();
            // Client and service exceptions are rethrown unchanged, and any other cause is printed
            // and wrapped in a new ClientException.
            if (cause instanceof ClientException) {
                throw (ClientException) cause;
            } else if (cause instanceof ServiceException) {
                throw (ServiceException) cause;
            } else {
                cause.printStackTrace();
                throw new ClientException("Unexpected exception!" + cause.getMessage());
            }
        }
    }

    public void cancel() {
        // The flag is set even when callback is null; the Future itself is not cancelled here.
        cancelled = true;
        if (callback != null) {
            callback.getTask().cancel();
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

}
