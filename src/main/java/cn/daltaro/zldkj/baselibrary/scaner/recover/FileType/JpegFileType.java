/*
 * Reads JPEG data through a file path plus an offset instead of the shared reader. readMetadata
 * reports the name, size and dimensions, getPreview and getThumbnail decode bitmaps straight from
 * the file, and render rescans the bytes with readJpegMarkers to set the size and check for a
 * start-of-scan marker. isJpegHeader applies the same first-marker test as the Exif decoder at any
 * offset into a buffer.
 */
package cn.daltaro.zldkj.baselibrary.scaner.recover.FileType;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.prirara.identification.photo.idphoto.AbstractImageDecoder;
import com.prirara.identification.photo.idphoto.DecodeOptions;
import com.prirara.identification.photo.idphoto.IOUtils;
import com.prirara.identification.photo.idphoto.ImageFrame;
import com.prirara.identification.photo.idphoto.Resources2;
import com.prirara.identification.photo.idphoto.SeekableReader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class JpegFileType extends AbstractImageDecoder {


    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);

    public JpegFileType() {
        frames.add(new ImageFrame(this, 768, true, true, 100,
                false, Resources2.drawable.ic_launcher_background,

                "JPG", "Images from digital cameras and the web.",
                "image/jpeg"));
    }


    @Override
    public Bundle readMetadata(SeekableReader dis1, DecodeOptions imageFileInfoOut) {
        // Always returns a bundle. Dimensions are added only for entries under 10,000,000 bytes
        // whose size probe gives text and whose cached bitmap exists, and any Throwable in the
        // probe clears the cached bitmap and keeps just the name and size lines.
        Bundle bundle = new Bundle();
        StringBuilder text = new StringBuilder("File name: " + imageFileInfoOut.getPath() + "\nFile size: " + Long.toString(imageFileInfoOut.getSize()) + " bytes");
        try {
            String dim = getImageSizeFromStream(null);
            try {
                if (imageFileInfoOut.getSize() < 10000000L) {
                    dim = getImageSizeFromFile(new File(imageFileInfoOut.getPath()), imageFileInfoOut.getOffset());
                    if (dim.length() > 0 && getCachedBitmap() != null)
                        text.append("\nDimensions: ").append(dim);
                }
            } catch (Throwable ignored) {
                ignored.printStackTrace();
                clearCachedBitmap();
            }
        } catch (Exception e) {
        }
        bundle.putString("info", text.toString());
        return bundle;
    }

    /**
     * Ignores the reader, opens the file by its path and decodes a downsampled bitmap from the
     * stored offset; any Throwable gives null.
     */
    @Override
    public Bitmap getPreview(SeekableReader dis1, DecodeOptions imageFileInfoOut) {
        try {
            return decodeFileSampled(new File(imageFileInfoOut.getPath()), imageFileInfoOut.getOffset());
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Works like getPreview but uses decodeFile instead of the sampled variant.
     */
    @Override
    public Bitmap getThumbnail(SeekableReader dis1, DecodeOptions imageFileInfoOut) {
        try {
            return decodeFile(new File(imageFileInfoOut.getPath()), imageFileInfoOut.getOffset());
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the size to the bytes that readJpegMarkers counted, or to 0 when no start-of-scan
     * marker was seen. The stream is closed in the finally block on every path.
     */
    @Override
    public void render(SeekableReader dis1, DecodeOptions imageFileInfoOut) {
        BufferedInputStream is = null;
        try {
            is = new BufferedInputStream(new FileInputStream(new File(imageFileInfoOut.getPath())));
            is.skip(imageFileInfoOut.getOffset());
            List<FileTypeTiff.TiffTag> tiffTags = new ArrayList<>();

            ExifJpegFileType.ParseState parseState = new ExifJpegFileType.ParseState();
            imageFileInfoOut.setSize(readJpegMarkers(is, tiffTags, false, parseState));
            if (!parseState.failed && !parseState.sosFound) {
                imageFileInfoOut.setSize(0L);
                return;
            }

            for (FileTypeTiff.TiffTag tiffTag : tiffTags) {
                throw null;
            }
        } catch (Exception e) {
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            IOUtils.closeQuietly(is);
        }
    }

    /**
     * Counts bytes from the stream's current position: 0 when fewer than two bytes can be read,
     * and 2 when those bytes are not 0xFF 0xD8. It then reads up to the first 0xFF and from there
     * checks every byte pair, flagging a start of scan on 0xFF 0xDA. It stops when the stream ends
     * or when an 0xFF is read after more than 10,000,000 bytes are counted.
     */
    public int readJpegMarkers(InputStream is, List<FileTypeTiff.TiffTag> tiffTags, boolean onlyTiffTags, ExifJpegFileType.ParseState parseState) {
        int bytesCount = 2;
        byte[] buf;
        int read;
        try {
            buf = spareBuffer;
            read = is.read(buf, 0, 2);
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
        if (read < 2)
            return 0;
        try {
            int c_start = buf[0] & 255, c_type = buf[1] & 255;
            if (c_start != 255 || c_type != 0xd8)
                return bytesCount;

            do {
                buf = spareBuffer;
                int l = is.read(buf, 0, 1);
                if (l < 1)
                    return bytesCount;

                bytesCount++;
                if ((buf[0] & 255) == 0xff) {
                    // after the first marker byte, read on until an 0xff past the size limit or the end of the stream
                    int next, previous = 0xff;
                    do {
                        buf = spareBuffer;
                        l = is.read(buf, 0, 1);
                        if (l < 1)
                            return bytesCount;

                        next = buf[0] & 255;
                        bytesCount++;
                        // 0xff 0xda is the start-of-scan marker
                        if (previous == 0xff && next == 0xda)
                            parseState.sosFound = true;
                        previous = next;
                    } while (next != 0xff || bytesCount <= 10000000L);
                    return bytesCount;
                }
            } while (bytesCount <= 10000000L);
            return bytesCount;
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return bytesCount;
    }

    /**
     * Needs offset + 3 to lie inside the array; returns true for 0xFF 0xD8 followed by an APP0,
     * APP1 or comment marker.
     */
    public boolean isJpegHeader(byte[] header, int offset) {
        if (header[offset + 0] != (byte) 255 || header[offset + 1] != (byte) 216 || header[offset + 2] != (byte) 255)
            return false;

        return header[offset + 3] == (byte) 224 || header[offset + 3] == (byte) 225 || header[offset + 3] == (byte) 254;
    }

    @Override
    public ImageFrame decodeFrame(byte[] header, SeekableReader dis1, long fileSize) {
        return null;
    }
}
