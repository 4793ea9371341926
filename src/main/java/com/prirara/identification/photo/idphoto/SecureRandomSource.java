/*
 * Produces random generators of a requested bit length that all draw from the one SecureRandom
 * owned by the factory. Each generator reports the secure flag given at construction unchanged.
 */
package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

public class SecureRandomSource implements RandomSourceFactory{
    private final SecureRandom random = new SecureRandom();
    private final boolean secure;

    public SecureRandomSource(boolean secure) {
        this.secure = secure;
    }

    @Override
    public RandomGenerator get(final int bitLength) {
        return new RandomGenerator() {
            @Override
            public boolean isSecure() {
                return secure;
            }

            @Override
            public byte[] generateBytes() {
                // Rounds bits up to whole bytes: 12 bits gives (12 + 7) / 8 = 2 bytes, 16 bits
                // gives 2 bytes, and 0 bits gives an empty array.
                byte[] bytes = new byte[(bitLength + 7) / 8];
                random.nextBytes(bytes);
                return bytes;
            }

            @Override
            public int getBitLength() {
                return bitLength;
            }
        };
    }
}
