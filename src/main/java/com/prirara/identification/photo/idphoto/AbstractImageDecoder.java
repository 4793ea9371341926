/*
 * Decodes Android bitmaps with optional downsampling and provides byte helpers for image-format
 * parsers. The size, thumbnail and stream decoders each make two BitmapFactory passes: a
 * bounds-only pass reads the dimensions, a power-of-two sample size is derived from them, and a
 * second pass decodes the pixels. The two size methods keep their downsampled result in the static
 * cachedBitmap, which getCachedBitmap reads. They serialize on the shared static buffer, which
 * copyStream and copyFromReader also lock while using it as scratch space. Subclasses supply frame
 * decoding, rendering and metadata, and the endian readers and byte-pattern search serve that
 * parsing.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractImageDecoder {
    /**
     * Longest side, in pixels, that the two size methods aim for when choosing a sample size; it
     * is static, so changing it affects every caller.
     */
    public static int maxSize = 800;
    /**
     * Same target for the thumbnail decoders decodeFileSampled and decodeStreamSampled.
     */
    public static int thumbSize = 200;
    /**
     * 64 KiB scratch array shared by every instance; its monitor also serializes the size methods
     * and the stream copies against each other.
     */
    public static final byte[] buffer = new byte[65536];
    public static final byte[] spareBuffer = new byte[65536];
    /**
     * Downsampled bitmap from the last size call. Each new size call recycles it first, so a
     * caller that wants to keep it must call clearCachedBitmap before the next size call.
     */
    public static Bitmap cachedBitmap = null;
    public boolean enabled = true;
    /**
     * Frames returned by getFrames; nothing in this class adds to the list.
     */
    public List<ImageFrame> frames = new ArrayList();

    public abstract ImageFrame decodeFrame(byte[] data, SeekableReader reader, long offset);

    public abstract void render(SeekableReader reader, DecodeOptions decodeOptions);

    public abstract Bundle readMetadata(SeekableReader reader, DecodeOptions decodeOptions);

    /**
     * The default ignores requiredFrames and passes straight to render.
     */
    public void process(SeekableReader in, DecodeOptions options, DecodeOptions requiredFrames) {
        render(in, options);
    }

    /**
     * Returns the full-size dimensions as "width×height" and, as a side effect, stores a copy
     * decoded with a maxSize-based sample size in cachedBitmap. A null stream gives an empty
     * string and unreadable bounds give null; in both cases the previous cached bitmap has already
     * been recycled and cleared.
     */
    public static String getImageSizeFromStream(InputStream pictureStream) {
        Options options = new Options();
        synchronized (buffer) {
            if (cachedBitmap != null) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
            if (pictureStream == null) {
                return "";
            }
            // The first pass only fills outWidth and outHeight without allocating pixels; they are
            // left non-positive when the stream holds no decodable image.
            options.inJustDecodeBounds = true;
            options.inPurgeable = true;
            BitmapFactory.decodeStream(pictureStream, null, options);
            int i = 1;
            if (options.outHeight > maxSize || options.outWidth > maxSize) {
                // The sample size is 2 raised to round(log2(longest side / maxSize)). For
                // 3200×2400 and maxSize 800 the ratio is 4 and log2 is 2, so the sample is 4 and
                // the result is 800×600. A 1200-pixel side gives log2(1.5)≈0.58, which rounds to
                // 1, so the sample is 2. A 1100-pixel side gives ≈0.46, which rounds to 0, so
                // there is no downsampling.
                i = (int) Math.pow(2.0d, (double) ((int) Math.round(Math.log(((double) maxSize) / ((double) Math.max(options.outHeight, options.outWidth))) / Math.log(0.5d))));
            }
            if (options.outHeight <= 0 || options.outWidth <= 0) {
                return null;
            }
            try {
                // The second pass has to start at the image header again, which works only if the
                // stream can reset to a mark set before the call. A failed reset is ignored and
                // decoding continues from the stream's current position.
                pictureStream.reset();
            } catch (Exception e) {
            }
            Options sampledOptions = new Options();
            sampledOptions.inSampleSize = i;
            sampledOptions.inPurgeable = false;
            cachedBitmap = BitmapFactory.decodeStream(pictureStream, null, sampledOptions);
            // Reports the original bounds from the first pass, not the size of the sampled bitmap.
            return Integer.toString(options.outWidth) + "×" + Integer.toString(options.outHeight);
        }
    }

    /**
     * Bitmap kept by the last size call, or null if there was none or its decode failed.
     */
    public static Bitmap getCachedBitmap() {
        return cachedBitmap;
    }

    /**
     * Drops the reference without recycling, so a bitmap the caller got from getCachedBitmap stays
     * valid and the next size call won't recycle it.
     */
    public static void clearCachedBitmap() {
        cachedBitmap = null;
    }

    /**
     * File variant of getImageSizeFromStream for an image that starts skip bytes into the file. A
     * file stream can't be rewound, so the file is opened once per pass and the offset is skipped
     * each time.
     */
    public static String getImageSizeFromFile(File pictureFile, long skip) throws Throwable {
        Options options = new Options();
        synchronized (buffer) {
            if (cachedBitmap != null) {
                cachedBitmap.recycle();
            }
            cachedBitmap = null;
            Options decodeOptions = null;
            InputStream pictureStream = null;
            BufferedInputStream bufferedInputStream = null;
            options.inJustDecodeBounds = true;
            options.inPurgeable = true;

            try
            {
                bufferedInputStream = new BufferedInputStream(new FileInputStream(pictureFile));
                if (skip > 0) {
                    bufferedInputStream.skip(skip);
                }
                BitmapFactory.decodeStream(bufferedInputStream, null, options);
                // Each stream is closed and nulled as soon as its pass ends, so the finally block
                // only closes a stream that an exception left open.
                StreamUtils.closeQuietly(bufferedInputStream);
                bufferedInputStream = null;
                int i = 1;
                if (options.outHeight > maxSize || options.outWidth > maxSize) {
                    i = (int) Math.pow(2.0d, (double) ((int) Math.round(Math.log(((double) maxSize) / ((double) Math.max(options.outHeight, options.outWidth))) / Math.log(0.5d))));
                }
                if (options.outHeight > 0 && options.outWidth > 0) {
                    decodeOptions = new Options();
                    decodeOptions.inSampleSize = i;
                    decodeOptions.inPurgeable = false;
                    pictureStream = new FileInputStream(pictureFile);
                    if (skip > 0) {
                        pictureStream.skip(skip);
                    }
                    cachedBitmap = BitmapFactory.decodeStream(pictureStream, null, decodeOptions);
                    StreamUtils.closeQuietly(pictureStream);
                    pictureStream = null;
                    return Integer.toString(options.outWidth) + "×" + Integer.toString(options.outHeight);
                }
                // Null means the bounds pass found no readable image.
                return null;
            }
            finally {
                StreamUtils.closeQuietly(bufferedInputStream);
                StreamUtils.closeQuietly(pictureStream);
            }
        }
    }

    /**
     * Decodes the image at offset, downsampled toward thumbSize, without touching cachedBitmap or
     * taking the buffer lock. A 1600-pixel side gives ratio 8, log2 3 and sample 8, for 200
     * pixels. Unreadable bounds give null.
     */
    public static Bitmap decodeFileSampled(File file, long offset) throws Throwable {
        Options options = new Options();
        int sampleSize = 1;
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BufferedInputStream bufferedInputStream = null;

        try
        {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            if (offset > 0) {
                bufferedInputStream.skip(offset);
            }
            BitmapFactory.decodeStream(bufferedInputStream, null, options);
            StreamUtils.closeQuietly(bufferedInputStream);
            bufferedInputStream = null;
            if (options.outHeight > thumbSize || options.outWidth > thumbSize) {
                sampleSize = (int) Math.pow(2.0d, (double) ((int) Math.round(Math.log(((double) thumbSize) / ((double) Math.max(options.outHeight, options.outWidth))) / Math.log(0.5d))));
            }
            if (options.outHeight > 0 && options.outWidth > 0) {
                Options secondOptions = new Options();
                secondOptions.inSampleSize = sampleSize;
                secondOptions.inPurgeable = false;
                BufferedInputStream imageStream = new BufferedInputStream(new FileInputStream(file));
                try {
                    if (offset > 0) {
                        imageStream.skip(offset);
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, secondOptions);
                    StreamUtils.closeQuietly(imageStream);
                    return bitmap;
                }
                finally {
                    StreamUtils.closeQuietly(imageStream);
                }
            }
            return null;
        }
        finally {
            StreamUtils.closeQuietly(bufferedInputStream);
        }
    }

    /**
     * The bounds pass only rejects unreadable images. The second pass sets no sample size, so the
     * bitmap comes back at full resolution.
     */
    public static Bitmap decodeFile(File file, long offset) throws Throwable {
        Options options = new Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BufferedInputStream bufferedInputStream = null;

        try
        {
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            if (offset > 0) {
                bufferedInputStream.skip(offset);
            }
            BitmapFactory.decodeStream(bufferedInputStream, null, options);
            StreamUtils.closeQuietly(bufferedInputStream);
            bufferedInputStream = null;
            if (options.outHeight > thumbSize || options.outWidth > thumbSize) {
                Math.pow(2.0d, (double) ((int) Math.round(Math.log(((double) thumbSize) / ((double) Math.max(options.outHeight, options.outWidth))) / Math.log(0.5d))));
            }
            if (options.outHeight > 0 && options.outWidth > 0) {
                Options secondOptions = new Options();
                secondOptions.inPurgeable = false;
                BufferedInputStream imageStream = new BufferedInputStream(new FileInputStream(file));
                try {
                    if (offset > 0) {
                        imageStream.skip(offset);
                    }
                    Bitmap bitmap = BitmapFactory.decodeStream(imageStream, null, secondOptions);
                    StreamUtils.closeQuietly(imageStream);
                    return bitmap;
                }
                finally {
                    StreamUtils.closeQuietly(imageStream);
                }
            }
            return null;
        }
        finally {
            StreamUtils.closeQuietly(bufferedInputStream);
        }
    }

    /**
     * Stream counterpart of decodeFileSampled using thumbSize. A null stream or unreadable bounds
     * give null, and the stream must be resettable to its start for the second pass to find the
     * header.
     */
    public static Bitmap decodeStreamSampled(InputStream imageStream) {
        if (imageStream == null) {
            return null;
        }
        Options options = new Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;
        BitmapFactory.decodeStream(imageStream, null, options);
        int i = 1;
        if (options.outHeight > thumbSize || options.outWidth > thumbSize) {
            i = (int) Math.pow(2.0d, (double) ((int) Math.round(Math.log(((double) thumbSize) / ((double) Math.max(options.outHeight, options.outWidth))) / Math.log(0.5d))));
        }
        if (options.outHeight <= 0 || options.outWidth <= 0) {
            return null;
        }
        try {
            imageStream.reset();
        } catch (Exception e) {
        }
        Options secondOptions = new Options();
        secondOptions.inSampleSize = i;
        secondOptions.inPurgeable = false;
        Bitmap data = BitmapFactory.decodeStream(imageStream, null, secondOptions);
        return data;
    }

    /**
     * Copies at most count bytes. Copying stops early at end of input, and a null out just
     * discards the data. A failed read or write is thrown to the caller.
     */
    public static void copyStream(InputStream in, OutputStream out, long count) throws IOException {
        // The whole copy holds the shared buffer's monitor, so concurrent copies run one at a
        // time; the flush happens after the lock is released.
        long remaining = count;
        synchronized (buffer) {
        try {
            while (remaining > 0) {
                // The chunk is the smaller of remaining and the buffer length, so a count of
                // 100000 reads up to 65536 and then up to 34464. The first test keeps counts of
                // 2^31 or more away from the int cast.
                int chunk = remaining >= 2147483648L ? buffer.length : remaining > ((long) buffer.length) ? buffer.length : (int) remaining;
                int read = in.read(buffer, 0, chunk);
                if (read <= 0) {
                    break;
                }
                if (out != null) {
                    out.write(buffer, 0, read);
                }
                remaining -= (long) read;
            }
        } catch (Exception e) {
            throw e;
        }
        }
        if (out != null) {
            out.flush();
        }
    }

    /**
     * Seeks the reader to offset and copies count bytes to outputStream, or just reads past them
     * when it is null. It locks the reader before the shared buffer, so no other code
     * synchronizing on the same reader can move its position between the seek and the reads. Each
     * pass counts down by its requested chunk length of at most 65536, and failures are rethrown.
     */
    public static void copyFromReader(SeekableReader r, long offset, OutputStream outputStream, long count) throws IOException {
        try {
            synchronized (r) {
            synchronized (buffer) {
                r.seek(offset);
                int read;
                for (long remaining = count; remaining > 0; remaining -= (long) read) {
                    read = remaining >= 2147483648L ? buffer.length : remaining > ((long) buffer.length) ? buffer.length : (int) remaining;
                    r.read(buffer, 0, read);
                    if (outputStream != null) {
                        outputStream.write(buffer, 0, read);
                    }
                }
            }
            }
            if (outputStream != null) {
                outputStream.flush();
            }
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Returns null here; a subclass can override it to supply a thumbnail.
     */
    public Bitmap getThumbnail(SeekableReader in, DecodeOptions options) {
        return null;
    }

    /**
     * As with getThumbnail, this is null unless overridden.
     */
    public Bitmap getPreview(SeekableReader in, DecodeOptions options) {
        return null;
    }

    /**
     * Reverses the first size bytes in place to switch byte order, so {1,2,3,4} with size 4
     * becomes {4,3,2,1}. Any size other than 2, 4 or 8 leaves the array unchanged.
     */
    public static void reverseBytes(byte[] bytes, int size) {
        byte tmpByte;
        if (size == 2) {
            tmpByte = bytes[0];
            bytes[0] = bytes[1];
            bytes[1] = tmpByte;
        } else if (size == 4) {
            tmpByte = bytes[0];
            bytes[0] = bytes[3];
            bytes[3] = tmpByte;
            tmpByte = bytes[1];
            bytes[1] = bytes[2];
            bytes[2] = tmpByte;
        } else if (size == 8) {
            tmpByte = bytes[0];
            bytes[0] = bytes[7];
            bytes[7] = tmpByte;
            tmpByte = bytes[1];
            bytes[1] = bytes[6];
            bytes[6] = tmpByte;
            tmpByte = bytes[2];
            bytes[2] = bytes[5];
            bytes[5] = tmpByte;
            tmpByte = bytes[3];
            bytes[3] = bytes[4];
            bytes[4] = tmpByte;
        }
    }

    /**
     * Assembles four bytes with the lowest at index. Masking with 255 stops sign extension, and
     * building the value in a long keeps the top bit positive, so bytes 01 00 00 80 give
     * 0x80000001 = 2147483649.
     */
    public static long readUnsignedIntLE(byte[] buff, int index) {
        return ((((long) (buff[index + 3] & 255) << 8 | (buff[index + 2] & 255)) << 8 | (buff[index + 1] & 255)) << 8) | (buff[index] & 255);
    }

    /**
     * Same as the LE reader with the most significant byte at index, so 80 00 00 01 gives
     * 2147483649.
     */
    public static long readUnsignedIntBE(byte[] buff, int index) {
        return ((((long) (buff[index] & 255) << 8 | (buff[index + 1] & 255)) << 8 | (buff[index + 2] & 255)) << 8) | (buff[index + 3] & 255);
    }

    /**
     * Eight bytes, lowest first. The top byte lands in the sign bit, so the result is signed:
     * eight bytes of 0xFF give -1.
     */
    public static long readLongLE(byte[] buff, int index) {
        return ((((((((long) (buff[index + 7] & 255) << 8 | (buff[index + 6] & 255)) << 8 | (buff[index + 5] & 255)) << 8
                | (buff[index + 4] & 255)) << 8 | (buff[index + 3] & 255)) << 8 | (buff[index + 2] & 255)) << 8 | (buff[index + 1] & 255)) << 8)
                | (buff[index] & 255);
    }

    /**
     * Two bytes, lowest first: 34 12 gives 0x1234 = 4660. The result always lies between 0 and
     * 65535.
     */
    public static int readUnsignedShortLE(byte[] buff, int index) {
        return ((buff[index + 1] & 255) << 8) | (buff[index] & 255);
    }

    /**
     * Most significant byte first: 12 34 gives 4660.
     */
    public static int readUnsignedShortBE(byte[] buff, int index) {
        return ((buff[index] & 255) << 8) | (buff[index + 1] & 255);
    }

    public List<ImageFrame> getFrames() {
        return this.frames;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Exposes the shared scratch array; the copy and size methods hold its monitor while they use
     * it.
     */
    public static byte[] getBuffer() {
        return buffer;
    }

    /**
     * Finds the first index at or after startIndex where the whole pattern fits before endIndex,
     * or returns -1. With data "abcab", pattern "ab", start 1 and end 5, endSearch is 3, so
     * positions 1 to 3 are tried and 3 is returned. Indices aren't checked against the array
     * length, so an endIndex past the end of data throws.
     */
    public static int indexOfBytes(byte[] data, byte[] pattern, int startIndex, int endIndex) {
        int endSearch = endIndex - pattern.length;
        int index = startIndex;
        while (index < endSearch + 1) {
            boolean found = true;
            for (int i = 0; i < pattern.length; i++) {
                if (data[index + i] != pattern[i]) {
                    found = false;
                    break;
                }
            }
            if (found) {
                return index;
            }
            index++;
        }
        return -1;
    }

    /**
     * Encodes the pattern as ASCII before searching. Any exception, including an out-of-range
     * index from indexOfBytes, yields -1.
     */
    public static int indexOfAscii(byte[] data, String pattern, int startIndex, int endIndex) {
        try {
            return indexOfBytes(data, pattern.getBytes("ASCII"), startIndex, endIndex);
        } catch (Exception e) {
            return -1;
        }
    }
}
