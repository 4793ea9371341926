/*
 * Counts how many items a source emits and passes the total downstream as a single value when the
 * source completes. subscribeActual wraps the downstream in a CountingObserver and subscribes that
 * observer to the source. The observer increments its counter on each onNext, forwards errors
 * unchanged, and calls onSuccess with the count on completion. toFlowable builds an
 * ItemCountObservable over the same source and passes it through RxErrorHandler.onAssembly.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Counts the items of the source and emits the total when the source completes.
 */
public final class CountingObservable<T> extends BaseObservable<Long> implements FusesToObservable<Long> {

    public final ObservableSource2<T> source;

    public CountingObservable(ObservableSource2<T> source) {
        this. source = source;
    }

    @Override
    public void subscribeActual(DownstreamObserver<? super Long> wrap) {
        source.subscribe(new CountingObserver(wrap));
    }

    @Override
    public Observable<Long> toFlowable() {
        return RxErrorHandler.onAssembly(new ItemCountObservable<>(source));
    }

    /**
     * Acts as the upstream observer and also as the Disposable handed downstream, so disposing
     * downstream disposes the source subscription.
     */
    public static final class CountingObserver implements SingleObserver<Object>, Disposable {
        public final DownstreamObserver<? super Long> downstream;
        public Disposable upstream;
        /**
         * Starts at zero, so a source that completes without items reports 0.
         */
        public long count;

        public CountingObserver(DownstreamObserver<? super Long> actual) {
            this. downstream = actual;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable, so a repeated onSubscribe does not
            // replace upstream or notify downstream twice.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object t) {
            this.count++;
        }

        @Override
        public void onError(Throwable t) {
            // Setting upstream to DISPOSED after a terminal event makes isDisposed report true.
            this. upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(t);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onSuccess(this.count);
        }
    }
}
