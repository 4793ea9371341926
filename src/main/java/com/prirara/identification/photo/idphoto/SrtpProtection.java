/*
 * Holds SRTP protection profile ids and an MKI byte array, both checked once in the constructor;
 * the getters return the stored arrays without copying them.
 */
package com.prirara.identification.photo.idphoto;

public class SrtpProtection {

    public int[] protectionProfiles;
    public byte[] mki;

    public SrtpProtection(int[] protectionProfiles, byte[] mki) {
        // 1 << 15 is 32768, so lengths from 1 to 32767 pass.
        if (protectionProfiles == null || protectionProfiles.length < 1 || protectionProfiles.length >= 1 << 15) {
            throw new IllegalArgumentException("'protectionProfiles' must have length from 1 to (2^15 - 1)");
        }

        // A null mki is replaced by CryptoUtils.EMPTY_BYTES, so the stored value is not null after
        // construction.
        if (mki == null) {
            mki = CryptoUtils.EMPTY_BYTES;
        } else if (mki.length > 255) {
            throw new IllegalArgumentException("'mki' cannot be longer than 255 bytes");
        }

        this.protectionProfiles = protectionProfiles;
        this.mki = mki;
    }

    public int[] getProtectionProfiles() {
        return protectionProfiles;
    }

    public byte[] getMki() {
        return mki;
    }
}
