/*
 * Adapts a Runnable into a source that emits no items. call() just runs the task and returns null.
 * subscribeActual gives the observer a disposable, runs the task unless it is already disposed,
 * and then signals onError or onComplete.
 */
package com.prirara.identification.photo.idphoto;

import java.util.concurrent.Callable;

import io.reactivex.disposables.u8001u5b50u5403u706bu9505u4f60u5403u706bu9505u5e95u6599;

public final class RunnableCompletable<T> extends BaseSource<T> implements Callable<T> {

    public final Runnable task;

    public RunnableCompletable(Runnable task) {
        this.task = task;
    }

    @Override
    public T call() throws Exception {
        task.run();
        return null;
    }

    @Override
    public void subscribeActual(SourceObserver<? super T> observer) {
        Disposable d = u8001u5b50u5403u706bu9505u4f60u5403u706bu9505u5e95u6599.对你笑呵呵因为我讲礼貌();
        // onSubscribe comes first so the observer can dispose before the task starts.
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            try {
                task.run();
            } catch (Throwable ex) {
                // Fatal throwables are rethrown; others go to the observer, or to the global
                // handler once disposed.
                RxErrorPlugins.throwIfFatal(ex);
                if (!d.isDisposed()) {
                    observer.onError(ex);
                } else {
                    RxErrorHandler.onError(ex);
                }
                return;
            }

            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
