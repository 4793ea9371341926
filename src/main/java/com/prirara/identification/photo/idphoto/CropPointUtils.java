/*
 * Rotates the corners of a crop quadrilateral together with their picture in 90-degree steps, then
 * scales them.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Point;

/**
 * 裁剪点随图片旋转
 */
public class CropPointUtils {

    /**
     * The four crop points, given as x0,y0..x3,y3 (left-top, right-top, right-bottom, left-bottom)
     * on a width x height picture, turned clockwise with it by degree (a multiple of 90) and
     * scaled; the result keeps the left-top, right-top, right-bottom, left-bottom order.
     */
    public static Point[] rotatePoints(int degree, float scale, int[] points, int width, int height) {
        Point[] result = new Point[4];
        for (int i = 0; i < 4; i++) {
            result[i] = new Point(points[i * 2], points[i * 2 + 1]);
        }
        // Reduces any multiple of 90 to 0..3 quarter turns: 450 gives 1, and -90 gives 3.
        int turns = ((degree / 90) % 4 + 4) % 4;
        for (int t = 0; t < turns; t++) {
            Point[] turned = new Point[4];
            for (int i = 0; i < 4; i++) {
                // pixel (x, y) of a w x h picture lands on (h - 1 - y, x) once it is turned 90 degrees;
                // the old left-bottom becomes the new left-top.
                Point p = result[(i + 3) % 4];
                // For example, on a 100x50 picture the left-bottom (10,45) becomes the new
                // left-top (50-1-45, 10) = (4,10).
                turned[i] = new Point(height - 1 - p.y, p.x);
            }
            result = turned;
            // Each turn swaps the sides, so the next turn uses the turned picture's height.
            int w = width;
            width = height;
            height = w;
        }
        // Scaling comes after rotating, so the turns work on unscaled sizes; each coordinate is
        // rounded to the nearest pixel.
        for (Point p : result) {
            p.set(Math.round(p.x * scale), Math.round(p.y * scale));
        }
        return result;
    }
}
