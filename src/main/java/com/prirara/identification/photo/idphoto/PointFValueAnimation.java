/*
 * Animates a PointF by blending a keyframe's start and end points in a straight line at the given
 * progress. A value callback, when set, may supply the point instead.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.PointF;

import java.util.List;

public class PointFValueAnimation extends BaseKeyframeAnimation<PointF> {

    /**
     * This one instance is overwritten and returned on every interpolated call, so a caller that
     * keeps a result must copy it first.
     */
    public final PointF tempPoint = new PointF();

    public PointFValueAnimation(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }

    @Override
    public PointF getValue(Keyframe<PointF> keyframe, float keyframeProgress) {
        // Both ends of the keyframe are required, because interpolation needs them and the
        // callback is passed them too.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        PointF startPoint = keyframe.startValue;
        PointF endPoint = keyframe.endValue;

        if (valueCallback != null) {
            PointF value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, keyframeProgress, getLinearCurrentKeyframeProgress(), getOverallProgress());
            // A null from the callback falls through to the built-in interpolation.
            if (value != null) {
                return value;
            }
        }

        // Progress is not clamped here. Start (0,0), end (10,20) and progress 0.25 give (2.5,5),
        // while progress 1.5 would give (15,30).
        tempPoint.set(startPoint.x + ((endPoint.x - startPoint.x) * keyframeProgress),
                startPoint.y + ((endPoint.y - startPoint.y) * keyframeProgress));
        return tempPoint;
    }
}
