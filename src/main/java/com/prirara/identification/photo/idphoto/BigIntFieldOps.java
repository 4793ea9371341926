/*
 * Does arithmetic on numbers held as five 32-bit int words, where index WORDS - 1 is the top word,
 * and keeps results below NEG_MODULUS. Each method writes into a caller-supplied array z: it does
 * the raw word arithmetic through IntArrayOps or IntArrayUtils, then applies one correction with
 * WORD_LIMIT or MODULUS_COMPLEMENT. The correction runs when a carry or borrow comes back, or when
 * the top word is all ones and z is at least the bound. multiply, square and squareN build a
 * double-width product and hand it to reduce.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

/**
 * 多精度整数 mod 模p运算 (p=2^160-2^32-21389)
 */
public class BigIntFieldOps {

    /**
     * The all-ones check on z[WORDS - 1] is a cheap filter, so the full comparison against
     * NEG_MODULUS runs only for values near the top of the range.
     */
    private static final int WORDS = 5;
    public static final int HIGH_WORD = -1;
    public static final int EXT_HIGH_WORD = -1;
    public static final int WORD_LIMIT = 21389;

    /**
     * Five-word bound checked by the single-width methods, and the value negate subtracts from.
     */
    public static final int[] NEG_MODULUS = new int[]{-21389, -2, -1, -1, -1};

    /**
     * Ten-word bound for the double-width methods, where MODULUS.length sets both their word count
     * and top-word index.
     */
    public static final int[] MODULUS = new int[]{457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1};
    /**
     * Seven words added in add and addWide, and subtracted in multiplyWide. A carry or borrow out
     * of those seven words is passed on from word 7 upward.
     */
    public static final int[] MODULUS_COMPLEMENT = new int[]{-457489321, -42779, -2, -1, -1, 42777, 2};

    /**
     * Subtracts NEG_MODULUS at most once, so a value just above the bound lands below it.
     */
    public static int[] fromBigInteger(BigInteger x) {
        int[] z = IntArrayOps.fromBigInteger(x);
        if (z[WORDS - 1] == -1 && IntArrayOps.isGreaterOrEqual(z, NEG_MODULUS)) {
            IntArrayOps.subtractFrom(NEG_MODULUS, z);
        }
        return z;
    }

    public static void add(int[] x, int[] y, int[] z) {
        if (IntArrayOps.multiplyAddTo(x, y, z) != 0
            || (z[MODULUS.length - 1] == -1 && IntArrayUtils.isGreaterOrEqual(MODULUS.length, z, MODULUS))) {
            if (IntArrayUtils.addTo(MODULUS_COMPLEMENT.length, MODULUS_COMPLEMENT, z) != 0) {
                IntArrayUtils.incrementAt(MODULUS.length, z, MODULUS_COMPLEMENT.length);
            }
        }
    }

    public static void addMod(int[] x, int[] y, int[] z) {
        if (IntArrayOps.add(x, y, z) != 0
            || (z[WORDS - 1] == -1 && IntArrayOps.isGreaterOrEqual(z, NEG_MODULUS))) {
            IntArrayUtils.addWordTo(WORDS, WORD_LIMIT, z);
        }
    }

    public static void addWide(int[] x, int[] y, int[] z) {
        if (IntArrayUtils.add(MODULUS.length, x, y, z) != 0
            || (z[MODULUS.length - 1] == -1 && IntArrayUtils.isGreaterOrEqual(MODULUS.length, z, MODULUS))) {
            if (IntArrayUtils.addTo(MODULUS_COMPLEMENT.length, MODULUS_COMPLEMENT, z) != 0) {
                IntArrayUtils.incrementAt(MODULUS.length, z, MODULUS_COMPLEMENT.length);
            }
        }
    }

    public static void halve(int[] x, int[] z) {
        if (IntArrayUtils.increment(WORDS, x, z) != 0
            || (z[WORDS - 1] == -1 && IntArrayOps.isGreaterOrEqual(z, NEG_MODULUS))) {
            IntArrayUtils.addWordTo(WORDS, WORD_LIMIT, z);
        }
    }

