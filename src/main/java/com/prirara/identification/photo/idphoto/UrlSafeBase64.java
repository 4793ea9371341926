package com.prirara.identification.photo.idphoto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.EncoderException;

/**
 * Every method goes through the single shared codec instance, so all callers use the same encoder.
 */
public class UrlSafeBase64 {
    public static final DataEncoder codec = new SuffixedKeyEncoder();

    /**
     * encode the input data producing a URL safe base 64 encoded byte array.
     *
     * @return a byte array containing the URL safe base 64 encoded data.
     */
    public static byte[] encode(byte[] data) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // data.length is read inside the try, so a null array also surfaces as an
        // EncoderException.
        try {
            codec.encode(data, 0, data.length, bOut);
        } catch (Exception e) {
            throw new EncoderException("exception encoding URL safe base64 data: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }

    /**
     * Encode the byte data writing it to the given output stream.
     */
    public static int encode(byte[] data, OutputStream out) throws IOException {
        return codec.encode(data, 0, data.length, out);
    }


    /**
     * decode the URL safe base 64 encoded input data.
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decode(byte[] data) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        // Any failure from the codec, including null input, is rethrown as DecoderException with
        // the cause kept.
        try {
            codec.decode(data, 0, data.length, bOut);
        } catch (Exception e) {
            throw new DecoderException("exception decoding URL safe base64 string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }


    /**
     * decode the URL safe base 64 encoded byte data writing it to the given output stream.
     */
    public static int decode(byte[] data, OutputStream out) throws IOException {
        return codec.decode(data, 0, data.length, out);
    }

    /**
     * decode the URL safe base 64 encoded string data writing it to the given output stream.
     */
    public static int decode(String data, OutputStream out) throws IOException {
        return codec.decode(data, out);
    }

    /**
     * decode the URL safe base 64 encoded string data.
     *
     * @return a byte array representing the decoded data.
     */
    public static byte[] decode(String data) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();

        try {
            codec.decode(data, bOut);
        } catch (Exception e) {
            throw new DecoderException("exception decoding URL safe base64 string: " + e.getMessage(), e);
        }

        return bOut.toByteArray();
    }
}
