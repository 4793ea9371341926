/*
 * Extends Observer with queries for the requested count and cancellation, a serialize call
 * returning another SafeEmitter, Disposable and Cancelable setters, and a boolean tryOnError.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.disposables.Disposable;

public interface SafeEmitter<T> extends Observer<T> {

    long requested();

    boolean isCancelled();

    @NonNull
    SafeEmitter<T> serialize();

    void setDisposable(@Nullable Disposable d);

    void setCancellable(@Nullable Cancelable c);

    boolean tryOnError(@NonNull Throwable t);
}
