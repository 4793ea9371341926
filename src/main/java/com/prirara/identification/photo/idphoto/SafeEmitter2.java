/*
 * An Observer that can also be serialized, tied to a Cancelable or Disposable, given an error
 * through tryOnError, and queried for disposal.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.disposables.Disposable;

public interface SafeEmitter2<T> extends Observer<T> {
    @NonNull
    SafeEmitter2<T> serialize();

    void setCancellable(@Nullable Cancelable c);

    void setDisposable(@Nullable Disposable d);

    boolean tryOnError(@NonNull Throwable t);

    boolean isDisposed();
}
