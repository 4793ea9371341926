/*
 * Declares typed nested-scrolling callbacks, each taking an extra int type argument, on top of the
 * NestedScrollingParent contract, so an implementing view group can react to scrolls dispatched by
 * a nested child.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;

public interface NestedScrollCallbacks extends NestedScrollingParent {
    void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type);

    void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type);

    void onStopNestedScroll(@NonNull View target, int type);

    /**
     * consumed is an output array the implementer fills with the x and y distance it takes before
     * the child scrolls.
     */
    void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type);
}
