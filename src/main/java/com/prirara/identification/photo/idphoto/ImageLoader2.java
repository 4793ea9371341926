/*
 * Reads a picture through the content resolver and shrinks it to fit a bounding box, never
 * enlarging it. The limits are fixed when Builder.build runs. A side left unset keeps
 * Float.MAX_VALUE and so never limits.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * 按目标宽高缩小加载图片
 */
public class ImageLoader2 {

    private final Context context;
    private final float maxWidth;
    private final float maxHeight;

    private ImageLoader2(Builder builder) {
        context = builder.context;
        maxWidth = builder.width;
        maxHeight = builder.height;
    }

    /**
     * The picture scaled down, keeping its aspect, to fit width x height; a smaller one as it is.
     * Null when it cannot be read.
     */
    public Bitmap load(Uri uri) throws IOException {
        Bitmap bitmap;
        // Try-with-resources closes the stream whether decoding ends or fails. Failures of
        // openInputStream, such as a missing file, reach the caller as IOException.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        }
        if (bitmap == null) {
            return null;
        }
        // The smaller ratio wins so that both sides fit. For example, 4000x3000 into 1000x1000
        // gives min(0.25, 0.333) = 0.25 and a 1000x750 result.
        float scale = Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        // Each side keeps at least one pixel: a 5000x2 picture at scale 0.1 would round its height
        // from 0.2 to 0. The true flag asks for filtered scaling.
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    public static class Builder {
        private final Context context;
        private float width = Float.MAX_VALUE;
        private float height = Float.MAX_VALUE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder width(float width) {
            this.width = width;
            return this;
        }

        public Builder height(float height) {
            this.height = height;
            return this;
        }

        public ImageLoader2 build() {
            return new ImageLoader2(this);
        }
    }
}
