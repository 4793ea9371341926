/*
 * Lets a subclass attach an observer to some source and then push one fixed value. A direct
 * subscription calls subscribeSource first and then delivers getValue, while the asObservable view
 * only attaches to the source.
 */
package com.prirara.identification.photo.idphoto;

public abstract class ConstantObservable<T> extends Observable<T> {

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer) {
        subscribeSource(observer);
        observer.onNext(getValue());
    }

    public final Observable<T> asObservable() {
        return new SubscribeWrapper();
    }

    public abstract void subscribeSource(SingleObserver<? super T> observer);

    public abstract T getValue();

    public final class SubscribeWrapper extends Observable<T> {

        @Override
        public void subscribeActual(SingleObserver<? super T> observer) {
            subscribeSource(observer);
        }
    }

}
