package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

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
    @NonNull
    SingleObserver<? super Upstream> apply(@NonNull SingleObserver<? super Downstream> observer) throws Exception;
}
