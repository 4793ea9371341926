/*
 * Carries one found picture from the scan to its decoder; only the size can change after creation.
 */
package com.prirara.identification.photo.idphoto;

/**
 * One picture the scan found: the file it is in, where it starts and how long it is, and the
 * decoder that reads it.
 */
public class DecodeOptions {
    private final String path;
    private final long offset;
    /**
     * Not final: setSize can replace the length that was given at construction.
     */
    private long size;
    private final AbstractImageDecoder decoder;

    public DecodeOptions(String path, long offset, long size, AbstractImageDecoder decoder) {
        this.path = path;
        this.offset = offset;
        this.size = size;
        this.decoder = decoder;
    }

    public String getPath() {
        return path;
    }

    public long getOffset() {
        return offset;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public AbstractImageDecoder getDecoder() {
        return decoder;
    }
}