    /**
     * Allocates a fresh wide buffer on each call, so no scratch state is shared between calls.
     */
    public static void multiply(int[] x, int[] y, int[] z) {
        int[] tt = IntArrayOps.createWide();
        IntArrayOps.multiply(x, y, tt);
        reduce(tt, z);
    }

    public static void multiplyByInt(int x, int[] z) {
        // Because && binds tighter than ||, x == 0 skips the multiply, but the top-word check on z
        // still runs.
        if (x != 0 && IntArrayOps.multiplyIntAdd(WORD_LIMIT, x, z, 0) != 0
            || (z[WORDS - 1] == -1 && IntArrayOps.isGreaterOrEqual(z, NEG_MODULUS))) {
            IntArrayUtils.addWordTo(WORDS, WORD_LIMIT, z);
        }
    }

    public static void multiplyWide(int[] x, int[] y, int[] z) {
        if (IntArrayUtils.subtract(MODULUS.length, x, y, z) != 0) {
            if (IntArrayUtils.subtractFrom(MODULUS_COMPLEMENT.length, MODULUS_COMPLEMENT, z) != 0) {
                IntArrayUtils.decrementAt(MODULUS.length, z, MODULUS_COMPLEMENT.length);
            }
        }
    }

    /**
     * Zero maps to zero, because NEG_MODULUS minus zero would leave z equal to the bound instead
     * of below it.
     */
    public static void negate(int[] x, int[] z) {
        if (IntArrayOps.isZero(x)) {
            IntArrayOps.setZero(z);
        } else {
            IntArrayOps.subtract(NEG_MODULUS, x, z);
        }
    }

    /**
     * xx must be a wide product. Its words from offset WORDS upward are combined with WORD_LIMIT
     * into z, and the carry from that step goes through multiplyWordAdd again before the final
     * correction.
     */
    public static void reduce(int[] xx, int[] z) {
        if (IntArrayOps.multiplyWordAdd(WORD_LIMIT, IntArrayOps.multiplyAddWide(WORD_LIMIT, xx, WORDS, xx, 0, z, 0), z, 0) != 0
            || (z[WORDS - 1] == -1 && IntArrayOps.isGreaterOrEqual(z, NEG_MODULUS))) {
            IntArrayUtils.addWordTo(WORDS, WORD_LIMIT, z);
        }
    }

    public static void sqrt(int[] x, int[] z) {
        if ((x[0] & 1) == 0) {
            IntArrayUtils.shiftDownBit(WORDS, x, 0, z);
        } else {
            IntArrayUtils.shiftDownBitInPlace(WORDS, z, IntArrayOps.add(x, NEG_MODULUS, z));
        }
    }

    public static void square(int[] x, int[] z) {
        int[] tt = IntArrayOps.createWide();
        IntArrayOps.square(x, tt);
        reduce(tt, z);
    }

    /**
     * n counts squarings. For n = 3 it squares x, reduces, then squares z and reduces twice more.
     * For n <= 0 it still squares once.
     */
    public static void squareN(int[] x, int n, int[] z) {
        int[] tt = IntArrayOps.createWide();
        IntArrayOps.square(x, tt);
        while (true) {
            reduce(tt, z);
            if (--n <= 0) {
                break;
            }
            IntArrayOps.square(z, tt);
        }
    }

    /**
     * A borrow out of the five-word subtraction triggers the WORD_LIMIT adjustment.
     */
    public static void subtract(int[] x, int[] y, int[] z) {
        if (IntArrayOps.subtract(x, y, z) != 0) {
            IntArrayUtils.subtractWordFrom(WORDS, WORD_LIMIT, z);
        }
    }

    /**
     * The bit shifted out of the top word counts as a carry.
     */
    public static void twice(int[] x, int[] z) {
        if (IntArrayUtils.shiftUpBit(WORDS, x, 0, z) != 0
            || (z[WORDS - 1] == -1 && IntArrayOps.isGreaterOrEqual(z, NEG_MODULUS))) {
            IntArrayUtils.addWordTo(WORDS, WORD_LIMIT, z);
        }
    }
}
