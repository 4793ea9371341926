/*
 * Passes on only those upstream Flowable items that satisfy a ThrowingPredicate. subscribeActual
 * wraps the downstream in one of two subscribers. Each tests items in tryOnNext, and when onNext
 * sees a rejection it requests one more item upstream, so a dropped item does not use up demand.
 * When sourceMode is non-zero, tryOnNext forwards null without testing, and filtering happens in
 * poll instead.
 */
package com.prirara.identification.photo.idphoto;

@SuppressWarnings("ALL")
public final class FilterOperator<T> extends AbstractFilterFlowable<T, T> {
    public final ThrowingPredicate<? super T> predicate;

    public FilterOperator(Flowable<T> flowable, ThrowingPredicate<? super T> predicate) {
        super(flowable);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer2<? super T> s) {
        // A ConditionalSubscriber can report through tryOnNext whether it took an item, so it gets
        // the wrapper that passes that answer back; any other observer gets the plain wrapper.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(new FilterConditionalSubscriber((ConditionalSubscriber)s, this.predicate));
        } else {
            this.source.subscribe(new FilterSubscriber(s, this.predicate));
        }

    }

    public static final class FilterConditionalSubscriber<T> extends ConditionalSubscriberBase<T, T> {
        public final ThrowingPredicate<? super T> predicate;

        public FilterConditionalSubscriber(ConditionalSubscriber<? super T> subscriber, ThrowingPredicate<? super T> predicate) {
            super(subscriber);
            this.predicate = predicate;
        }

        /**
         * False covers both a rejected item and one the downstream declined, and either way one
         * replacement is requested. A predicate exception makes tryOnNext call fail and return
         * true, so no request follows a failure.
         */
        @Override
        public void onNext(T o) {
            if (!this.tryOnNext(o)) {
                this.s.request(1L);
            }
        }

        @Override
        public int requestFusion(int requestedMode) {
            return this.transitiveBoundaryFusion(requestedMode);
        }

        @Override
        public boolean tryOnNext(T o) {
            if (this.done) {
                return false;
            } else if (this.sourceMode != 0) {
                return this.actual.tryOnNext(null);
            } else {
                boolean b;
                try {
                    b = this.predicate.test(o);
                } catch (Throwable e) {
                    this.fail(e);
                    return true;
                }

                // The downstream's own verdict is returned for a passing item, so an item it
                // declines also leads to a new request.
                return b ? this.actual.tryOnNext(o) : false;
            }
        }

        /**
         * Keeps pulling from the fused queue until an item passes or poll returns null. For
         * example, with queued 1, 2, 3 and an "is even" predicate, 1 is skipped and 2 is returned.
         * Each skipped item calls request(1) when sourceMode is 2, and predicate exceptions
         * propagate to the caller.
         */
        @Override
        @Nullable
        public T poll() throws Exception {
            QueueFuseable<T> qs = this.qs;
            ThrowingPredicate<? super T> predicate = this.predicate;

            while(true) {
                while(true) {
                    Object v = qs.poll();
                    if (v == null)
                        return null;

                    if (predicate.test((T)v))
                        return (T)v;

                    if (this.sourceMode == 2)
                        qs.request(1L);
                }
            }
        }
    }

    public static final class FilterSubscriber<T> extends SubscriberBase2<T, T> implements ConditionalSubscriber<T> {
        public final ThrowingPredicate<? super T> predicate;

        public FilterSubscriber(Observer2<? super T> observer, ThrowingPredicate<? super T> predicate) {
            super(observer);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T o) {
            if (!this.tryOnNext(o)) {
                this.s.request(1L);
            }
        }

        @Override
        public int requestFusion(int requestedMode) {
            return this.transitiveBoundaryFusion(requestedMode);
        }

        @Override
        public boolean tryOnNext(T o) {
            if (this.done) {
                return false;
            } else if (this.sourceMode != 0) {
                // The null is only a signal here; returning true keeps onNext from requesting an
                // extra item.
                this.actual.onNext(null);
                return true;
            } else {
                boolean b;
                try {
                    b = this.predicate.test(o);
                } catch (Throwable e) {
                    this.fail(e);
                    return true;
                }

                if (b)
                    this.actual.onNext(o);

                // A plain downstream cannot refuse an item, so the result is just the predicate
                // outcome.
                return b;
            }
        }

        @Override
        @Nullable
        public T poll() throws Exception {
            QueueFuseable<T> qs = this.qs;
            ThrowingPredicate<? super T> filter = this.predicate;

            while(true) {
                Object v = qs.poll();
                if (v == null)
                    return null;

                if (filter.test((T)v)) {
                    return (T)v;
                }

                if (this.sourceMode == 2) {
                    qs.request(1L);
                }
            }
        }
    }
}
