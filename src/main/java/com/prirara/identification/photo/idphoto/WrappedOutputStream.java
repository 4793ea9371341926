/*
 * Adapts a ByteSink to OutputStream, so writes, flush and close all go straight to the sink.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.OutputStream;

public class WrappedOutputStream extends OutputStream {
    /**
     * One-byte scratch array reused by every single-byte write instead of allocating a new one.
     */
    public byte[] buffer = new byte[1];
    public ByteSink target;

    public WrappedOutputStream(ByteSink sink) {
        this.target = sink;
    }

    @Override
    public void close() throws IOException {
        this.target.close();
    }

    @Override
    public void flush() throws IOException {
        this.target.flush();
    }

    @Override
    public void write(int b) throws IOException {
        byte[] bytes = this.buffer;
        // Keeps the low 8 bits, so 0x1FF becomes (byte) 0xFF.
        bytes[0] = (byte) b;
        write(bytes, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int length) throws IOException {
        this.target.write(bytes, offset, length);
    }
}
