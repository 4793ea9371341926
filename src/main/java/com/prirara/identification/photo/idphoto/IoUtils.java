/*
 * Stream helpers for filling a buffer, copying or collecting all bytes, and closing with or
 * without logging; readBytes drains a stream through copy into memory.
 */
package com.prirara.identification.photo.idphoto;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.logging.Log;

public final class IoUtils {
    /**
     * Loops because one read may return fewer bytes than asked; at end of stream it stops, so a
     * 10-byte array with only 6 bytes left yields 6.
     */
    public static long readFully(InputStream in, byte[] dst) throws IOException {
        int remaining = dst.length;
        while (remaining > 0) {
            int read = in.read(dst, dst.length - remaining, remaining);
            if (read < 0) {
                break;
            }
            remaining -= read;
        }
        return dst.length - remaining;
    }

    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        copy(in, arrayOutputStream);
        return arrayOutputStream.toByteArray();
    }

    public static long copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 4096-byte chunks until read returns -1 and returns the byte total; neither
        // stream is closed here.
        byte[] buffer = new byte[4096];
        long totalRead = 0L;
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
            totalRead += read;
        }
        return totalRead;
    }

    public static IOException closeAndLog(Closeable closeable, Log log, String message, IOException e) {
        try {
            closeable.close();
            return e;
        } catch (IOException e1) {
            log.warn("Error closing " + message, e1);
            // A close failure is logged, yet a passed-in exception wins when present; otherwise
            // the close error is returned. On a clean close e is returned, possibly null.
            return e != null ? e : e1;
        }
    }
}
