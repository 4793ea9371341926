/*
 * Contract for a pool of reusable Bitmaps: callers release bitmaps into it, and get returns one
 * matching width, height and config, or null.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool {

    int getSize(Bitmap bitmap);


    void release(Bitmap bitmap);


    @Nullable
    Bitmap get(int width, int height, Bitmap.Config config);


    String getKey(Bitmap bitmap);


    String getKey(int width, int height, Bitmap.Config config);

    @Nullable
    Bitmap removeLast();
}
