/*
 * Filters a source that delivers at most one value: the value goes downstream only if the
 * predicate accepts it, and otherwise the downstream sees completion instead. Subscribing wraps
 * the downstream observer in a FilterObserver and hands it to the source. That observer sits
 * between the two, passes errors and completion straight through, and is itself the Disposable the
 * downstream gets.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

public final class FilterObservable<T> extends UpstreamOperator<T, T> {
    public final ThrowingPredicate<? super T> predicate;

    public FilterObservable(ValueSource<T> source, ThrowingPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> implements ValueObserver<T>, Disposable {
        public final ValueObserver<? super T> downstream;
        public final ThrowingPredicate<? super T> predicate;
        public Disposable upstream;

        public FilterObserver(ValueObserver<? super T> actual, ThrowingPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate rejects a null or second subscription, so upstream is set
            // only once.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            boolean b;

            try {
                // A throwing predicate goes through RxErrorPlugins.throwIfFatal and is then sent
                // on as onError.
                b = predicate.test(value);
            } catch (Throwable ex) {
                RxErrorPlugins.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }

            if (b) {
                downstream.onSuccess(value);
            } else {
                // A rejected value ends the stream empty rather than with an error.
                downstream.onComplete();
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void dispose() {
            // Call only after onSubscribe has set upstream; upstream is swapped for DISPOSED
            // before disposing it.
            Disposable d = upstream;
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }

}
