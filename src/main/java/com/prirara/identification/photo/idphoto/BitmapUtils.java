/*
 * Static helpers for the photo flow. Files are decoded with sampling to limit memory, turned
 * upright with readPictureDegree and rotateBitmap, then cut and scaled to a PhotoSizeBean's pixel
 * size. The result is tiled onto the print sheet and written out as JPEG bytes or files. Most
 * methods return a new bitmap and leave the input alone. Some return the very same object when
 * there is no work to do: rotateBitmap at 0, scaleBitmap on a small bitmap and convertBitmap on an
 * ARGB_8888 one. Callers should therefore compare references before recycling the source.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.picture.PhotoSizeBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap and image-file helpers (also called BitmapBytesUtil, BytesUtils and FileBytesUtil):
 * decoding, EXIF rotation, scaling to a photo size, the print sheet, bytes and saving.
 */
public class BitmapUtils {

    /**
     * Longest side that decodeSampled and compressImage(Context, File) decode to.
     */
    public static final int MAX_DECODE_SIDE = 2048;

    /**
     * Copies of the photo on the print sheet: two rows of four.
     */
    public static final int SHEET_COLUMNS = 4;
    public static final int SHEET_ROWS = 2;

    /**
     * Null and already-recycled bitmaps are ignored, so calling this twice on one bitmap does no
     * harm.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Decodes the file at full size; null when it is missing or not an image.
     */
    public static Bitmap getBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // No sampling is done here, so a large photo is decoded at full resolution; decodeSampled
        // avoids that.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * Decodes the file at the power-of-two sample size that brings its longest side to
     * MAX_DECODE_SIDE or less: a 4000x3000 photo is read at 2000x1500.
     */
    public static Bitmap decodeSampled(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills outWidth and outHeight without allocating any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Example: for 5000x3000, 5000/1 and 5000/2 both exceed 2048, but 5000/4 = 1250 does not,
        // so sample is 4. For an unreadable file the bounds are not positive, so the loop ends at
        // 1 and the decode below returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_DECODE_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Goes only through decodeSampled, so no EXIF rotation is applied here.
     */
    public static Bitmap compressImage(Context context, File file) {
        return decodeSampled(file.getAbsolutePath());
    }

    /**
     * Re-encodes as JPEG, lowering the quality in steps of 10 (down to 10) until the data is at
     * most 1 MB, and decodes the result.
     */
    public static Bitmap compressImage(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The quality > 10 guard stops at 10 even if the data is still over 1 MB, so there are at
        // most ten encodes (100, 90, …, 10).
        while (out.size() > 1024 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        // The pixel size is unchanged, but the decoded bitmap carries JPEG artifacts and has lost
        // any transparency.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The clockwise rotation the EXIF orientation asks for: 0, 90, 180 or 270.
     */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag defaults to normal; flipped and transposed orientations also fall
            // through to 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // An unreadable file or one without EXIF data is treated as upright.
            return 0;
        }
    }

    /**
     * Rotates clockwise by degree into a new bitmap; 0 returns the same bitmap.
     */
    public static Bitmap rotateBitmap(int degree, Bitmap bitmap) {
        // The modulo also treats 360 and -360 as no rotation; in that case the same instance is
        // returned.
        if (bitmap == null || degree % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Filtering smooths the result; at 90 or 270 degrees the width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales down, keeping the aspect, so the longest side is at most maxSide; a smaller bitmap is
     * returned as is. 4096x3072 with 2048 gives 2048x1536.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int maxSide) {
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / longest;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        // Stretches to exactly width x height without keeping the aspect ratio; the PhotoSizeBean
        // overload crops first instead.
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The photo at the size's pixel dimensions ("295*413px"): cut to that aspect around the
     * centre, then scaled. A size without readable pixels returns the bitmap as is.
     */
    public static Bitmap resizeBitmap(Context context, Bitmap bitmap, PhotoSizeBean size) {
        int[] pixels = parsePixels(size == null ? null : size.getPixel_size());
        if (pixels == null) {
            return bitmap;
        }
        int targetW = pixels[0];
        int targetH = pixels[1];
        int srcW = bitmap.getWidth();
        int srcH = bitmap.getHeight();
        Rect src;
        // Cross-multiplying in long compares the aspect ratios without division or int overflow.
        // Example: 1000x1000 to 295x413 gives 413000 > 295000, so w = 295000/413 = 714 and src =
        // (143, 0, 857, 1000).
        if ((long) srcW * targetH > (long) srcH * targetW) {
            // Wider than the size: cut the sides.
            int w = (int) ((long) srcH * targetW / targetH);
            src = new Rect((srcW - w) / 2, 0, (srcW - w) / 2 + w, srcH);
        } else {
            // Taller or equal aspect: keeps the full width and cuts the top and bottom evenly; at
            // equal aspect h equals srcH.
            int h = (int) ((long) srcW * targetH / targetW);
            src = new Rect(0, (srcH - h) / 2, srcW, (srcH - h) / 2 + h);
        }
        // Always a new ARGB_8888 bitmap; the input is not recycled.
        Bitmap result = Bitmap.createBitmap(targetW, targetH, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(bitmap, src, new Rect(0, 0, targetW, targetH), new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * "295*413px", "295x413" or "295×413" gives {295, 413}; anything else gives null.
     */
    public static int[] parsePixels(String pixelSize) {
        if (TextUtils.isEmpty(pixelSize)) {
            return null;
        }
        // "px" is removed first so "413px" parses, and the pattern also splits on an uppercase X.
        // "295*413*2" yields three parts and returns null.
        String[] parts = pixelSize.replace("px", "").split("[*x×X]");
        if (parts.length != 2) {
            return null;
        }
        try {
            int w = Integer.parseInt(parts[0].trim());
            int h = Integer.parseInt(parts[1].trim());
            // Zero and negative sides are refused, which keeps the divisions by targetW and
            // targetH in resizeBitmap away from zero.
            return w > 0 && h > 0 ? new int[]{w, h} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The print sheet ("x8"): SHEET_ROWS rows of SHEET_COLUMNS copies of the photo on white, with
     * a gap of a tenth of the photo's width around and between them.
     */
    public static Bitmap processBitmap(Context context, Bitmap photo) {
        int w = photo.getWidth();
        int h = photo.getHeight();
        // Example: a 295x413 photo gets a gap of 29, so the sheet is 4*295+5*29 = 1325 wide and
        // 2*413+3*29 = 913 high. Math.max keeps a gap of 1 for photos under 10 px wide.
        int gap = Math.max(1, w / 10);
        Bitmap sheet = Bitmap.createBitmap(SHEET_COLUMNS * w + (SHEET_COLUMNS + 1) * gap,
                SHEET_ROWS * h + (SHEET_ROWS + 1) * gap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(sheet);
        canvas.drawColor(Color.WHITE);
        for (int row = 0; row < SHEET_ROWS; row++) {
            for (int column = 0; column < SHEET_COLUMNS; column++) {
                // Each copy starts after the leading gap plus one photo width and one gap for
                // every earlier column (and likewise for rows).
                canvas.drawBitmap(photo, gap + column * (w + gap), gap + row * (h + gap), null);
            }
        }
        return sheet;
    }

    /**
     * An ARGB_8888 bitmap, as the edge detector and cropper need; one already in that format is
     * returned as is.
     */
    public static Bitmap convertBitmap(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        // The copy is mutable, so a Canvas can draw into it; the original stays with the caller.
        return bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    /**
     * Draws top at (topX, topY) and bottom at (bottomX, bottomY) over background with the given
     * alpha (0-255) and returns background; recycle frees top and bottom afterwards.
     */
    public static Bitmap overlayBitmap(Bitmap background, Bitmap top, Bitmap bottom, int topX, int topY,
                                       int bottomX, int bottomY, int alpha, boolean recycle) {
        // The Canvas needs a mutable background. One paint, and so one alpha, covers both layers,
        // and bottom is drawn second, so it covers top where they overlap.
        Canvas canvas = new Canvas(background);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(alpha);
        canvas.drawBitmap(top, topX, topY, paint);
        canvas.drawBitmap(bottom, bottomX, bottomY, paint);
        if (recycle) {
            recycle(top);
            recycle(bottom);
        }
        return background;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // Returns the drawable's own bitmap, not a copy.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1 and become 1x1, so createBitmap never sees
        // a zero or negative side.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The bitmap as JPEG at quality 100.
     */
    public static byte[] toByteArray(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Any transparency is lost, since JPEG has no alpha channel.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    public static Bitmap base64ToBitmap(String base64) {
        // Base64.decode throws IllegalArgumentException on malformed text; bytes that are not an
        // image decode to null.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * The bytes of the file; an empty array when it cannot be read.
     */
    public static byte[] toBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            // An empty array rather than null, so callers cannot tell an empty file from a read
            // failure.
            return new byte[0];
        }
    }

    /**
     * Writes the bitmap as JPEG at the given quality, creating the folder; false when it fails.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            // The mkdirs result is not checked; a missing folder surfaces as the IOException
            // below, which returns false.
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // try-with-resources closes the stream whether compress succeeds or fails.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Copies the image at source (a file path or a content:// uri) to dir + name + ".jpg" and
     * returns the new path.
     */
    public static String copyUriToFile(Context context, String source, String dir, String name) throws IOException {
        // An existing file with the same name is overwritten.
        File target = new File(dir, name + ".jpg");
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = source.startsWith("content://")
                ? context.getContentResolver().openInputStream(Uri.parse(source))
                : new FileInputStream(source);
        // openInputStream can return null; turning that into an IOException gives callers a single
        // failure path.
        if (in == null) {
            throw new IOException("cannot open " + source);
        }
        // Declaring input as a resource means it is closed even when opening the target file
        // throws.
        try (InputStream input = in; OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return target.getAbsolutePath();
    }

    /**
     * Tells the media scanner about the file so the gallery shows it.
     */
    public static void notifyMediaScanner(Context context, String path, int mode) {
        // No completion callback is passed, so the caller never learns when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{path}, new String[]{"image/jpeg"}, null);
    }
}
