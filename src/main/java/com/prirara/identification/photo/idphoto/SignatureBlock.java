/*
 * Holds a signature byte array together with optional PKCS#7 data, and reads and writes them in
 * one fixed order: the PKCS#7 data first, then the signature through the StreamUtils byte-array
 * helpers. read parses PKCS#7 data only when StreamUtils.includesPkcs7 reports that the format has
 * it, while writeTo writes it whenever pkcs7 is non-null. A round trip therefore keeps its layout
 * only if the format used for reading matches whether pkcs7 is set. The constructor rejects a null
 * signature, but pkcs7 may be null.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SignatureBlock {

    public byte[] signature;
    public Pkcs7Data pkcs7;

    public SignatureBlock(Pkcs7Data pkcs7, byte[] signature) {
        if(signature == null) {
            throw new IllegalArgumentException("'signature' cannot be null");
        }
        this.pkcs7 = pkcs7;
        this.signature = signature;
    }

    public static SignatureBlock read(SignatureFormat format, InputStream in) throws IOException {
        Pkcs7Data pkcs7 = null;
        if(StreamUtils.includesPkcs7(format)) {
            pkcs7 = Pkcs7Data.read(in);
        }
        byte[] signature = StreamUtils.readByteArray(in);
        return new SignatureBlock(pkcs7, signature);
    }

    public Pkcs7Data getPkcs7() {
        return pkcs7;
    }

    public void writeTo(OutputStream out) throws IOException {
        if(pkcs7 != null) {
            pkcs7.writeTo(out);
        }
        StreamUtils.writeByteArray(signature, out);
    }

    public byte[] getSignature() {
        return signature;
    }
}
