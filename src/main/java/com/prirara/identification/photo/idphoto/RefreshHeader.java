/*
 * Declares the contract for a pull-down refresh header: the View it supplies, its style and
 * colours, and the callbacks a refresh layout makes as the header is initialised, dragged,
 * released, animated and finished.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

/**
 * 下拉头部刷新处理定义
 */
public interface RefreshHeader extends RefreshComponent {

    @NonNull
    ProtocolVersion getSpinnerStyle();

    /**
     * This View is what the layout places as the header, and it must not be null.
     */
    @NonNull
    View getView();

    boolean isSupportHorizontalDrag();

    /**
     * This callback and the others below are restricted to the library group and subclasses, so
     * app code is not meant to call them directly.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    int finish(@NonNull RefreshState info, boolean success);

    /**
     * Accepts any number of colour resource ids, including none, through varargs.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void setPrimaryColors(@ColorRes int... colors);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStartAnimator(@NonNull RefreshState info, int i, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void moveContent(float offset, int duration, int delay);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onReleased(boolean is, float offset, int headerHeight, int extendHeight, int duration);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshContentParam info, int current, int extendHeight);

    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onInitialized(@NonNull RefreshState info, int headerHeight, int extendHeight);


}
