package com.prirara.identification.photo.idphoto;

public final class WrappedObservable<T> extends AbstractFilterFlowable<T, T> {
    /**
     * Wraps the given upstream source.
     *
     * @param source the source to wrap
     */
    public WrappedObservable(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        // Every subscriber gets its own SubscriberWrapper before it reaches the source.
        source.subscribe(new SubscriberWrapper<>(s));
    }
}
