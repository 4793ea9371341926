/*
 * Sends values to one downstream observer, using the wip counter so that one thread at a time
 * delivers. The caller that moves wip from 0 to 1 calls accept directly. Other callers queue their
 * value and raise the counter, and the owner of wip runs QueueDrainHelper.drainLoop. cancelled and
 * done are volatile, so other threads see changes to them.
 */
package com.prirara.identification.photo.idphoto;

public abstract class QueueDrainObserver<T, U, V> extends WipCounterBase implements SingleObserver<T>, ObservableSource<U, V> {
    public final SingleObserver<? super V> downstream;

    public volatile boolean cancelled;

    public final SimpleQueue<U> queue;

    /**
     * Only read here, through getError; nothing in this class assigns it.
     */
    public Throwable error;

    public volatile boolean done;


    public QueueDrainObserver(SingleObserver<? super V> downstream, SimpleQueue<U> queue) {
        this.downstream = downstream;
        this.queue = queue;
    }

    /**
     * Empty here; both fast paths call it to deliver, and this object is also passed to drainLoop.
     */
    @Override
    public void accept(SingleObserver<? super V> a, U v) {

    }

    @Override
    public final boolean isCancelled() {
        return cancelled;
    }

    @Override
    public final boolean isDone() {
        return done;
    }

    public final boolean tryEnter() {
        // Reading wip before compareAndSet lets a busy counter fail without a CAS; true means the
        // caller now owns wip at 1.
        return wip.get() == 0 && wip.compareAndSet(0, 1);
    }

    public final void emit(U v, boolean delayError, Disposable dispose) {
        final SingleObserver<? super V> s = downstream;
        final SimpleQueue<U> q = queue;

        // If leave(-1) returns nonzero, others queued values meanwhile. For example, two enter
        // calls raise wip from 1 to 3, and leave(-1) leaves 2, so this thread drains.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {

            accept(s, v);
            if (leave(-1) == 0) {
                return;
            }

        } else {
            // Queue first, then increment; enter returns true only when wip was 0, meaning the
            // earlier owner finished and this thread must drain.
            q.offer(v);
            if (!enter()) {
                return;
            }
        }
        QueueDrainHelper.drainLoop(q, s, delayError, dispose, this);
    }

    public final void emitOrQueue(U v, boolean delayError, Disposable dispose) {
        final SingleObserver<? super V> s = downstream;
        final SimpleQueue<U> q = queue;

        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            // A non-empty queue still holds earlier values, so v is queued behind them rather than
            // overtaking them.
            if (q.isEmpty()) {
                accept(s, v);
                if (leave(-1) == 0) {
                    return;
                }
            } else {
                q.offer(v);
            }
        } else {
            q.offer(v);
            if (!enter()) {
                return;
            }
        }

        QueueDrainHelper.drainLoop(q, s, delayError, dispose, this);
    }

    @Override
    public final int leave(int m) {
        return wip.addAndGet(m);
    }

    @Override
    public final Throwable getError() {
        return error;
    }

    @Override
    public final boolean enter() {
        return wip.getAndIncrement() == 0;
    }
}
