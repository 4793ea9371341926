/*
 * Counts the elements of a Flowable and reports the total as one value. subscribeActual wraps the
 * downstream observer in a CountSubscriber. That subscriber requests everything, increments a long
 * on each onNext and passes the count to onSuccess on completion. asFlowable instead returns
 * RxJava's own FlowableCount over the same source, passed through RxErrorHandler.onAssembly.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.internal.operators.flowable.FlowableCount;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class FlowableCountOperator<T> extends BaseObservable<Long> implements ConditionalSource<Long> {
    public final Flowable<T> source;

    public FlowableCountOperator(Flowable<T> flowable) {
        this.source = flowable;
    }

    @Override
    public Flowable<Long> asFlowable() {
        return RxErrorHandler.onAssembly(new FlowableCount<>(this.source));
    }

    @Override
    public void subscribeActual(DownstreamObserver<? super Long> downstreamObserver) {
        this.source.subscribe(new CountSubscriber(downstreamObserver));
    }

    public static final class CountSubscriber implements SubscriberBase<Object>, Disposable {
        public final DownstreamObserver<? super Long> downstream;
        public long count;
        public SubscriptionRef upstream;

        public CountSubscriber(DownstreamObserver<? super Long> downstreamObserver) {
            this.downstream = downstreamObserver;
        }

        @Override
        public void onSubscribe(SubscriptionRef subscriptionRef) {
            // The new subscription is kept, and the downstream is handed this subscriber for
            // disposal, only when validate accepts it. Requesting Long.MAX_VALUE asks for an
            // unbounded stream, since every element has to be seen to count it.
            if (SubscriptionHelper.validate(this.upstream, subscriptionRef)) {
                this.upstream = subscriptionRef;
                this.downstream.onSubscribe(this);
                subscriptionRef.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object obj) {
            // Element values are ignored; only the number seen matters.
            this.count++;
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            // Storing the CANCELLED marker makes isDisposed report true after completion. An empty
            // source reports a count of 0.
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onSuccess(Long.valueOf(this.count));
        }

        @Override
        public void dispose() {
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
