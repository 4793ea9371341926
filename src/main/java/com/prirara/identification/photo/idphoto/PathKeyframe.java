/*
 * Keyframe of points that also holds a Path from its start value to its end value. The path is
 * built once, at construction, by PathUtils.createPath using the wrapped keyframe's control points
 * pathCp1 and pathCp2.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Path;
import android.graphics.PointF;

import androidx.annotation.Nullable;

public class PathKeyframe extends Keyframe<PointF> {
    @Nullable
    public Path path;
    public final Keyframe<PointF> original;

    public PathKeyframe(LottieComposition lottieComposition, Keyframe<PointF> keyframe) {
        super(lottieComposition, keyframe.startValue, keyframe.endValue, keyframe.interpolator, keyframe.startFrame, keyframe.endFrame);
        // original must be assigned before buildPath runs, because buildPath reads its control
        // points.
        this.original = keyframe;
        buildPath();
    }

    // The path is only built when the start and end points differ.
    public void buildPath() {
        boolean samePoint;
        PointF start;
        PointF end = this.endValue;
        if (end == null || (start = this.startValue) == null) {
            samePoint = false;
        } else {
            // PointF.equals(float, float) compares both coordinates exactly.
            samePoint = start.equals(end.x, end.y);
        }
        // With a null end value no path is built, so getPath returns null.
        PointF endPoint = this.endValue;
        if (endPoint != null && !samePoint) {
            this.path = PathUtils.createPath(this.startValue, endPoint, this.original.pathCp1, this.original.pathCp2);
        }
    }

    @Nullable
    public Path getPath() {
        return this.path;
    }
}
