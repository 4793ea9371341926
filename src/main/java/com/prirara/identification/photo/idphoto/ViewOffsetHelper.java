/*
 * Moves a view by offsets kept relative to the position it had when refreshOffsets last ran, and
 * reapplies those offsets after the view is placed again.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;
import androidx.core.view.ViewCompat;

/**
 * Helper class for performing View offsetting.
 */
public class ViewOffsetHelper {

    public final View view;

    public int initialTop;
    public int initialLeft;
    public int targetTop;
    public int targetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    /**
     * Call after each layout: it records the laid-out position as the new origin, then reapplies
     * the stored targets.
     */
    public void refreshOffsets() {
        initialTop = view.getTop();
        initialLeft = view.getLeft();

        applyOffsets();
    }

    public boolean setTargetLeft(int leftOffset) {
        // Returns false and moves nothing when the value is unchanged.
        if (this.targetLeft != leftOffset) {
            this.targetLeft = leftOffset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setTargetTop(int topOffset) {
        if (this.targetTop != topOffset) {
            this.targetTop = topOffset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public final void applyOffsets() {
        // Shifts by the target minus the current offset: initialTop 100, top 110 and targetTop 25
        // give a shift of 15, which puts the top at 125.
        ViewCompat.offsetTopAndBottom(view, targetTop - (view.getTop() - initialTop));
        ViewCompat.offsetLeftAndRight(view, targetLeft - (view.getLeft() - initialLeft));
    }

    public int getInitialTop() {
        return initialTop;
    }

    public int getInitialLeft() {
        return initialLeft;
    }

    public int getTargetTop() {
        return targetTop;
    }

    public int getTargetLeft() {
        return targetLeft;
    }
}
