/*
 * Forwards each subscription straight to the source, counting arrivals in a shared atomic counter,
 * and connects the source through the supplied callback once the count is reached.
 */
package com.prirara.identification.photo.idphoto;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Connects the source once the given number of observers have subscribed.
 *
 * @param <T> the value type
 */
public final class AutoConnectObservable<T> extends ObservableBase<T> {
    public final AtomicInteger subscribersConnected = new AtomicInteger();
    public final ConnectableSource<? extends T> source;
    public final int subscriberCount;
    public final ValueConsumer<? super DisposableHandle> connection;

    public AutoConnectObservable(ConnectableSource<? extends T> source, int subscriberCount, ValueConsumer<? super DisposableHandle> connection) {
        this.source = source;
        this.subscriberCount = subscriberCount;
        this.connection = connection;
    }

    @Override
    public void subscribeActual(ValueObserver<? super T> observer) {
        source.subscribe(observer);
        // Equality, not >=, means only the subscriberCount-th arrival connects: with a count of 2,
        // the second subscriber triggers connect and a third does not. A count of zero or less
        // never matches, since the first increment yields 1.
        if (subscribersConnected.incrementAndGet() == subscriberCount) {
            source.connect(connection);
        }
    }
}
