package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

/**
 * Provides a mechanism for receiving push-based notification of emitted items.
 *
 * 提供一种接收推送项目的机制。
 *
 * @param <T> the type of item emitted
 */
public interface Observer<T> {
    /**
     * Signals that no more items will be emitted.
     */
    void onComplete();

    /**
     * 提供者通知观察者，并且终止序列。
     *
     * @param throwable represents an error
     */
    void onError(@NonNull Throwable throwable);

    /**
     * Receives the next emitted item.
     *
     * @param batch the latest item emitted
     */
    void onNext(@NonNull T batch);
}
