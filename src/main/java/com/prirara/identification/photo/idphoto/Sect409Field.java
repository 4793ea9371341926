/*
 * Implements binary-field arithmetic on arrays of 64-bit words, where addition is word-wise XOR
 * and every result goes into a caller-supplied array. Multiplication splits operands into four
 * 49-bit limbs, multiplies limb combinations with the table-driven multiplyWordTo, repacks the
 * limbs with reduce and folds seven words into four with reduceWide. Squaring expands words
 * through Interleave before the same fold, and invert chains squareN and multiply. Methods keep no
 * shared state beyond constants.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class Sect409Field
{
    public static final long ONE = 1;
    public static final long MASK = (ONE << 49) - 1;


    /**
     * Flips only bit 0 of word 0, so x and z may be the same array.
     */
    public static void addOne(long[] x, long[] z)
    {
        z[0] = x[0] ^ ONE;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    public static void add(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    /**
     * After NatUtil's conversion, shiftRightOne leaves word 3 holding only 0 or 1.
     */
    public static long[] fromBigInteger(BigInteger x)
    {
        long[] z = NatUtil.fromBigInteger(x);
        shiftRightOne(z, 0);
        return z;
    }

    /**
     * The product is built in fresh scratch, so x, y and z may alias, as invert relies on.
     */
    public static void multiply(long[] x, long[] y, long[] z)
    {
        long[] tt = NatUtil.createExt();
        Sect409Field.multiplyUnreduced(x, y, tt);
        Sect409Field.reduceWide(tt, z);
    }

    /**
     * The unreduced product is XORed into z without folding, so z must hold at least seven words.
     */
    public static void multiplyAddTo(long[] x, long[] y, long[] z)
    {
        long[] tt = NatUtil.createExt();
        Sect409Field.multiplyUnreduced(x, y, tt);
        Sect409Field.xor(z, tt, z);
    }

    /**
     * Carry-less product of two limbs: ptable[k] is b times the 3-bit polynomial k, e.g. ptable[3]
     * = (b << 1) ^ b, and a is read in 3-bit windows. The result is XORed, not stored, into
     * zz[zzOff] and zz[zzOff + 1].
     */
    public static void multiplyWordTo(long a, long b, long[] zz, int zzOff)
    {
        long[] ptable = new long[8];
        ptable[1] = b;
        ptable[2] = ptable[1] << 1;
        ptable[3] = ptable[2] ^ b;
        ptable[4] = ptable[2] << 1;
        ptable[5] = ptable[4] ^ b;
        ptable[6] = ptable[3] << 1;
        ptable[7] = ptable[6] ^ b;

        int i = (int)a;
        long w = ptable[i & 7];
        w ^= (ptable[(i >>>  3) & 7] << 3);
        long tt = 0;

        // j takes 36, 21 and 6; each pass covers bits j to j + 14 of a, with bits 0 to 5 handled
        // above.
        for (int j = 36; j > 0; j -= 15)
        {
            i = (int)(a >>> j);
            long u = ptable[i & 7];
            u ^= (ptable[(i >>> 3) & 7] << 3);
            u ^= (ptable[(i >>> 6) & 7] << 6);
            u ^= (ptable[(i >>> 9) & 7] << 9);
            u ^= (ptable[(i >>> 12) & 7] << 12);
            w ^= (u << j);
            // A shift by -j acts as 64 - j, so for j = 36 this keeps the bits that u << 36 pushes
            // past bit 63.
            tt ^= (u >>> -j);
        }

        // The low 49 bits stay in this limb; the rest of w and tt, which starts at bit 64 = 49 +
        // 15, go to the next.
        zz[zzOff] ^= (w & MASK);
        zz[zzOff + 1] ^= (w >>> 49) ^ (tt << 15);
    }

    public static void multiplyUnreduced(long[] x, long[] y, long[] zz)
    {
        long[] a0 = new long[4], a1 = new long[4];
        Sect409Field.split(x, a0); Sect409Field.split(y, a1);

        multiplyWordTo(a0[0], a1[0], zz, 0);
        multiplyWordTo(a0[1], a1[1], zz, 1);
        multiplyWordTo(a0[2], a1[2], zz, 2);
        multiplyWordTo(a0[3], a1[3], zz, 3);

        // Runs downward so each zz[i] picks up the not yet updated zz[i - 1].
        for (int i = 5; i > 0; --i)
        {
            zz[i] ^= zz[i - 1];
        }

        multiplyWordTo(a0[0] ^ a0[1], a1[0] ^ a1[1], zz, 1);
        multiplyWordTo(a0[2] ^ a0[3], a1[2] ^ a1[3], zz, 3);

        for (int i = 7; i > 1; --i)
        {
            zz[i] ^= zz[i - 2];
        }

        long a0p = a0[0] ^ a0[2];
        long a0q = a0[1] ^ a0[3];
        long a1p = a1[0] ^ a1[2];
        long a1q = a1[1] ^ a1[3];

        multiplyWordTo(a0p ^ a0q, a1p ^ a1q, zz, 3);

        // Three limbs, because the product written at offset 1 spills into m2[2].
        long[] m2 = new long[3];
        multiplyWordTo(a0p, a1p, m2, 0);
        multiplyWordTo(a0q, a1q, m2, 1);

        long m20 = m2[0], m21 = m2[1], m22 = m2[2];
        zz[2] ^= m20;
        zz[3] ^= m20 ^ m21;
        zz[4] ^= m22 ^ m21;
        zz[5] ^= m22;

        Sect409Field.reduce(zz);
    }

    /**
     * Repacks eight limbs, limb k starting at bit 49k, into 64-bit words in place: limb 2 (bit 98)
     * lands at word 1 bit 34 and limb 5 (bit 245) at word 3 bit 53.
     */
    public static void reduce(long[] xx)
    {
        long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3];
        long x4 = xx[4], x5 = xx[5], x6 = xx[6], x7 = xx[7];

        xx[0] = x0 ^ (x1 << 49);
        xx[1] = (x1 >>> 15) ^ (x2 << 34);
        xx[2] = (x2 >>> 30) ^ (x3 << 19);
        xx[3] = (x3 >>> 45) ^ (x4 <<  4) ^ (x5 << 53);
        xx[4] = (x4 >>> 60) ^ (x5 >>> 11) ^ (x6 <<  38);
        xx[5] = (x6 >>> 26) ^ (x7 << 23);
        xx[6] = (x7 >>> 41);
        xx[7] = 0;
    }

    /**
     * Reads only xx[0..6] into locals first, folds words 4 to 6 into words 0 to 3 and keeps just
     * bit 0 of t1 in z[3].
     */
    public static void reduceWide(long[] xx, long[] z)
    {
        long x0 = xx[0], x1 = xx[1], x2 = xx[2], x3 = xx[3];
        long x4 = xx[4], x5 = xx[5], x6 = xx[6];

        long t0 = x4 ^ (x6 >>> 50);
        long t1 = x3 ^ ((x6 >>> 1) ^ (x6 << 14)) ^ (x5 >>> 50);
        long t2 = t1 >>> 1;

        z[0] = x0 ^ (t0 << 63) ^ t2 ^ (t2 << 15);
        z[1] = (t2 >>> 49) ^ (x1 ^ (x5 << 63) ^ ((t0 >>> 1) ^ (t0 << 14)));
        z[2] = x2 ^ (x6 << 63) ^ ((x5 >>> 1) ^ (x5 << 14)) ^ (t0 >>> 50);
        z[3] = 1L & t1;
    }

    /**
     * x[3] is used without unshuffling, and only its low 32 bits reach z; all reads precede the
     * writes, so z may alias x.
     */
    public static void sqrt(long[] x, long[] z)
    {
        // separate the even and odd bits of each word
        long x0 = Interleave.unshuffle(x[0]);
        long x1 = Interleave.unshuffle(x[1]);

        long t0 = (x0 >>> 32) | (x1 & 0xFFFFFFFF00000000L);

        long x2 = Interleave.unshuffle(x[2]);

        long t1 = (x2 & 0xFFFFFFFFL) ^ (x[3] << 32);
        long t2 = (x2 >>> 32);

        z[0] = ((x0 & 0xFFFFFFFFL) | (x1 << 32)) ^ (t0 << 8);
        z[1] = t1 ^ (t2 << 8) ^ (t0 >>> 56) ^ (t0 << 33);
        z[2] = (t0 >>> 31) ^ ((t2 >>> 56) ^ (t2 << 33));
        z[3] = t2 >>> 31;
    }

    /**
     * Zero has no inverse and raises IllegalStateException; otherwise the chain performs 192
     * squarings and 8 multiplications, the last writing z.
     */
    public static void invert(long[] x, long[] z)
    {
        if (NatUtil.isZero(x))
        {
            throw new IllegalStateException();
        }

        long[] t0 = NatUtil.create();
        long[] t1 = NatUtil.create();

        // inverse via a chain of repeated squarings and multiplications
        Sect409Field.squareReduce(x, t0);
        Sect409Field.squareN(t0, 1, t1);
        Sect409Field.multiply(t0, t1, t0);
        Sect409Field.squareN(t1, 1, t1);
        Sect409Field.multiply(t0, t1, t0);
        Sect409Field.squareN(t0, 3, t1);
        Sect409Field.multiply(t0, t1, t0);
        Sect409Field.squareN(t0, 6, t1);
        Sect409Field.multiply(t0, t1, t0);
        Sect409Field.squareN(t0, 12, t1);
        Sect409Field.multiply(t0, t1, t0);
        Sect409Field.squareN(t0, 24, t1);
        Sect409Field.multiply(t0, t1, t0);
        Sect409Field.squareN(t0, 48, t1);
        Sect409Field.multiply(t0, t1, t0);
        Sect409Field.squareN(t0, 96, t1);
        Sect409Field.multiply(t0, t1, z);
    }

    public static void squareAndAdd(long[] x, long[] z)
    {
        long[] tt = NatUtil.createExt();
        Sect409Field.squareUnreduced(x, tt);
        Sect409Field.xor(z, tt, z);
    }

    /**
     * The first squaring precedes the loop, so n of 0 or less still squares once; n = 3 is one
     * plus two passes.
     */
    public static void squareN(long[] x, int n, long[] z)
    {
        long[] tt = NatUtil.createExt();
        Sect409Field.squareUnreduced(x, tt);
        Sect409Field.reduceWide(tt, z);
        while (--n > 0)
        {
            Sect409Field.squareUnreduced(z, tt);
            Sect409Field.reduceWide(tt, z);
        }
    }

    public static void squareReduce(long[] x, long[] z)
    {
        long[] xx = NatUtil.createExt();
        Sect409Field.squareUnreduced(x, xx);
        Sect409Field.reduceWide(xx, z);
    }

    /**
     * Words 0 to 2 each become two words of zz; word 3 contributes only its lowest bit, as zz[6].
     */
    public static void squareUnreduced(long[] x, long[] zz)
    {
        Interleave.expand64To128(x[0], zz, 0);
        Interleave.expand64To128(x[1], zz, 2);
        Interleave.expand64To128(x[2], zz, 4);
        zz[6] = x[3] & 1;
    }

    /**
     * Cuts the words into limbs at bits 0, 49, 98 and 147; the top limb stays unmasked.
     */
    public static void split(long[] x, long[] z)
    {
        long x0 = x[0], x1 = x[1], x2 = x[2], x3 = x[3];
        z[0] = x0 & MASK;
        z[1] = ((x0 >>> 49) ^ (x1 << 15)) & MASK;
        z[2] = ((x1 >>> 34) ^ (x2 << 30)) & MASK;
        z[3] = (x2 >>> 19) ^ (x3 << 45);
    }

    public static int toBit(long[] x)
    {
        return (int)x[0] & 1;
    }

    /**
     * Seven-word XOR for unreduced values; each index is read before written, so z may alias x or
     * y.
     */
    public static void xor(long[] x, long[] y, long[] z)
    {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
    }

    /**
     * Example: word 3 equal to 2 gives t = 1, so word 0 is XORed with 0x8001 and word 3 becomes 0.
     */
    public static void shiftRightOne(long[] x, int xOff)
    {
        // fold the bits above the lowest bit of the top word back into the low words
        int i = xOff + 3;
        long x3 = x[i];
        long t = x3 >>> 1;
        x[xOff] ^= (t << 15) ^ t;
        int j = xOff + 1;
        x[j] ^= t >>> 49;
        x[i] = x3 & 1L;
    }


}
