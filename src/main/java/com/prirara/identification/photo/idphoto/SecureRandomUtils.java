/*
 * Draws a uniformly distributed int in [0, n) from a SecureRandom, using a multiply-shift for
 * powers of two and rejection sampling otherwise; n must be positive.
 */
package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

public class SecureRandomUtils {

    public static int nextBoundedInt(SecureRandom random, int n) {
        int bits, val;
        // Optimization: n is power of 2
        if ((-n & n) == n) {
            // With n = 8, x is 8 times a 31-bit value, and shifting right by 31 keeps its top
            // three bits, giving 0 to 7.
            long x = (long) n * (random.nextInt() >>> 1);
            return (int) (x >> 31);
        }
        do {
            bits = random.nextInt() >>> 1;
            val = bits % n;
        } while (bits - val + (n - 1) < 0);
        return val;
    }

}
