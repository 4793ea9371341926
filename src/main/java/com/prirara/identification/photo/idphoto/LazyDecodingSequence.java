/*
 * Holds a sequence's encoded content bytes and decodes them into the inherited element list only
 * when a method needs the elements. While the bytes are still held, encode and encodedLength work
 * from them directly, and getObjects enumerates them without filling the list.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.Enumeration;

public class LazyDecodingSequence
        extends ItemList {
    /**
     * Non-null means the elements are not decoded yet; decodeBytes sets it to null once they are.
     */
    public byte[] encodedBytes;

    public LazyDecodingSequence(byte[] encodedBytes)
            throws IOException {
        this.encodedBytes = encodedBytes;
    }

    @Override
    public synchronized int size() {
        if (encodedBytes != null) {
            decodeBytes();
        }

        return super.size();
    }

    @Override
    public void encode(EncodedOutputStream out)
            throws IOException {
        if (encodedBytes != null) {
            out.writeEncoded(48, encodedBytes);
        } else {
            super.toEncodingPrimitive().encode(out);
        }
    }

    @Override
    public int encodedLength()
            throws IOException {
        if (encodedBytes != null) {
            // One tag byte, then the length field sized by LengthUtil for the content length, then
            // the content itself.
            return 1 + LengthUtil.lengthFieldSize(encodedBytes.length) + encodedBytes.length;
        } else {
            return super.toEncodingPrimitive().encodedLength();
        }
    }

    @Override
    public Primitive toPrimitiveCopy() {
        if (encodedBytes != null) {
            decodeBytes();
        }
        return super.toPrimitiveCopy();
    }

    @Override
    public Primitive toEncodingPrimitive() {
        if (encodedBytes != null) {
            decodeBytes();
        }
        return super.toEncodingPrimitive();
    }

    @Override
    public synchronized ByteStream getObjectAt(int index) {
        if (encodedBytes != null) {
            decodeBytes();
        }
        return super.getObjectAt(index);
    }

    @Override
    public synchronized Enumeration getObjects() {
        if (encodedBytes == null) {
            return super.getObjects();
        }

        // Enumerates the raw bytes without storing the result, so each such call decodes again
        // until another method triggers decodeBytes.
        return new EncodedElementEnumeration(encodedBytes);
    }

    // Decodes the stored bytes into the element list and drops them.
    public final void decodeBytes() {
        Enumeration en = new EncodedElementEnumeration(encodedBytes);
        while (en.hasMoreElements()) {
            elements.addElement(en.nextElement());
        }

        // Clearing the bytes is what stops the null checks in other methods from appending the
        // same elements twice.
        encodedBytes = null;
    }
}
