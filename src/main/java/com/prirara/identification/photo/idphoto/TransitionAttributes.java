/*
 * Groups platform transition attribute ids into arrays for reading styled attributes, together
 * with integer index constants for positions inside such arrays. A value read from a TypedArray is
 * addressed by its position in the array that was requested, so each index must point at the
 * intended element. The InlinedApi suppression covers android.R.attr constants that are inlined at
 * build time even when they belong to newer API levels.
 */
package com.prirara.identification.photo.idphoto;

import android.annotation.SuppressLint;

import androidx.annotation.StyleableRes;

/**
 * Transition styleable attribute sets and the indices of their entries.
 */
@SuppressLint("InlinedApi")
public class TransitionAttributes {

    /**
     * Each index interface counts consecutive positions from 0. An index is only valid below the
     * length of the array it is used with. For example, MatchMode.THIRD (3) fits the four-entry
     * INTERPOLATOR_ATTRS but lies outside the three-entry FROM_TO_ATTRS.
     */
    public interface MatchMode {
        @StyleableRes
        int NONE = 0;
        @StyleableRes
        int FIRST = 1;
        @StyleableRes
        int SECOND = 2;
        @StyleableRes
        int THIRD = 3;
    }

    public interface TargetMode {
        @StyleableRes
        int NONE = 0;
        @StyleableRes
        int FIRST = 1;
        @StyleableRes
        int SECOND = 2;
    }

    public interface InterpolatorMode {
        @StyleableRes
        int NONE = 0;
        @StyleableRes
        int FIRST = 1;
        @StyleableRes
        int SECOND = 2;
        @StyleableRes
        int THIRD = 3;
        @StyleableRes
        int FOURTH = 4;
        @StyleableRes
        int FIFTH = 5;
    }

    public interface ChangeMode {
        @StyleableRes
        int NONE = 0;
        @StyleableRes
        int FIRST = 1;
        @StyleableRes
        int SECOND = 2;
    }

    public interface ScaleMode {
        @StyleableRes
        int NONE = 0;
        @StyleableRes
        int FIRST = 1;
    }

    /**
     * This interface and the ones after it offer only index 0, the single position that a
     * one-entry array such as RESIZE_CLIP_ATTRS has.
     */
    public interface ResizeMode {
        @StyleableRes
        int NONE = 0;
    }

    public interface VisibilityMode {
        @StyleableRes
        int NONE = 0;
    }

    public interface FadeOutMode {
        @StyleableRes
        int NONE = 0;
    }

    public interface ReparentMode {
        @StyleableRes
        int NONE = 0;
    }

    public interface SlideMode {
        @StyleableRes
        int NONE = 0;
    }

    public interface OrderingMode {
        @StyleableRes
        int NONE = 0;
    }

    /**
     * Values are read by position in this array, so targetClass sits at 0 and excludeName at 5.
     * Reordering or inserting entries shifts every index used with it.
     */
    @StyleableRes
    public static final int[] TARGET_ATTRS = {
            android.R.attr.targetClass, android.R.attr.targetId, android.R.attr.excludeId,
            android.R.attr.excludeClass, android.R.attr.targetName, android.R.attr.excludeName
    };

    @StyleableRes
    public static final int[] FROM_TO_ATTRS = {
            android.R.attr.fromScene, android.R.attr.toScene, android.R.attr.transition
    };

    @StyleableRes
    public static final int[] INTERPOLATOR_ATTRS = {
            android.R.attr.interpolator, android.R.attr.duration, android.R.attr.startDelay,
            android.R.attr.matchOrder
    };

    @StyleableRes
    public static final int[] RESIZE_CLIP_ATTRS = {
            android.R.attr.resizeClip
    };

    @StyleableRes
    public static final int[] VISIBILITY_MODE_ATTRS = {
            android.R.attr.transitionVisibilityMode
    };

    @StyleableRes
    public static final int[] FADING_MODE_ATTRS = {
            android.R.attr.fadingMode
    };

    /**
     * Two entries here, so indices 0 and 1 are valid even though ReparentMode defines only 0.
     */
    @StyleableRes
    public static final int[] REPARENT_ATTRS = {
            android.R.attr.reparent, android.R.attr.reparentWithOverlay
    };

    @StyleableRes
    public static final int[] SLIDE_EDGE_ATTRS = {
            android.R.attr.slideEdge,
    };

    @StyleableRes
    public static final int[] ORDERING_ATTRS = {
            android.R.attr.transitionOrdering
    };

    /**
     * Three entries, so positions 0 to 2 address the three angle values in this order.
     */
    @StyleableRes
    public static final int[] PATH_ANGLE_ATTRS = {
            android.R.attr.minimumHorizontalAngle,
            android.R.attr.minimumVerticalAngle,
            android.R.attr.maximumAngle
    };

    @StyleableRes
    public static final int[] PATTERN_PATH_ATTRS = {
            android.R.attr.patternPathData,
    };
}
