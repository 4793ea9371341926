package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import io.reactivex.disposables.Disposable;

/**
 * Emits a single value or an error, and holds a resource to be disposed.
 * @param <T> the value type
 */
public interface SingleEmitter<T> {

    /**
     * Signal the success value.
     * @param t the value, not null
     */
    void onSuccess(@NonNull T t);

    /**
     * Signal an error.
     * @param throwable the exception, not null
     */
    void onError(@NonNull Throwable throwable);

    /**
     * Signal an error if it can still be delivered.
     * @param throwable the exception, not null
     * @return true if the error was delivered
     */
    boolean tryOnError(@NonNull Throwable throwable);

    /**
     * @return true if the {@link SingleEmitter} has been disposed
     */
    boolean isDisposed();

    /**
     * Sets a {@link Disposable} on this emitter.
     * @param d the disposable, null is allowed
     */
    void setDisposable(@Nullable Disposable d);

    /**
     * Sets a {@link Cancelable} on this emitter.
     * @param c the cancellable resource, null is allowed
     */
    void setCancellable(@Nullable Cancelable c);
}
