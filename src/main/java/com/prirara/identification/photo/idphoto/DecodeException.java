/*
 * Each constructor forwards its arguments unchanged to ObjectIdentifier: a text message, a cause
 * with a message, or raw bytes.
 */
package com.prirara.identification.photo.idphoto;

public class DecodeException extends ObjectIdentifier{
    public DecodeException(String message) {
        super(message);
    }
    public DecodeException(ObjectIdentifier cause, String message) {
        super(cause, message);
    }
    public DecodeException(byte[] message) {
        super(message);
    }
}
