/*
 * Wraps a Future as a single-value reactive source: each subscription blocks the subscribing
 * thread until the future finishes, then emits its value or its error. The observer gets a
 * disposable before the wait starts, and if it has been disposed by the time the wait fails, the
 * error is not delivered.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.internal.observers.DeferredScalarDisposable;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSingle<T> extends Observable<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        DeferredScalarDisposable<T> bs = new DeferredScalarDisposable(observer);
        observer.onSubscribe(bs);
        if (!bs.isDisposed()) {
            T v;
            try {
                TimeUnit timeUnit = this.unit;
                // A null unit means waiting with no limit; otherwise get gives up after timeout
                // units, and the TimeoutException goes to onError.
                if (timeUnit != null) {
                    v = ObjectHelper.requireNonNull(this.future.get(this.timeout, timeUnit), "Future returned null");
                } else {
                    v = ObjectHelper.requireNonNull(this.future.get(), "Future returned null");
                }
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown instead of being passed to
                // the observer.
                Exceptions.throwIfFatal(ex);
                if (!bs.isDisposed()) {
                    observer.onError(ex);
                }
                return;
            }
            bs.complete(v);
        }
    }
}
