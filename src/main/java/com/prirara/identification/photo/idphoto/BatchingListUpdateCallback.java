/*
 * Merges runs of insert, remove and change notifications into single range events before passing
 * them to a wrapped ListUpdateCallback. Each incoming event either extends the one pending event
 * held in the mLast fields or flushes it through dispatchLastEvent and becomes the new pending
 * event. Moves are never merged; they flush first and go straight through. The pending event
 * reaches the wrapped callback only when a later event flushes it or a caller invokes
 * dispatchLastEvent, so callers must call it after the final update.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public class BatchingListUpdateCallback implements ListUpdateCallback {
    public final ListUpdateCallback mWrapped;
    public static final int TYPE_NONE = 0;
    public static final int TYPE_ADD = 1;
    public static final int TYPE_REMOVE = 2;
    public static final int TYPE_CHANGE = 3;
    /**
     * TYPE_NONE means nothing is pending; the position, count and payload fields are read only
     * while another type is set.
     */
    public int mLastEventType = TYPE_NONE;
    public int mLastEventPosition = -1;
    public int mLastEventCount = -1;
    public Object mLastEventPayload = null;

    public BatchingListUpdateCallback(@NonNull ListUpdateCallback callback) {
        mWrapped = callback;
    }

    public void dispatchLastEvent() {
        if (mLastEventType == TYPE_NONE) {
            return;
        }
        switch (mLastEventType) {
            case TYPE_ADD: 
                mWrapped.onInserted(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_REMOVE: 
                mWrapped.onRemoved(mLastEventPosition, mLastEventCount);
                break;
            case TYPE_CHANGE: 
                mWrapped.onChanged(mLastEventPosition, mLastEventCount, mLastEventPayload);
                break;
        }
        // Resetting to TYPE_NONE makes a repeated call a no-op; position and count are left stale
        // but ignored until the next event overwrites them.
        mLastEventPayload = null;
        mLastEventType = TYPE_NONE;
    }

    @Override
    public void onInserted(int position, int count) {
        // Merges when the new insertion starts inside the pending range or right at its end.
        // Example: pending insert at 5 with count 3, then insert at 8 with count 2, gives
        // previousEnd 8, position 5 and count 8 - 5 + 2 = 5.
        if (mLastEventType == TYPE_ADD && position >= mLastEventPosition
                && position <= mLastEventPosition + mLastEventCount) {
            final int previousEnd = mLastEventCount + mLastEventPosition;
            mLastEventPosition = Math.min(position, mLastEventPosition);
            mLastEventCount = previousEnd - mLastEventPosition + count;
            return;
        }
        dispatchLastEvent();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_ADD;
    }
    @Override
    public void onRemoved(int position, int count) {
        // Merges when the pending removal's position lies within [position, position + count].
        // Example: pending remove at 5 with count 2, then remove at 3 with count 2; 5 is within
        // 3..5, so the result is count 4 at position 3.
        if (mLastEventType == TYPE_REMOVE && mLastEventPosition >= position
                && mLastEventPosition <= position + count) {
            mLastEventCount += count;
            mLastEventPosition = position;
            return;
        }
        dispatchLastEvent();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventType = TYPE_REMOVE;
    }
    @Override
    public void onMoved(int fromPosition, int toPosition) {
        // Flushing first keeps the wrapped callback's events in the same order as they arrived.
        dispatchLastEvent();
        mWrapped.onMoved(fromPosition, toPosition);
    }
    @Override
    public void onChanged(int position, int count, Object payload) {
        // Merge with the pending change when the ranges touch and the payload is the same
        if (mLastEventType == TYPE_CHANGE &&
                !(position > mLastEventPosition + mLastEventCount
                        || position + count < mLastEventPosition || mLastEventPayload != payload)) {
            // Payloads are compared by reference. Example: pending change at 2 with count 3 (end
            // 5), then change at 4 with count 4, gives position 2 and count max(5, 8) - 2 = 6.
            final int previousEnd = mLastEventCount + mLastEventPosition;
            mLastEventPosition = Math.min(position, mLastEventPosition);
            mLastEventCount = Math.max(previousEnd, position + count) - mLastEventPosition;
            return;
        }
        dispatchLastEvent();
        mLastEventPosition = position;
        mLastEventCount = count;
        mLastEventPayload = payload;
        mLastEventType = TYPE_CHANGE;
    }
}
