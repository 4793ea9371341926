/*
 * Pairs a SecureRandom with an RsaKey and gives RandomWithStrength the key modulus bit length as
 * its strength.
 */
package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

public class SecureKeyRandom extends RandomWithStrength {
    public RsaKey key;

    public SecureKeyRandom(SecureRandom random, RsaKey key) {
        super(random, keyBitLength(key));
        this.key = key;
    }

    public static int keyBitLength(RsaKey key) {
        // e.g. a 2048-bit modulus gives 2048.
        int bitLength = key.getModulus().bitLength();
        return bitLength;
    }

    public RsaKey getKey() {
        return this.key;
    }
}
