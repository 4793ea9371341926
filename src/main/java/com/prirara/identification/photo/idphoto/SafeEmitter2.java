package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

import io.reactivex.disposables.Disposable;

/**
 * Extends Observer with cancellation and disposal hooks and a boolean-returning error call.
 */
public interface SafeEmitter2<T> extends Observer<T> {
    @NonNull
    SafeEmitter2<T> serialize();

    void setCancellable(@Nullable2 Cancelable c);

    void setDisposable(@Nullable2 Disposable d);

    boolean tryOnError(@NonNull Throwable t);

    boolean isDisposed();
}
