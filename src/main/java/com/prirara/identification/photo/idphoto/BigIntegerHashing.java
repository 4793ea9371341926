/*
 * Turns big integers and byte strings into non-negative hash values with a caller-supplied
 * Digest2, interpreting each digest output as an unsigned BigInteger. Most helpers first left-pad
 * every input to the byte length of N, so each value occupies the same fixed width in the hash
 * input whatever its magnitude. computeX instead hashes raw byte arrays in two nested rounds. The
 * remaining helpers draw a random exponent with a bit-length floor and reject public values that
 * are zero modulo N.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.CryptoException;

public class BigIntegerHashing {
    /**
     * ZERO is the value validatePublicValue rejects, and ONE builds the bounds in
     * generateRandomExponent.
     */
    public static BigInteger ZERO = BigInteger.valueOf(0);
    public static BigInteger ONE = BigInteger.valueOf(1);

    /**
     * hashThree and hashThreeDirect both pass the same arguments to digestThree, so they return
     * the same result.
     */
    public static BigInteger hashThree(Digest2 digest, BigInteger N, BigInteger a, BigInteger b, BigInteger c) {
        return digestThree(digest, N, a, b, c);
    }

    public static BigInteger hashTwo(Digest2 digest, BigInteger N, BigInteger a, BigInteger b) {
        return digestTwo(digest, N, a, b);
    }

    /**
     * Computes H(salt ‖ H(I ‖ separator ‖ P)); N is not read, and the sign argument of 1 keeps the
     * result non-negative.
     */
    public static BigInteger computeX(Digest2 digest, BigInteger N, byte[] salt, byte[] I, byte[] P) {
        int digestSize = digest.getDigestSize();
        byte[] output = new byte[digestSize];
        digest.update(I, 0, I.length);
        digest.updateByte((byte) 58);
        digest.update(P, 0, P.length);
        digest.doFinal(output, 0);
        // The inner hash now in output becomes input to the outer round, and the outer result
        // overwrites that same buffer.
        digest.update(salt, 0, salt.length);
        digest.update(output, 0, digestSize);
        digest.doFinal(output, 0);
        return new BigInteger(1, output);
    }

    /**
     * The lower bound is 2^(minBits−1) and the upper bound is N−1; for example, a 2048-bit N gives
     * minBits 256 and a floor of 2^255, while a 256-bit N gives 2^127. digest and g are not read.
     */
    public static BigInteger generateRandomExponent(Digest2 digest, BigInteger N, BigInteger g, SecureRandom random) {
        final int minBits = Math.min(256, N.bitLength() / 2);
        return BigIntegerUtils.randomInRange(ONE.shiftLeft(minBits - 1), N.subtract(ONE), random);
    }

    /**
     * Zero bytes are added only on the left, so a 2-byte encoding with length 4 becomes 00 00 b0
     * b1; an encoding already longer than length is returned untruncated.
     */
    public static byte[] toPaddedBytes(BigInteger x, int length) {
        byte[] bytes = BigIntegerUtils.toBytes(x);
        if (bytes.length < length) {
            byte[] tmp = new byte[length];
            System.arraycopy(bytes, 0, tmp, length - bytes.length, bytes.length);
            bytes = tmp;
        }
        return bytes;
    }

    public static BigInteger digestTwo(Digest2 digest, BigInteger N, BigInteger a, BigInteger b) {
        // This is the byte length of N rounded up, so 2047- and 2048-bit moduli both give 256.
        int length = (N.bitLength() + 7) / 8;
        byte[] aBytes = toPaddedBytes(a, length);
        byte[] bBytes = toPaddedBytes(b, length);

        digest.update(aBytes, 0, aBytes.length);
        digest.update(bBytes, 0, bBytes.length);

        int outputLength = digest.getDigestSize();
        byte[] output = new byte[outputLength];
        digest.doFinal(output, 0);

        return new BigInteger(1, output);
    }

    public static BigInteger digestThree(Digest2 digest, BigInteger N, BigInteger a, BigInteger b, BigInteger c) {
        int length = (N.bitLength() + 7) / 8;
        byte[] aBytes = toPaddedBytes(a, length);
        byte[] bBytes = toPaddedBytes(b, length);
        byte[] cBytes = toPaddedBytes(c, length);

        digest.update(aBytes, 0, aBytes.length);
        digest.update(bBytes, 0, bBytes.length);
        digest.update(cBytes, 0, cBytes.length);

        int outputLength = digest.getDigestSize();
        byte[] output = new byte[outputLength];
        digest.doFinal(output, 0);

        return new BigInteger(1, output);
    }

    /**
     * Because val is reduced first, negative inputs map into [0, N) and every multiple of N counts
     * as 0 and is rejected.
     */
    public static BigInteger validatePublicValue(BigInteger N, BigInteger val) throws CryptoException {
        val = val.mod(N);
        if (val.equals(ZERO)) {
            throw new CryptoException("Invalid public value: 0");
        }
        return val;
    }

    public static BigInteger hashPaddedValue(Digest2 digest, BigInteger N, BigInteger val) {
        byte[] bs = toPaddedBytes(val, (N.bitLength() + 7) / 8);
        digest.update(bs, 0, bs.length);
        int outputLength = digest.getDigestSize();
        byte[] output = new byte[outputLength];
        digest.doFinal(output, 0);
        return new BigInteger(1, output);
    }

    /**
     * Hashes N and then g, each padded to N's byte length.
     */
    public static BigInteger hashNAndValue(Digest2 digest, BigInteger N, BigInteger g) {
        return digestTwo(digest, N, N, g);
    }

    public static BigInteger hashThreeDirect(Digest2 digest, BigInteger N, BigInteger a, BigInteger b, BigInteger c) {
        return digestThree(digest, N, a, b, c);
    }
}
