/*
 * Recognises JPEG files by their first marker, then walks their marker segments to measure the
 * image, collect Exif tags and locate an embedded thumbnail. decodeFrame claims a header, and
 * process calls parseExif to set the image size, capture date and thumbnail position. readMetadata
 * and getPreview read the same shared reader while holding a lock on it. parseExif seeks the
 * reader and fills the inherited spareBuffer, so calls on one reader must not overlap, and a
 * ParseState carries what one walk found back to its caller.
 */
package cn.daltaro.zldkj.baselibrary.scaner.recover.FileType;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.prirara.identification.photo.idphoto.AbstractImageDecoder;
import com.prirara.identification.photo.idphoto.DecodeOptions;
import com.prirara.identification.photo.idphoto.ImageFrame;
import com.prirara.identification.photo.idphoto.RegionInputStream;
import com.prirara.identification.photo.idphoto.Resources2;
import com.prirara.identification.photo.idphoto.SeekableReader;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ExifJpegFileType extends AbstractImageDecoder {
    /**
     * Matches the Exif date layout, a four-digit year with colons throughout, and Locale.US keeps
     * parsing independent of the device locale. SimpleDateFormat is not thread-safe, and every
     * call on this object shares this one instance.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy:MM:dd HH:mm:ss", Locale.US);

    /**
     * Filled by parseExif during one walk; nothing resets its fields, so each caller creates a
     * fresh instance for each call.
     */
    public static class ParseState {
        // sosFound: a start-of-scan marker was seen; exifOffset: where the Exif TIFF data starts
        public boolean failed, sosFound;
        public long exifOffset;
    }

    /**
     * Registers the frame at index 0, which decodeFrame hands back for every header it recognises.
     */
    public ExifJpegFileType() {
        frames.add(new ImageFrame(this, 0, true, true, 20000,
                false, Resources2.drawable.ic_launcher_background,
                "JPG", "Images from digital cameras and the web.", "image/jpeg"));
    }

    /**
     * Builds an info string from the file size plus one "tagId: value" line per Exif tag, and the
     * walk stops at the first Exif segment. An ordinary exception still returns the bundle with
     * the text built so far, while any other Throwable, such as an out-of-memory error, returns
     * null.
     */
    @Override
    public Bundle readMetadata(SeekableReader dis, DecodeOptions imageFileInfoOut) {
        Bundle bundle = null;
        bundle = new Bundle();
        String text = "File size: " + Long.toString(imageFileInfoOut.getSize()) + " bytes";
        try {
            getImageSizeFromStream(null);
            // Seeking and reading happen while holding the reader's lock, so other code that locks
            // the same reader cannot move its position in the middle of the walk.
            synchronized (dis) {
                try {
                    List<FileTypeTiff.TiffTag> tiffTags = new ArrayList<>();

                    parseExif(dis, imageFileInfoOut.getOffset(), tiffTags, true, new ParseState());
                    for (FileTypeTiff.TiffTag tiffTag : tiffTags) {
                        text += "\n" + tiffTag.tagId + ": " + tiffTag.value;
                    }

                    // Only regions under 10,000,000 bytes are decoded for their size.
                    if (imageFileInfoOut.getSize() < 10000000L
                            && getImageSizeFromStream(new RegionInputStream(dis, imageFileInfoOut.getOffset(), imageFileInfoOut.getSize())).length() > 0) {
                        getCachedBitmap();
                    }
                    bundle.putString("info", text);
                    return bundle;
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // After a failure the cached bitmap is cleared, and the size and tag text
                    // gathered so far is still returned.
                    clearCachedBitmap();
                    bundle.putString("info", text);
                    return bundle;
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                    return null;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Needs at least four header bytes. It accepts 0xFF 0xD8 (start of image) followed by an APP0,
     * APP1 or comment marker (0xFF 0xE0, 0xFF 0xE1 or 0xFF 0xFE). The (byte) casts let 255 and 216
     * be compared with Java's signed bytes.
     */
    @Override
    public ImageFrame decodeFrame(byte[] header, SeekableReader dis, long fileSize) {
        if (header[0] != (byte) 255 || header[1] != (byte) 216 || header[2] != (byte) 255)
            return null;

        if (header[3] == (byte) 224 || header[3] == (byte) 225 || header[3] == (byte) 254)
            return frames.get(0);
        return null;
    }

    @Override
    public void process(SeekableReader dis, DecodeOptions imageFileInfoOut, DecodeOptions embeddedThumbFileInfo) {
        List<FileTypeTiff.TiffTag> tiffTags = new ArrayList<>();
        ParseState parseState = new ParseState();
        // The image size becomes the byte count that parseExif returns. With onlyTiffTags false
        // the walk continues past the Exif segment, so the full tag list and the scan state are
        // both collected.
        imageFileInfoOut.setSize(parseExif(dis, imageFileInfoOut.getOffset(), tiffTags, false, parseState));
        try {
            FileTypeTiff.TiffTag dateTag = null;
            int thumbOffset = 0, thumbLen = 0;
            for (FileTypeTiff.TiffTag tiffTag : tiffTags) {
                switch (tiffTag.tagId) {
                    // DateTimeOriginal, DateTimeDigitized and DateTime: the first one found is used
                    case 36867:
                        if (dateTag == null)
                            dateTag = tiffTag;
                        break;

                    case 36868:
                        if (dateTag == null)
                            dateTag = tiffTag;
                        break;

                    case 306:
                        if (dateTag == null)
                            dateTag = tiffTag;
                        break;

                    // offset and length of the embedded thumbnail
                    case 513:
                        // A non-numeric value leaves the offset at 0, which later turns off the
                        // thumbnail step.
                        try {
                            thumbOffset = Integer.parseInt(tiffTag.value);
                        } catch (Exception ignored) {
                        }
                        break;

                    case 514:
                        try {
                            thumbLen = Integer.parseInt(tiffTag.value);
                        } catch (Exception ignored) {
                        }
                        break;

                }
            }
            // Every colon becomes a hyphen, including those in the time part. The timestamp is
            // parsed after the date string is set, so an unparsable date leaves the string set
            // with no timestamp, and the exception also skips the thumbnail step.
            if (dateTag != null) {
                imageFileInfoOut.setDateString(dateTag.value.replace(":", "-"));
                imageFileInfoOut.setTimestamp(dateFormat.parse(dateTag.value).getTime());
            }
            // A thumbnail is reported only when an Exif segment was located, both tag values are
            // positive and the stated length is under 0xffff.
            if (parseState.failed ||
                    embeddedThumbFileInfo == null || parseState.exifOffset <= 0 || thumbOffset <= 0 || thumbLen <= 0 || thumbLen >= 0xffff)
                return;
            // Exif thumbnail offsets count from the TIFF header, so the header's file position is
            // added: an exifOffset of 106 plus a tag value of 4000 gives file offset 4106.
            embeddedThumbFileInfo.setOffset(parseState.exifOffset + (long) thumbOffset);
            // The size is at least 200000, so a stated length of 12000 becomes 200000; since
            // thumbLen is already below 0xffff here, the result is always 200000.
            embeddedThumbFileInfo.setSize(thumbLen > 200000 ? thumbLen : 200000L);
            if (dateTag != null) {
                embeddedThumbFileInfo.setDateString(dateTag.value.replace(":", "-"));
                embeddedThumbFileInfo.setTimestamp(dateFormat.parse(dateTag.value).getTime());
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Decodes a downsampled bitmap from the image's region of the shared reader, but only for
     * regions under 10,000,000 bytes. Larger regions, and any failure including an out-of-memory
     * error, give null.
     */
    @Override
    public Bitmap getPreview(SeekableReader dis, DecodeOptions imageFileInfoOut) {
        try {
            synchronized (dis) {
                try {
                    if (imageFileInfoOut.getSize() < 10000000L) {
                        return decodeStreamSampled(new RegionInputStream(dis, imageFileInfoOut.getOffset(), imageFileInfoOut.getSize()));
                    }
                } catch (Throwable ignored) {
                    ignored.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public void render(SeekableReader dis, DecodeOptions imageFileInfoOut) {
    }

    /**
     * Walks JPEG markers from fileStart and returns how many bytes it counted, starting at 2 for
     * the start-of-image marker. A failed first read gives 0, and a missing 0xFF 0xD8 gives 2.
     * Exif tags found in APPn segments are appended to tiffTags. With onlyTiffTags set, the walk
     * ends at the first Exif segment. Passing 10,000,000 bytes or meeting a malformed marker ends
     * the walk early, and an I/O error returns the count so far.
     */
    public int parseExif(SeekableReader dis, long fileStart, List<FileTypeTiff.TiffTag> tiffTags, boolean onlyTiffTags, ParseState parseState) {
        int bytesCount = 2;
        byte[] buf;
        try {
            dis.seek(fileStart);
            // spareBuffer is inherited and reused by every read, so its contents hold only until
            // the next read into it.
            buf = spareBuffer;
            dis.readFully(buf, 0, 2);
        } catch (Exception ignored) {
            return 0;
        }

        int c_start = buf[0] & 255, c_type = buf[1] & 255;
        if (c_start != 255 || c_type != 0xd8)
            return bytesCount;

        // set once the start-of-scan marker has been passed
        Integer previous = null;
        try {
            while (true) {
                buf = spareBuffer;
                dis.readFully(buf, 0, 1);
                bytesCount++;
                // Once more than 10,000,000 bytes are counted, a non-marker byte ends the walk.
                if ((buf[0] & 255) != 255 && bytesCount > 10000000L)
                    return bytesCount;
                // After start-of-scan, bytes other than 0xff are scan data and are skipped.
                if ((buf[0] & 255) != 255 && previous != null)
                    continue;

                int l;
                if (previous != null) {
                    dis.readFully(buf, 0, 1);
                    l = buf[0] & 255;
                    bytesCount++;
                    // Inside the scan, 0xFF may be followed only by 0x00 or by a marker code of
                    // 0xC0 or above; anything else, including another 0xFF, ends the walk.
                    if (l != 0 && (l < 0xc0 || l == 255))
                        return bytesCount;
                    // 0xff 0x00 is a stuffed data byte inside the scan.
                    if (l == 0)
                        continue;
                } else {
                    dis.readFully(buf, 0, 1);
                    l = buf[0] & 255;
                    bytesCount++;
                    if (l == 255 && bytesCount > 10000000L)
                        return bytesCount;
                }

                // 0xD9 is the end-of-image marker, and a code below 0xC0 is not a marker, so the
                // walk stops in either case.
                if (l == 0xd9 || l < 0xc0)
                    break;

                // From the start of scan on, data bytes are skipped instead of being read as
                // markers, but the scan marker's own length header is still read below.
                if (l == 0xda) {
                    parseState.sosFound = true;
                    previous = 1;
                }

                // Restart markers 0xD0 to 0xD7 carry no length field; every other marker does.
                if (l != 1 && (l < 0xd0 || l > 0xd7)) {
                    dis.readFully(buf, 0, 2);
                    bytesCount += 2;
                    // The big-endian length includes its own two bytes, so 2 is subtracted: a
                    // length of 16 means 14 payload bytes. buf must be able to hold up to 0xfffd
                    // bytes.
                    int dataLen = readUnsignedShortBE(buf, 0) - 2;
                    if (dataLen != 0) {
                        if (dataLen > 0xfffd)
                            return bytesCount;

                        dis.readFully(buf, 0, dataLen);
                        // APPn segment starting with "Exif" followed by a TIFF byte order mark
                        if (l >= 0xe0 && l <= 0xef && buf[0] == 'E' && buf[1] == 'x' && buf[2] == 'i' && buf[3] == 'f' && ((buf[6] == 0x4D && buf[7] == 0x4D) || (buf[6] == 0x49 && buf[7] == 0x49)) && tiffTags != null) {
                            try {
                                FileTypeTiff.readTags(new ByteArrayInputStream(buf, 6, dataLen - 6), tiffTags);
                                // After the payload is read the position sits at its end, so
                                // stepping back dataLen and then forward 6, past "Exif" and the
                                // two bytes after it, gives the file position of the TIFF header.
                                // For example, an end position of 1000 with dataLen 900 gives 106.
                                parseState.exifOffset = dis.getPosition() - dataLen + 6L;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            if (onlyTiffTags)
                                return bytesCount;
                        }
                    }
                }
            }
            return bytesCount;
        } catch (Exception ignored) {
        }
        return bytesCount;
    }
}
