/*
 * Turns an upstream source that yields at most one value into a Boolean result. subscribeActual
 * wraps each downstream in a CompletionToBooleanObserver. That observer forwards errors unchanged,
 * turns a value into false and turns a bare completion into true. It hands itself downstream as
 * the Disposable, so cancelling downstream disposes the upstream link, and every terminal event
 * marks that link as disposed.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Emits {@code true} when the upstream completes without a value and
 * {@code false} when it emits one.
 */
public final class BooleanSingleSource<T> extends BaseObservable<Boolean> implements SourceHolder<T>,
        ToFlowable<Boolean> {

    public final UpstreamSource<T> source;

    public BooleanSingleSource(UpstreamSource<T> source) {
        this.source = source;
    }

    @Override
    public UpstreamSource<T> source() {
        return source;
    }

    @Override
    public void subscribeActual(DownstreamObserver<? super Boolean> downstream) {
        // Each subscription gets its own observer, so there is no shared state between
        // subscribers.
        source.subscribe(new CompletionToBooleanObserver<>(downstream));
    }

    @Override
    public FlowableSource<Boolean> toFlowable() {
        return RxErrorHandler.onAssembly(
                new FlowableFromSingle<>(source)
        );
    }

    /**
     * upstream stays null until onSubscribe runs, so dispose and isDisposed assume the
     * subscription handshake has already happened.
     */
    public static final class CompletionToBooleanObserver<T>
            implements UpstreamObserver<T>, Disposable {

        public final DownstreamObserver<? super Boolean> downstream;

        public Disposable upstream;

        public CompletionToBooleanObserver(DownstreamObserver<? super Boolean> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            // Swapping in the DISPOSED marker makes later isDisposed calls report true without
            // asking the old upstream again.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second onSubscribe leaves the stored
            // one in place.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // The content of the value is ignored; its arrival alone decides the false result.
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(false);
        }

        @Override
        public void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            // Completion without a prior value is the only path that yields true.
            downstream.onSuccess(true);
        }
    }
}
