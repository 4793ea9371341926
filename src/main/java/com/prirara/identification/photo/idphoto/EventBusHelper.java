/*
 * Routes every event through one serialized PublishSubject; each subscriber picks its events by
 * class.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * 基于 RxJava 的事件总线（也即 RxBus）：post 发出的事件交给此刻已订阅该类型的观察者。
 */
public class EventBusHelper {

    private static final EventBusHelper INSTANCE = new EventBusHelper();

    /**
     * toSerialized lets post be called from several threads at once. A PublishSubject drops events
     * posted while no subscriber is listening and replays nothing to late subscribers.
     */
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    private EventBusHelper() {
    }

    public static EventBusHelper getInstance() {
        return INSTANCE;
    }

    /**
     * 发送事件
     */
    public void post(Object event) {
        bus.onNext(event);
    }

    /**
     * 订阅某一类型的事件
     */
    public <T> Observable<T> toObservable(Class<T> eventType) {
        // ofType also lets through subclasses of eventType.
        return bus.ofType(eventType);
    }

    public <T> Flowable<T> toFlowable(Class<T> eventType) {
        // BUFFER keeps, without limit, every event a slow subscriber has not yet consumed.
        return toObservable(eventType).toFlowable(BackpressureStrategy.BUFFER);
    }
}
