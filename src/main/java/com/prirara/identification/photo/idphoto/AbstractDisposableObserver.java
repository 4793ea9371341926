/*
 * Holds the upstream Disposable in an atomic reference so the observer can be cancelled and
 * queried from any thread. onSubscribe stores the upstream through UpstreamHelper.setOnce, and
 * onStart runs only when that call returns true.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * 抽象的一次性观察者：持有上游的Disposable，可以取消，
 * 并在上游首次设置成功时回调 {@link #onStart}。
 */
public abstract class AbstractDisposableObserver implements Request3, Disposable {

    /**
     * 上游的Disposable
     */
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    /**
     * 默认为空实现
     */
    public void onStart() {

    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        // Disposal is detected by identity with the DISPOSED marker, which dispose stores through
        // DisposableHelper.
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    /**
     * 上游设置成功后回调{@link #onStart}
     */
    @Override
    public final void onSubscribe(@NonNull Disposable disposable) {
        if (UpstreamHelper.setOnce(upstream, disposable, getClass())) {
            onStart();
        }
    }

}
