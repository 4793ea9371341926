/*
 * Supplies scheduler workers that each run tasks on a new thread. All threads come from one thread
 * factory: a shared static one by default, or one passed to the constructor. The shared factory's
 * thread priority is read once from a system property when the class loads.
 */
package com.prirara.identification.photo.idphoto;

import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import java.util.concurrent.ThreadFactory;

public final class NewThreadScheduler extends BaseScheduler {
    public static final String PRIORITY_PROPERTY = "rx2.newthread-priority";
    public static final RxThreadFactory THREAD_FACTORY;
    public static final String THREAD_NAME = "RxNewThreadScheduler";
    public final ThreadFactory factory;

    static {
        // The priority defaults to 5 and is clamped into 1..10, so a property value of 15 gives 10
        // and 0 gives 1.
        THREAD_FACTORY = new RxThreadFactory("RxNewThreadScheduler", Math.max(1, Math.min(10, Integer.getInteger("rx2.newthread-priority", 5).intValue())));
    }

    public NewThreadScheduler() {
        this(THREAD_FACTORY);
    }

    public NewThreadScheduler(ThreadFactory factory2) {
        this.factory = factory2;
    }

    @Override
    @NonNull
    public BaseScheduler.Worker createWorker() {
        // Each call makes a separate worker, and every worker uses the factory fixed at
        // construction.
        return new NewThreadWorker(this.factory);
    }
}
