package com.prirara.identification.photo.idphoto;

import android.view.View;
import androidx.core.view.NestedScrollingParent;

public interface NestedScrollCallbacks extends NestedScrollingParent {
    void onNestedScroll(@NonNull31 View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    boolean onStartNestedScroll(@NonNull31 View child, @NonNull31 View target, int axes, int type);

    void onNestedScrollAccepted(@NonNull31 View child, @NonNull31 View target, int axes, int type);

    void onStopNestedScroll(@NonNull31 View target, int type);

    /**
     * consumed is an output array: the parent writes the x and y distance it used into consumed[0]
     * and consumed[1].
     */
    void onNestedPreScroll(@NonNull31 View target, int dx, int dy, @NonNull31 int[] consumed, int type);
}
