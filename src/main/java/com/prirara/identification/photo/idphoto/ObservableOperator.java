package com.prirara.identification.photo.idphoto;

import io.reactivex.SingleObserver;

/**
 * Interface to map/wrap a downstream child observer to an upstream observer.
 *
 * @param <Downstream> the child value type
 * @param <Upstream> the parent value type
 */
public interface ObservableOperator<Downstream, Upstream> {

    /**
     * Applies a function to the child {@link SingleObserver} and returns a new parent {@code SingleObserver}.
     * @param observer the child {@code SingleObserver} instance
     * @return the parent {@code SingleObserver} instance
     * @throws Exception on failure
     */
    @NonNull2
    SingleObserver<? super Upstream> apply(@NonNull2 SingleObserver<? super Downstream> observer) throws Exception;
}
