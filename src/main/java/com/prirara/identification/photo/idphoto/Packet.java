/*
 * Holds a stream id and payload bytes. read consumes a long and then a byte block through
 * CryptoUtils, in the same order that write emits them.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Packet {
    public long streamId;
    public byte[] payload;

    /**
     * Keeps the given array itself, not a copy.
     */
    public Packet(long streamId, byte[] payload) {
        this.streamId = streamId;
        this.payload = payload;
    }

    public static Packet read(InputStream in)
            throws IOException {
        long streamId = CryptoUtils.readLong(in);
        byte[] payload = CryptoUtils.readBytes(in);

        return new Packet(streamId, payload);
    }

    public byte[] getPayload() {
        return this.payload;
    }

    public void write(OutputStream out)
            throws IOException {
        CryptoUtils.writeLong(this.streamId, out);
        CryptoUtils.writeBytes(this.payload, out);
    }

    public long getStreamId() { return streamId; }
}
