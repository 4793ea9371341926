/*
 * Interpolates between two ARGB colors for Android property animation. Red, green and blue are
 * blended in linear light rather than in their stored sRGB values, while alpha is blended
 * directly. One shared instance serves every caller because evaluate keeps no state. The start and
 * end objects must be boxed Integers.
 */
package com.prirara.identification.photo.idphoto;

import android.animation.TypeEvaluator;

import androidx.annotation.RestrictTo;

/**
 * Interpolates ARGB colors with the RGB channels blended in linear (gamma 2.2) space.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public class GammaArgbEvaluator implements TypeEvaluator {
    /**
     * The single stateless instance that getInstance returns; callers may also read it directly.
     */
    public static final GammaArgbEvaluator instance = new GammaArgbEvaluator();

    public static GammaArgbEvaluator getInstance() {
        return instance;
    }

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        // Casting Object to int unboxes an Integer, so a null or non-Integer start or end value
        // throws before any math runs.
        int startA = (int) ((int) startValue >> 24 & 0xFF);
        int startR = (int) ((int) startValue >> 16 & 0xFF);
        int startG = (int) ((int) startValue >> 8 & 0xFF);
        int startB = (int) ((int) startValue & 0xFF);
        int endA = (int) ((int) endValue >> 24 & 0xFF);
        int endR = (int) ((int) endValue >> 16 & 0xFF);
        int endG = (int) ((int) endValue >> 8 & 0xFF);
        int endB = (int) ((int) endValue & 0xFF);
        final double gamma = 2.2;

        // Convert start color to linear space
        float lsA = startA / 255f;
        // Raising each 0–1 channel to the power 2.2 approximates sRGB decoding, while alpha stays
        // a plain fraction.
        float lsR = (float) Math.pow(startR / 255f, gamma);
        float lsG = (float) Math.pow(startG / 255f, gamma);
        float lsB = (float) Math.pow(startB / 255f, gamma);

        // Convert end color to linear space
        float leA = endA / 255f;
        float leR = (float) Math.pow(endR / 255f, gamma);
        float leG = (float) Math.pow(endG / 255f, gamma);
        float leB = (float) Math.pow(endB / 255f, gamma);

        // Interpolate from start to end color
        float iA = lsA + (leA - lsA) * fraction;
        float iR = lsR + (leR - lsR) * fraction;
        float iG = lsG + (leG - lsG) * fraction;
        float iB = lsB + (leB - lsB) * fraction;

        // Convert back to sRGB space
        iR = 255f * (float) Math.pow(iR, 1 / gamma);
        // Encoding with 1/2.2 makes the midpoint brighter than a plain blend. Black to white at
        // 0.5 gives 0.5^(1/2.2) × 255 ≈ 186, so the result is 0xFFBABABA rather than
        // ColorInterpolator's 0xFF7F7F7F.
        iG = 255f * (float) Math.pow(iG, 1 / gamma);
        iB = 255f * (float) Math.pow(iB, 1 / gamma);

        // Each channel is rounded to the nearest integer before shifting, and the packed int is
        // returned boxed as an Integer inside Object.
        return Math.round(iA * 255f) << 24
                | Math.round(iR) << 16
                | Math.round(iG) << 8
                | Math.round(iB);
    }
}
