/*
 * Arithmetic on 160-bit numbers stored as five 32-bit limbs, least significant first, reduced
 * modulo P_LIMBS, plus a few ten-limb (320-bit) operations reduced modulo ORDER_LIMBS. Each mod-P
 * routine gets a raw result from Uint160 or UintArrays. It then folds any overflow back by adding
 * INT_MIN_PLUS_ONE modulo 2^160, which subtracts P once. multiply and square build a ten-limb
 * product that reduce brings back to five limbs. Inputs are expected to be already below their
 * modulus.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class FieldMath {
    /**
     * Equals 2^31 + 1, which is 2^160 minus P, so 2^160 ≡ 2^31 + 1 modulo P.
     */
    public static final int INT_MIN_PLUS_ONE = 0x80000001;
    public static final long UINT_MAX = 0xFFFFFFFFL;
    public static final int MINUS_ONE_2 = (int) UINT_MAX;
    public static final int MINUS_ONE_1 = (int) UINT_MAX;

    /**
     * P = 2^160 − 2^31 − 1. Any value at or above it has a top limb of all ones, which is why the
     * range checks test limb 4 before the full compare.
     */
    public static final int[] P_LIMBS = new int[]{
            Integer.MAX_VALUE, MINUS_ONE_1, -1, -1, -1,
    };

    public static final int[] ORDER_LIMBS = new int[]{
            1, 0x40000001, 0, 0, 0, -2, -2, -1, -1, -1,
    };

    /**
     * Holds 2^320 minus ORDER_LIMBS with its three zero top limbs dropped. Adding it to a ten-limb
     * value and carrying into limbs 7 to 9 subtracts ORDER_LIMBS modulo 2^320.
     */
    public static final int[] ORDER_COMPLEMENT =
            new int[]{-1, -0x40000002, -1, -1, -1, 1, 1};

    public static int[] fromBigInteger(BigInteger x) {
        int[] z = Uint160.fromBigInteger(x);
        if (z[4] == -1 && Uint160.isGreaterOrEqual(z, P_LIMBS)) Uint160.subtractFrom(P_LIMBS, z);
        return z;
    }

    public static void halve(int[] x, int[] z) {
        // An even value is shifted right directly. An odd one gets the odd P added first, so the
        // sum is even and the add's carry shifts back in as the top bit; for example, x = 1 gives
        // (1 + P) / 2.
        if ((x[0] & 1) == 0) {
            UintArrays.shiftDownBit(5, x, 0, z);
        } else {
            int c = Uint160.add(x, P_LIMBS, z);
            UintArrays.shiftDownBitInPlace(5, z, c);
        }
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = Uint160.createExt();
        Uint160.multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void addModP(int[] x, int[] y, int[] z) {
        int c = Uint160.multiplyAddTo(x, y, z);
        if (c != 0 || (z[9] == -1 && UintArrays.isGreaterOrEqual(10, z, ORDER_LIMBS))) {
            if (UintArrays.addTo(ORDER_COMPLEMENT.length, ORDER_COMPLEMENT, z) != 0) {
                UintArrays.incrementAt(10, z, ORDER_COMPLEMENT.length);
            }
        }
    }

    public static void negate(int[] x, int[] z) {
        // Zero stays zero, because P − 0 would be P itself, outside the reduced range.
        if (Uint160.isZero(x)) Uint160.setZero(z);
        else Uint160.subtract(P_LIMBS, x, z);
    }

    /**
     * Folds the high five limbs back using 2^160 ≡ 2^31 + 1: each high limb h adds h plus h << 31
     * five limbs lower. For example, if only xx[5] = 1, then z[0] = 0x80000001. The unsigned carry
     * stays below 2^64.
     */
    public static void reduce(int[] xx, int[] z) {
        long xx05 = xx[5] & 0xFFFFFFFFL;
        long xx05ns = xx05 << 31;
        long xx06 = xx[6] & 0xFFFFFFFFL;
        long xx06ns = xx06 << 31;
        long xx07 = xx[7] & 0xFFFFFFFFL;
        long xx07ns = xx07 << 31;
        long xx08 = xx[8] & 0xFFFFFFFFL;
        long xx08ns = xx08 << 31;
        long xx09 = xx[9] & 0xFFFFFFFFL;
        long xx09ns = xx09 << 31;

        long cc = 0;
        cc += (xx[0] & 0xFFFFFFFFL) + xx05 + xx05ns;
        z[0] = (int) cc;
        cc >>>= 32;
        cc += (xx[1] & 0xFFFFFFFFL) + xx06 + xx06ns;
        z[1] = (int) cc;
        cc >>>= 32;
        cc += (xx[2] & 0xFFFFFFFFL) + xx07 + xx07ns;
        z[2] = (int) cc;
        cc >>>= 32;
        cc += (xx[3] & 0xFFFFFFFFL) + xx08 + xx08ns;
        z[3] = (int) cc;
        cc >>>= 32;
        cc += (xx[4] & 0xFFFFFFFFL) + xx09 + xx09ns;
        z[4] = (int) cc;
        cc >>>= 32;

        reduceCarry((int) cc, z);
    }

    /**
     * Adds c·(2^31 + 1) for the carry c past limb 4. It then subtracts P once more if that
     * overflowed or z is still at least P.
     */
    public static void reduceCarry(int c, int[] z) {
        if ((c != 0 && Uint160.multiplyWordAdd(INT_MIN_PLUS_ONE, c, z, 0) != 0)
                || (z[4] == -1 && Uint160.isGreaterOrEqual(z, P_LIMBS))) {
            UintArrays.addWordTo(5, INT_MIN_PLUS_ONE, z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] tt = Uint160.createExt();
        Uint160.square(x, tt);
        reduce(tt, z);
    }

    /**
     * Gives x^(2^n), so n = 3 yields x^8. The first squaring runs even when n is 1 or less.
     */
    public static void squareN(int[] x, int n, int[] z) {
        int[] tt = Uint160.createExt();
        Uint160.square(x, tt);
        reduce(tt, z);
        while (--n > 0) {
            Uint160.square(z, tt);
            reduce(tt, z);
        }
    }

    public static void multiplyLow(int[] x, int[] y, int[] z) {
        int c = Uint160.subtract(x, y, z);
        if (c != 0) UintArrays.subtractWordFrom(5, INT_MIN_PLUS_ONE, z);
    }

    public static void multiplyModOrder(int[] x, int[] y, int[] z) {
        int c = UintArrays.subtract(10, x, y, z);
        if (c != 0) {
            if (UintArrays.subtractFrom(ORDER_COMPLEMENT.length, ORDER_COMPLEMENT, z) != 0) {
                UintArrays.decrementAt(10, z, ORDER_COMPLEMENT.length);
            }
        }
    }

    public static void twice(int[] x, int[] z) {
        int c = UintArrays.shiftUpBit(5, x, 0, z);
        if (c != 0 || (z[4] == -1 && Uint160.isGreaterOrEqual(z, P_LIMBS))) {
            UintArrays.addWordTo(5, INT_MIN_PLUS_ONE, z);
        }
    }

    public static void addModOrder(int[] x, int[] y, int[] z) {
        int c = UintArrays.add(10, x, y, z);
        if (c != 0 || (z[9] == -1 && UintArrays.isGreaterOrEqual(10, z, ORDER_LIMBS))) {
            if (UintArrays.addTo(ORDER_COMPLEMENT.length, ORDER_COMPLEMENT, z) != 0) {
                UintArrays.incrementAt(10, z, ORDER_COMPLEMENT.length);
            }
        }
    }

    public static void subtractMod(int[] x, int[] y, int[] z) {
        int c = Uint160.add(x, y, z);
        if (c != 0 || (z[4] == -1 && Uint160.isGreaterOrEqual(z, P_LIMBS))) {
            UintArrays.addWordTo(5, INT_MIN_PLUS_ONE, z);
        }
    }

    public static void triple(int[] x, int[] z) {
        // Adds one modulo P. For example, x = P − 1 gives P, which becomes 0 because P + 2^31 + 1
        // wraps to 2^160.
        int c = UintArrays.increment(5, x, z);
        if (c != 0 || (z[4] == -1 && Uint160.isGreaterOrEqual(z, P_LIMBS))) {
            UintArrays.addWordTo(5, INT_MIN_PLUS_ONE, z);
        }
    }
}
