/*
 * Performs the same linear-light color blend as GammaArgbEvaluator, but typed as
 * TypeEvaluator<Integer>. Start and end arrive as Integers and are auto-unboxed, so a null value
 * throws NullPointerException. Alpha is interpolated directly, while red, green and blue go
 * through a 2.2 power curve and back.
 */
package com.prirara.identification.photo.idphoto;

import android.animation.TypeEvaluator;
import androidx.annotation.NonNull;

public class GammaIntEvaluator implements TypeEvaluator<Integer> {
    /**
     * The shared stateless instance handed out by getInstance.
     */
    public static final GammaIntEvaluator instance = new GammaIntEvaluator();

    @NonNull
    public static GammaIntEvaluator getInstance() {
        return instance;
    }

    @NonNull
    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        int startA = (startValue >> 24 & 0xFF);
        int startR = (startValue >> 16 & 0xFF);
        int startG = (startValue >> 8 & 0xFF);
        int startB = (startValue & 0xFF);
        int endA = (endValue >> 24 & 0xFF);
        int endR = (endValue >> 16 & 0xFF);
        int endG = (endValue >> 8 & 0xFF);
        int endB = (endValue & 0xFF);
        final double gamma = 2.2;

        // Convert start color to linear space
        float lsA = startA / 255f;
        // Dividing by 255f first keeps the base within 0–1, so the powered value stays within 0–1
        // as well.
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
        // fraction is not clamped, so values outside 0–1 extrapolate and can move a channel
        // outside the 0–1 range before it is converted back.
        float iR = lsR + (leR - lsR) * fraction;
        float iG = lsG + (leG - lsG) * fraction;
        float iB = lsB + (leB - lsB) * fraction;

        // Convert back to sRGB space
        iR = 255f * (float) Math.pow(iR, 1 / gamma);
        iG = 255f * (float) Math.pow(iG, 1 / gamma);
        iB = 255f * (float) Math.pow(iB, 1 / gamma);

        // Alpha going from 0 to 255 at fraction 0.5 gives 0.5 × 255 = 127.5, which Math.round
        // turns into 128 before it is shifted into the top byte.
        return Math.round(iA * 255f) << 24
                | Math.round(iR) << 16
                | Math.round(iG) << 8
                | Math.round(iB);
    }
}
