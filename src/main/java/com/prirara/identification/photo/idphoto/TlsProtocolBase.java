/*
 * Shared TLS helpers: some encode vectors and handlers into byte arrays, and others check input
 * and reject it by throwing TlsFatalAlert. The static methods hold no state. checkVerifyData is
 * the only instance method, and construction requires a non-null SecureRandom.
 */
package com.prirara.identification.photo.idphoto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.Hashtable;
import java.util.Vector;

import org.bouncycastle.crypto.tls.AlertDescription;
import org.bouncycastle.crypto.tls.TlsFatalAlert;

public abstract class TlsProtocolBase {

    public final SecureRandom secureRandom;

    public TlsProtocolBase(SecureRandom secureRandom) {
        if (secureRandom == null) {
            throw new IllegalArgumentException("'secureRandom' cannot be null");
        }

        this.secureRandom = secureRandom;
    }

    /**
     * Each call writes into a fresh in-memory stream, so the returned array holds only this
     * vector's encoding.
     */
    public static byte[] encodeVectorBytes(Vector vector) throws IOException {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        TlsStreamUtils.writeVector(output, vector);
        return output.toByteArray();
    }

    public static void checkAlertLevel(int msgLevel, short nAlertDescription) throws IOException {

        int level = CryptoUtils.getLevel(msgLevel);

        // Only levels 1 and 2 are fatal here; any other level returns without effect.
        if (level == 1 || level == 2) {
            throw new TlsFatalAlert(nAlertDescription);
        }
    }

    public static short validateSelectedSuite(boolean clientAuth, Hashtable offeredSet, Hashtable requested, short alarmDescr) throws IOException {

        short cipherSuite = ExtensionReader.readShortValue(requested);

        // A negative value is returned unchecked. Otherwise it must pass validation, and when
        // clientAuth is false it must also equal the value read from offeredSet: requested 3 with
        // offered 5 and clientAuth false throws.
        if (cipherSuite >= 0
                && (!ShortValueValidator.isValid(cipherSuite)
                || (!clientAuth && cipherSuite != ExtensionReader.readShortValue(offeredSet)))) {

            throw new TlsFatalAlert(alarmDescr);
        }

        return cipherSuite;
    }

    public static void applySignatureHash(RecordLayer ctx, short signatureAlgorithm) throws IOException {

        // Negative values leave the limit untouched.
        if (signatureAlgorithm >= 0) {
            if (!ShortValueValidator.isValid(signatureAlgorithm)) {
                throw new TlsFatalAlert(AlertDescription.internal_error);
            }

            // The limit is 2 to the power of the value plus 8: a value of 1 gives 1 << 9 = 512,
            // and a value of 4 gives 4096.
            ctx.setLimit(1 << (signatureAlgorithm + 8));
        }
    }

    public static byte[] encodeToBytes(AlertHandler alertHandler) throws IOException {

        ByteArrayOutputStream output = new ByteArrayOutputStream();
        alertHandler.encode(output);
        return output.toByteArray();
    }

    /**
     * Reads the expected number of bytes from the data and compares them with the given value.
     */
    public void checkVerifyData(byte[] byteData, byte[] prf12) throws IOException {

        ByteArrayInputStream dataInpStrm = new ByteArrayInputStream(byteData);

        byte[] verifyData = CryptoUtils.readFully(prf12.length, dataInpStrm);

        TlsStreamUtils.assertFullyRead(dataInpStrm);

        // A content mismatch fails with handshake_failure, which is separate from any error raised
        // while reading.
        if (!ByteArrays.areEqual(prf12, verifyData)) {
            throw new TlsFatalAlert(AlertDescription.handshake_failure);
        }
    }

}
