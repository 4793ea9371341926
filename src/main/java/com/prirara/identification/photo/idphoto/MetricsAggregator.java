/*
 * Counts how long Android frames take, per metric, in histograms keyed by whole milliseconds. The
 * outer class picks an implementation once by SDK level and forwards every call to it; below API
 * 24 the no-op base returns null everywhere. In the API 24 implementation, add allocates the
 * histogram slots chosen by the flag bits and registers one shared listener on the window. That
 * listener then fills the slots on a background handler thread. stop, removeActivity and
 * getDurations return the same array of nine slots, and takeDurations swaps it for an empty one.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import androidx.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class MetricsAggregator {
    /**
     * Slot indices into the durations array; METRIC_NONE and METRIC_ONE are slots 0 and 1, and
     * these are slots 2 through 8.
     */
    public static final int METRIC_ID_2 = 2;
    public static final int METRIC_ID_3 = 3;
    public static final int METRIC_ID_4 = 4;
    public static final int METRIC_ID_5 = 5;
    public static final int METRIC_ID_6 = 6;
    public static final int METRIC_ID_7 = 7;
    public static final int METRIC_ID_8 = 8;
    public static final int METRIC_LAST_ID = 8;
    /**
     * FLAG_n is 1 << n and enables slot n, which is the bit add tests when allocating, so FLAG_ALL
     * (511, the low nine bits) enables every slot.
     */
    public static final int FLAG_0 = 1;
    public static final int FLAG_1 = 2;
    public static final int FLAG_2 = 4;
    public static final int FLAG_3 = 8;
    public static final int FLAG_4 = 16;
    public static final int FLAG_5 = 32;
    public static final int FLAG_6 = 64;
    public static final int FLAG_7 = 128;
    public static final int FLAG_8 = 256;
    public static final int FLAG_ALL = 511;
    public static final int METRIC_NONE = 0;
    public static final int METRIC_ONE = 1;
    /**
     * Chosen in the constructor; every public method forwards to it.
     */
    public BaseAggregator impl;

    /**
     * Does nothing and returns null from every query, so callers on older SDK levels must handle a
     * null result.
     */
    public static class BaseAggregator {
        public BaseAggregator() {
        }

        public void add(Activity activity) {
        }

        public SparseIntArray[] stop() {
            return null;
        }

        public SparseIntArray[] removeActivity(Activity activity) {
            return null;
        }

        public SparseIntArray[] getDurations() {
            return null;
        }

        public SparseIntArray[] takeDurations() {
            return null;
        }
    }

    /**
     * Source-only marker with no members; the compiler discards it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
    public @interface FrameMetricsScope {
    }

    @RequiresApi(24)
    public static class Api24Aggregator extends BaseAggregator {
        /**
         * Half a millisecond and one millisecond in nanoseconds; increment uses the same values as
         * literals to round to the nearest millisecond.
         */
        public static final int HALF_MS_NANOS = 500000;
        public static final int NANOS_PER_MS = 1000000;
        /**
         * Static, so one background thread and its handler are shared by every instance; the first
         * add call creates them and later calls reuse them.
         */
        public static HandlerThread sHandlerThread;
        public static Handler sHandler;
        /**
         * Weak references let a tracked activity still be collected; stop and removeActivity drop
         * entries from this list.
         */
        public ArrayList<WeakReference<Activity>> activities;
        /**
         * Nine histograms, each mapping a millisecond bucket to a frame count; a slot stays null
         * until add allocates it for an enabled flag.
         */
        public SparseIntArray[] durations;
        public int flags;
        public Window.OnFrameMetricsAvailableListener listener;

        public Api24Aggregator(int flags) {
            // All nine slots start null.
            this.durations = new SparseIntArray[9];
            this.activities = new ArrayList();
            // The listener reads flags on each callback, so assigning flags after creating it
            // still takes effect, as no callback runs before add registers it.
            this.listener = new Window.OnFrameMetricsAvailableListener() {
                @Override
                public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int i) {
                    // Each enabled flag feeds one slot from one FrameMetrics id, but slot and id
                    // are not always equal: slot 0 takes id 8, slot 7 takes id 0, slot 8 takes id
                    // 2, and slots 2 to 6 take the id one above. The int argument is not read.
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_0) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[MetricsAggregator.METRIC_NONE], frameMetrics.getMetric(METRIC_LAST_ID));
                    }
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_1) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ONE], frameMetrics.getMetric(METRIC_ONE));
                    }
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_2) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ID_2], frameMetrics.getMetric(METRIC_ID_3));
                    }
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_3) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ID_3], frameMetrics.getMetric(METRIC_ID_4));
                    }
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_4) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ID_4], frameMetrics.getMetric(METRIC_ID_5));
                    }
                    // FLAG_6 is checked before FLAG_5; the checks are independent, so this order
                    // does not change the counts.
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_6) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ID_6], frameMetrics.getMetric(METRIC_ID_7));
                    }
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_5) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ID_5], frameMetrics.getMetric(METRIC_ID_6));
                    }
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_7) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ID_7], frameMetrics.getMetric(MetricsAggregator.METRIC_NONE));
                    }
                    if ((MetricsAggregator.Api24Aggregator.this.flags & FLAG_8) != 0) {
                        MetricsAggregator.Api24Aggregator.this.increment(MetricsAggregator.Api24Aggregator.this.durations[METRIC_ID_8], frameMetrics.getMetric(METRIC_ID_2));
                    }
                }
            };
            this.flags = flags;
        }

        @Override
        public SparseIntArray[] takeDurations() {
            // Hands back the current array itself and installs one with nine null slots; until add
            // runs again, increment's null check drops every incoming frame.
            SparseIntArray[] result = this.durations;
            this.durations = new SparseIntArray[9];
            return result;
        }

        @Override
        public SparseIntArray[] stop() {
            // Walks backwards so remove(i) does not shift entries not yet visited.
            for (int i = this.activities.size() - 1; i >= 0; i--) {
                WeakReference<Activity> activityWeakReference = this.activities.get(i);
                Activity activity = activityWeakReference.get();
                // Only entries whose activity is still reachable are unregistered and removed;
                // entries whose activity was collected stay in the list.
                if (activityWeakReference.get() != null) {
                    activity.getWindow().removeOnFrameMetricsAvailableListener(this.listener);
                    this.activities.remove(i);
                }
            }
            // The histograms are returned as they are, not cleared.
            return this.durations;
        }

        // Rounds the duration to whole milliseconds and counts it in that bucket.
        public void increment(SparseIntArray durations, long nanos) {
            if (durations != null) {
                // Example: 16,400,000 ns gives 16,900,000 / 1,000,000 = 16, while 16,600,000 ns
                // gives 17. Negative durations are not counted.
                int index = (int) ((500000 + nanos) / 1000000);
                if (nanos >= 0) {
                    // get returns 0 for an absent key, so the first frame in a bucket stores 1.
                    durations.put(index, durations.get(index) + 1);
                }
            }
        }

        @Override
        public SparseIntArray[] getDurations() {
            return this.durations;
        }

        @Override
        public void add(Activity activity) {
            // Starts the shared thread on the first add of any instance.
            if (sHandlerThread == null) {
                sHandlerThread = new HandlerThread("FrameMetricsAggregator");
                sHandlerThread.start();
                sHandler = new Handler(sHandlerThread.getLooper());
            }
            // Allocates slot n when bit n of flags is set and the slot is still null, so a
            // repeated add keeps existing counts; with the default flags of 1, only slot 0 is
            // created.
            for (int scope = MetricsAggregator.METRIC_NONE; scope <= METRIC_ID_8; scope += METRIC_ONE) {
                if (this.durations[scope] == null && (this.flags & (METRIC_ONE << scope)) != 0) {
                    this.durations[scope] = new SparseIntArray();
                }
            }
            // Callbacks for this window run on the shared handler thread, not on the caller's
            // thread.
            activity.getWindow().addOnFrameMetricsAvailableListener(this.listener, sHandler);
            this.activities.add(new WeakReference(activity));
        }

        @Override
        public SparseIntArray[] removeActivity(Activity activity) {
            // Removes only the first entry holding this exact activity; breaking right after
            // remove stops the iterator from continuing over a modified list.
            Iterator<WeakReference<Activity>> iterator = this.activities.iterator();
            while (iterator.hasNext()) {
                WeakReference<Activity> activityWeakReference = iterator.next();
                if (activityWeakReference.get() == activity) {
                    this.activities.remove(activityWeakReference);
                    break;
                }
            }
            // Unregisters even when the activity was not in the list, and returns the durations
            // uncleared.
            activity.getWindow().removeOnFrameMetricsAvailableListener(this.listener);
            return this.durations;
        }
    }

    public MetricsAggregator() {
        // Default flags of 1 select only slot 0.
        this(METRIC_ONE);
    }

    public MetricsAggregator(int flags) {
        // Frame metrics listeners need API 24; earlier levels get the no-op base, so every method
        // below may return null.
        if (Build.VERSION.SDK_INT >= 24) {
            this.impl = new MetricsAggregator.Api24Aggregator(flags);
        } else {
            this.impl = new MetricsAggregator.BaseAggregator();
        }
    }

    @Nullable
    public SparseIntArray[] takeDurations() {
        return this.impl.takeDurations();
    }

    @Nullable
    public SparseIntArray[] stop() {
        return this.impl.stop();
    }

    @Nullable
    public SparseIntArray[] getDurations() {
        return this.impl.getDurations();
    }

    public void add(@NonNull Activity activity) {
        this.impl.add(activity);
    }

    @Nullable
    public SparseIntArray[] removeActivity(@NonNull Activity activity) {
        return this.impl.removeActivity(activity);
    }
}
