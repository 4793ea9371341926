/*
 * Exposes a LiveData whose value comes from compute(), which runs on a background executor when
 * the LiveData becomes active or after invalidate() marks the value stale. mInvalid records that a
 * new value is needed, and mComputing lets only one refresh run compute at a time. invalidate()
 * posts to the main thread, and the invalidation runnable there sets mInvalid and schedules the
 * refresh runnable, which posts the newest result.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public abstract class ComputableLiveData<T> {
    public final Executor executor;
    public final LiveData<T> liveData;
    public final AtomicBoolean mComputing;
    public final AtomicBoolean mInvalid;
    @Exposed
    public final Runnable invalidationRunnable;
    @Exposed
    public final Runnable refreshRunnable;

    public ComputableLiveData() {
        this(TaskExecutor.ioThreadExecutor());
    }

    @NonNull
    public LiveData<T> getLiveData() {
        return this.liveData;
    }

    @WorkerThreadOnly
    public abstract T compute();

    public void invalidate() {
        TaskExecutor.getInstance().postToMainThread(this.invalidationRunnable);
    }

    public ComputableLiveData(@NonNull Executor executor2) {
        // Starts as invalid, so the first refresh from onActive runs compute once even though
        // invalidate() was never called.
        this.mInvalid = new AtomicBoolean(true);
        this.mComputing = new AtomicBoolean(false);
        this.refreshRunnable = new Runnable() {
            @Override
            @WorkerThreadOnly
            public void run() {
                boolean computed;
                // The outer loop covers an invalidation that lands after the inner loop ends but
                // before mComputing is released: its refresh fails the compareAndSet and returns,
                // so this run must pick the change up itself.
                do {
                    AtomicBoolean computing = ComputableLiveData.this.mComputing;
                    computed = false;
                    if (computing.compareAndSet(false, true)) {
                        T t = null;
                        boolean changed = false;
                        try {
                            // Repeats while invalidations keep arriving, so three invalidations
                            // during one compute lead to one extra run, and only the last result
                            // is posted.
                            while (ComputableLiveData.this.mInvalid.compareAndSet(true, false)) {
                                t = ComputableLiveData.this.compute();
                                changed = true;
                            }
                            if (changed) {
                                ComputableLiveData.this.liveData.postValue(t);
                            }
                        } finally {
                            // Released in finally so an exception from compute does not leave the
                            // flag set and block every later refresh.
                            ComputableLiveData.this.mComputing.set(false);
                        }
                        computed = changed;
                    }
                } while (computed && ComputableLiveData.this.mInvalid.get());
            }
        };
        this.invalidationRunnable = new Runnable() {
            @Override
            @MainThreadOnly
            public void run() {
                boolean hasActiveObservers = ComputableLiveData.this.liveData.hasActiveObservers();
                // Schedules only on a false-to-true change with active observers; otherwise the
                // flag stays set for the next onActive to pick up.
                if (ComputableLiveData.this.mInvalid.compareAndSet(false, true) && hasActiveObservers) {
                    ComputableLiveData computableLiveData = ComputableLiveData.this;
                    computableLiveData.executor.execute(computableLiveData.refreshRunnable);
                }
            }
        };
        this.executor = executor2;
        this.liveData = new LiveData<T>() {
            @Override
            public void onActive() {
                ComputableLiveData computableLiveData = ComputableLiveData.this;
                computableLiveData.executor.execute(computableLiveData.refreshRunnable);
            }
        };
    }
}
