package com.prirara.identification.photo.idphoto;

import io.reactivex.observers.DisposableObserver;

/**
 * Base of the app's observers: a DisposableObserver, so subscribeWith hands back a Disposable.
 * ErrorHandlingObserver adds the error handling on top.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
}
