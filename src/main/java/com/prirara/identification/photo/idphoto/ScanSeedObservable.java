/*
 * On each subscription it gets a fresh seed from seedSupplier, then subscribes source with a
 * ScanObservers.ScanAccumulateObserver that holds the downstream observer, the accumulator and
 * that seed, so subscribers never share one seed object.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class ScanSeedObservable<T, R> extends BaseObservable<R> {
    public final ObservableString<T> source;
    public final Callable<R> seedSupplier;
    public final ThrowingBiFunction<R, ? super T, R> accumulator;

    public ScanSeedObservable(ObservableString<T> source, Callable<R> seedSupplier, ThrowingBiFunction<R, ? super T, R> accumulator) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(DownstreamObserver<? super R> observer) {
        R seed;
        try {
            seed = (R) NullChecks.requireNonNull(this.seedSupplier.call(), "The seedSupplier returned a null value");
        } catch (Throwable th) {
            RxErrorPlugins.throwIfFatal(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        this.source.subscribe(new ScanObservers.ScanAccumulateObserver<>(observer, this.accumulator, seed));
    }
}
