/*
 * Wraps another UploadListener and drops a submitted request when an entry already holds a request
 * of the same priority whose time window lies within one timeout after the new one. It also rounds
 * accepted requests' intervals up to multiples of that timeout. Accepted requests are recorded as
 * Entry objects with absolute Clock nanosecond times in the entries list, and every access to that
 * list synchronizes on it. Entries are removed by reschedule, by clear, and by the listener that
 * start installs on the delegate when a task finishes. Only start connects that listener, so
 * finished tasks keep their entries until it has been called.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ThrottlingDispatcher extends UploadListener {
    public final UploadListener delegate;
    public final List<Entry> entries = new ArrayList<>();
    public final Clock clock;
    public final long ttlNanos;

    /**
     * Fifteen minutes expressed in milliseconds (900000).
     */
    public static final long DEFAULT_TIMEOUT = TimeUnit.SECONDS.toMillis(15 * 60);

    public final long ttlMillis;
    public ThrottlingDispatcher(UploadListener delegate, Clock clock) {
        this(delegate, clock, DEFAULT_TIMEOUT);
    }

    public ThrottlingDispatcher(UploadListener delegate, Clock clock, long timeoutMillis) {
        this.delegate = delegate;
        this.clock = clock;
        this.ttlMillis = timeoutMillis;
        // The nanosecond form is what isDuplicate compares against, because entry times come from
        // clock.nanoTime.
        this.ttlNanos = TimeUnit.MILLISECONDS.toNanos(ttlMillis);
    }

    @Override
    public void submit(Task request) {
        // A duplicate is dropped without being forwarded and without any signal to the caller.
        if (addIfAbsent(request)) {
            delegate.submit(request);
        }
    }

    @Override
    public void reschedule(Task request, boolean forceIfDuplicateExists) {
        // Removes every entry with this request's id, then forwards to the delegate with false. A
        // forced resubmission still goes through addIfAbsent and can be dropped as a duplicate of
        // another request's entry.
        removeEntriesFor(request);
        delegate.reschedule(request, false);
        if (forceIfDuplicateExists) {
            submit(request);
        }
    }

    public final boolean addIfAbsent(Task request) {
        long now = clock.nanoTime();
        // The duplicate check uses the unrounded intervals, while the stored entry uses the
        // rounded ones computed below.
        long requestMinTime = now + TimeUnit.MILLISECONDS.toNanos(request.getMinIntervalMillis());
        @Nullable Long requestMaxTime = request.getMaxIntervalMillis() == null ? null
                : now + TimeUnit.MILLISECONDS.toNanos(request.getMaxIntervalMillis());

        synchronized (entries) {
            for (Entry e : entries) {
                if (isDuplicate(e, request, requestMinTime, requestMaxTime)) return false;
            }

            // Round the intervals up to the next multiple of the timeout
            long requestMinTTL = (request.getMinIntervalMillis() / ttlMillis + 1) * ttlMillis;
            // The rounded value is written back into the request itself, so the delegate receives
            // it. Example with the default timeout: 60000 becomes (0 + 1) × 900000 = 900000, and
            // an exact 900000 becomes 1800000.
            request.setMinIntervalMillis(requestMinTTL);

            Long requestMaxTTL = null;
            if (request.getMaxIntervalMillis() != null) {
                requestMaxTTL = (request.getMaxIntervalMillis() / ttlMillis + 1) * ttlMillis;
                request.setMaxIntervalMillis(requestMaxTTL);
            }

            entries.add(new Entry(
                    now + TimeUnit.MILLISECONDS.toNanos(requestMinTTL),
                    requestMaxTTL == null ? null
                            : now + TimeUnit.MILLISECONDS.toNanos(requestMaxTTL), request));
            return true;
        }
    }

    // A request is a duplicate when an entry of the same priority already starts (and ends) within the timeout after it
    public final boolean isDuplicate(Entry e, Task request,
                                long minLaunchTime, @Nullable Long maxLaunchTime) {
        // Requests of different priorities never count as duplicates.
        if (e.request.getPriority() != request.getPriority()) return false;

        // A request with a max interval never matches an entry without a deadline, and the reverse
        // also holds.
        if (maxLaunchTime == null) {
            if (e.deadlineNanos != null) return false;
        } else {
            if (e.deadlineNanos == null) return false;

            long maxDiff = (e.deadlineNanos - maxLaunchTime);
            // The existing deadline must be later than the candidate's deadline by more than 0 and
            // at most ttlNanos.
            if (maxDiff < 1 || maxDiff > ttlNanos) return false;
        }
        long minDiff = (e.startNanos - minLaunchTime);
        // The existing start must be strictly later than the candidate's earliest launch and no
        // more than one timeout later. Example: an entry stored at now + 900000 ms versus a new
        // min of 0 gives a difference equal to the timeout, which counts as a duplicate.
        return 0 < minDiff && minDiff <= ttlNanos;
    }

    public final void removeEntriesFor(Task request) {
        synchronized (entries) {
            // Iterating backward keeps removals from shifting indices that have not been visited
            // yet.
            for (int i = entries.size() - 1; i >= 0; i--) {
                if (entries.get(i).request.getId().equals(request.getId())) {
                    entries.remove(i);
                }
            }
        }
    }

    @Override
    public void clear() {
        synchronized (entries) {
            entries.clear();
        }
        // Local entries are cleared before the delegate is cleared.
        delegate.clear();
    }

    @Override
    public void start(Context context, final Listener listener) {
        super.start(context, listener);

        delegate.start(context, new Listener() {
            @Override
            public boolean shouldStart(Task request) {
                // The delegate asks this dispatcher whether a request may start.
                return ThrottlingDispatcher.this.canStart(request);
            }

            @Override
            public boolean onTaskDone(Task request) {
                // The finished task's entries are dropped before shouldRetry decides the return
                // value.
                removeEntriesFor(request);
                return shouldRetry(request);
            }
        });
    }

    /**
     * startNanos and deadlineNanos are absolute clock.nanoTime values; deadlineNanos is null when
     * the request has no max interval.
     */
    public static class Entry {
        public final long startNanos;
        @Nullable public final Long deadlineNanos;
        public final Task request;

        public Entry(long startNanos, @Nullable Long deadlineNanos, Task request) {
            this.startNanos = startNanos;
            this.deadlineNanos = deadlineNanos;
            this.request = request;
        }
    }
}
