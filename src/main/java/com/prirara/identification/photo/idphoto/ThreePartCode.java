/*
 * Splits a byte code into three text parts: a two-character head, a five-character tail and the
 * body between them, and joins them back into bytes. ISO-8859-1 maps each byte to one character,
 * so splitting and then calling toBytes gives back the same bytes.
 */
package com.prirara.identification.photo.idphoto;

import java.io.UnsupportedEncodingException;

public class ThreePartCode {
    public static final String ISO_8859_1 = "ISO-8859-1";
    public String body;
    public String head;
    public String tail;

    /**
     * The parts are stored as given, so any lengths are accepted here.
     */
    public ThreePartCode(String str, String str2, String str3) {
        this.head = str;
        this.body = str2;
        this.tail = str3;
    }

    public ThreePartCode(byte[] code) {
        try {
            String str = new String(code, ISO_8859_1);
            // A code needs at least seven bytes, or substring throws. For example, with 10 bytes
            // the head is 0–1, the body 2–4 and the tail 5–9.
            this.head = str.substring(0, 2);
            this.body = str.substring(2, str.length() - 5);
            this.tail = str.substring(str.length() - 5, str.length());
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support ISO-8859-1, so this only wraps a checked exception.
            throw new IllegalStateException(e.toString());
        }
    }

    public String getHead() {
        return this.head;
    }

    public String getBody() {
        return this.body;
    }

    public String getTail() {
        return this.tail;
    }

    public byte[] toBytes() {
        // The parts are joined in head, body, tail order, the same order the byte constructor
        // splits them in.
        String str = this.head + this.body + this.tail;
        try {
            return str.getBytes(ISO_8859_1);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e.toString());
        }
    }
}
