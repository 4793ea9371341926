/*
 * Filters a bitmap pixel by pixel, or an image file in place. cacheFile loads the image, runs
 * applyFilter on it and writes the result over the same path as JPEG. applyFilter copies the
 * pixels into an int array, rewrites a copy of that array and builds a new ARGB_8888 bitmap from
 * it. The class keeps no fields between calls.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.blankj.utilcode.util.ImageUtils;

/**
 * 内置滤镜：1 锐化，16 黑白
 */
public class FilterManager {

    public static final int SHARPEN = 1;
    public static final int BLACK_WHITE = 16;

    private static final FilterManager INSTANCE = new FilterManager();

    public static FilterManager getInstance() {
        return INSTANCE;
    }

    /**
     * Filters the picture at path and writes it back there as JPEG at the given quality.
     */
    public boolean cacheFile(String path, int filter, int quality) {
        Bitmap bitmap = ImageUtils.getBitmap(path);
        if (bitmap == null) {
            return false;
        }
        return ImageUtils.save(applyFilter(bitmap, filter), path, Bitmap.CompressFormat.JPEG, quality, true);
    }

    /**
     * A filtered copy; any other code gives an unchanged copy.
     */
    public Bitmap applyFilter(Bitmap bitmap, int filter) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        // Reads always come from src and writes go to out, so a sharpened pixel never feeds into
        // its neighbour's sum. Pixels the filter skips, such as the sharpen border, keep their
        // source value.
        int[] out = src.clone();
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int i = y * w + x;
                if (filter == BLACK_WHITE) {
                    int c = src[i];
                    // The integer weights sum to 1000, which keeps gray in 0..255. Pure red gives
                    // 255*299/1000 = 76, which is below 128, so it becomes opaque black.
                    int gray = (Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114) / 1000;
                    out[i] = gray < 128 ? Color.BLACK : Color.WHITE;
                } else if (filter == SHARPEN && x > 0 && y > 0 && x < w - 1 && y < h - 1) {
                    // 5 x centre minus the four neighbours
                    int[] n = {src[i - 1], src[i + 1], src[i - w], src[i + w]};
                    // A flat area stays the same, since 5c - 4c = c. A centre of 100 among
                    // neighbours of 80 becomes 500 - 320 = 180.
                    int r = 5 * Color.red(src[i]);
                    int g = 5 * Color.green(src[i]);
                    int b = 5 * Color.blue(src[i]);
                    for (int c : n) {
                        r -= Color.red(c);
                        g -= Color.green(c);
                        b -= Color.blue(c);
                    }
                    // Sums can fall outside 0..255 (5*255 with black neighbours is 1275), so clamp
                    // bounds each channel. Alpha is copied from the source pixel.
                    out[i] = Color.argb(Color.alpha(src[i]), clamp(r), clamp(g), clamp(b));
                }
            }
        }
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
