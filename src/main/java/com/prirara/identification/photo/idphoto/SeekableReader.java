/*
 * Opens a file read-only through RandomAccessFile; seek sets where the next read starts, and read
 * returns the number of bytes read, or -1 at end of file.
 */
package com.prirara.identification.photo.idphoto;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Reads a file at any position.
 */
public class SeekableReader {
    private final RandomAccessFile file;

    public SeekableReader(File source) throws IOException {
        file = new RandomAccessFile(source, "r");
    }

    public void seek(long position) throws IOException {
        file.seek(position);
    }

    public int read(byte[] buffer, int offset, int length) throws IOException {
        return file.read(buffer, offset, length);
    }
}
