/*
 * Closes any Closeable, e.g. ScanManager's file stream in its finally block, where a failure on
 * close must not replace the result already computed.
 */
package com.prirara.identification.photo.idphoto;

import java.io.Closeable;

public class StreamUtils {

    /**
     * Closes the stream if there is one; errors while closing are ignored.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
