/*
 * Pairs a byte array with an inner Payload. Both are stored as given and returned unchanged by the
 * getters.
 */
package com.prirara.identification.photo.idphoto;

public class WrappedBytes implements Payload {
    public byte[] data;
    public Payload inner;

    public WrappedBytes(Payload payload, byte[] bytes) {
        this.inner = payload;
        this.data = bytes;
    }

    public byte[] getData() {
        return this.data;
    }

    public Payload getInner() {
        return this.inner;
    }
}
