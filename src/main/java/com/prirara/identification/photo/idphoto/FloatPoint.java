/*
 * Immutable pair of float coordinates. scale returns a new point with both coordinates multiplied,
 * so (2, 3) scaled by 1.5 gives (3.0, 4.5).
 */
package com.prirara.identification.photo.idphoto;

/**
 * A float tuple
 */
public final class FloatPoint {

    public final float x;
    public final float y;

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public String toString() {
        return "(" + x + ", " + y + ")";
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }

    public FloatPoint scale(float scalar) {
        return new FloatPoint(x * scalar, y * scalar);
    }
}
