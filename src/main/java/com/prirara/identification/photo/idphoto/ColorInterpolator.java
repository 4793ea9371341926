/*
 * Blends two packed ARGB colors one channel at a time along a straight line, with no gamma
 * correction. A ratio of 0 yields from and a ratio of 1 yields to.
 */
package com.prirara.identification.photo.idphoto;

public class ColorInterpolator {
    public static int interpolate(float ratio, int from, int to) {
        final int aFrom = (from >> 24) & 0xff; //java.awt.Color.getAlpha()
        final int rFrom = (from >> 16) & 0xff; //java.awt.Color.getRed()
        final int gFrom = (from >> 8) & 0xff; //java.awt.Color.getGreen()
        final int bFrom = from & 0xff; //java.awt.Color.getBlue()
        final int aTo = (to >> 24) & 0xff; //java.awt.Color.getAlpha()
        final int rTo = (to >> 16) & 0xff; //java.awt.Color.getRed()
        final int gTo = (to >> 8) & 0xff; //java.awt.Color.getGreen()
        final int bTo = to & 0xff; //java.awt.Color.getBlue()
        // The int cast truncates toward zero. Ratio 0.5 from 0xFF000000 to 0xFFFFFFFF gives 0 +
        // (int) 127.5 = 127 per colour channel, so the result is 0xFF7F7F7F. Channels stay within
        // 0–255 only when ratio lies between 0 and 1.
        int a = aFrom + ((int) (ratio * (aTo - aFrom)));
        int r = rFrom + ((int) (ratio * (rTo - rFrom)));
        int g = gFrom + ((int) (ratio * (gTo - gFrom)));
        int b = bFrom + ((int) (ratio * (bTo - bFrom)));
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
