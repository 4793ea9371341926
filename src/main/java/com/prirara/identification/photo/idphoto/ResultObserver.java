/*
 * Turns each terminal event of a single-result source into a ResultSignal value on the
 * downstream's success path. Value, error and completion all arrive as ResultSignal through
 * onSuccess, so the downstream never gets onError. This object is handed downstream as its
 * Disposable. dispose and isDisposed go to the upstream set in onSubscribe, so they need
 * onSubscribe to have run first.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.internal.disposables.DisposableHelper;

@Experimental
public final class ResultObserver<T> implements DownstreamObserver<T>, MaybeValueObserver<T>, Request3, Disposable {

    public final DownstreamObserver<? super ResultSignal<T>> downstream;
    public Disposable upstream;

    public ResultObserver(DownstreamObserver<? super ResultSignal<T>> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.upstream.isDisposed();
    }

    @Override
    public void onComplete() {
        this.downstream.onSuccess(ResultSignal.ofComplete());
    }

    @Override
    public void onError(Throwable e) {
        this.downstream.onSuccess(ResultSignal.ofError(e));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // RxJava's validate accepts d only when no upstream is set yet; otherwise it disposes d
        // and reports the repeat subscription.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        this.downstream.onSuccess(ResultSignal.ofValue(value));
    }
}
