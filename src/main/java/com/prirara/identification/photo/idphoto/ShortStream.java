/*
 * Digest2 extension that writes shorts, appends SignatureFormat values, reads bytes, and returns
 * ShortStream instances from flip and duplicate.
 */
package com.prirara.identification.photo.idphoto;

public interface ShortStream extends Digest2 {
    void append(SignatureFormat signatureFormat);

    void reset();

    byte[] readBytes(short s);

    ShortStream flip();

    void writeShort(short s);

    ShortStream duplicate();

    Digest2 toBase();
}
