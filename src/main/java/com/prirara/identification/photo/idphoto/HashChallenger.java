/*
 * Produces challenge numbers for a modulus from a hash-based state that commit seeds from the
 * modulus, a secret and a message. commit must run before nextChallenge or bytesToInteger, because
 * it sets n and resets the two buffers. The buffers are shared across calls: output holds the key
 * passed into each new SecurityContext, and state is the running value that is hashed again for
 * every block of challenge bytes. init always throws, so commit is the only way to set the object
 * up.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;
import java.security.SecureRandom;

public class HashChallenger
        implements Challenger {
    public static final BigInteger ZERO = BigInteger.valueOf(0L);
    public BigInteger n;
    public final byte[] output;
    public final DigestEngine digest;
    public final byte[] state;

    public HashChallenger(Digest digest) {
        this.digest = new DigestEngine(digest);
        this.state = new byte[this.digest.getDigestSize()];
        this.output = new byte[this.digest.getDigestSize()];
    }

    /**
     * Reads the bytes as an unsigned big-endian number and drops low bits so the result has at
     * most as many bits as n. For example, 32 bytes (256 bits) with a 160-bit n shifts right by
     * 96.
     */
    public final BigInteger bytesToInteger(byte[] bytes) {
        BigInteger bigInteger = new BigInteger(1, bytes);
        if (bytes.length * 8 > this.n.bitLength()) {
            bigInteger = bigInteger.shiftRight(bytes.length * 8 - this.n.bitLength());
        }
        return bigInteger;
    }

    @Override
    public void commit(BigInteger modulus, BigInteger secret, byte[] message) {
        // n is stored first because the bytesToInteger call below reads its bit length.
        this.n = modulus;
        // Each commit starts from state filled with 0x01 and a zeroed key, whatever challenges
        // were drawn before.
        ByteArrays.fill(this.state, (byte) 1);
        ByteArrays.fill(this.output, (byte) 0);
        // Byte length of the modulus, rounded up: a 1023-bit modulus gives 128.
        int secretLength = (modulus.bitLength() + 7) / 8;
        byte[] commitmentBytes = new byte[secretLength];
        byte[] secretBytes = BigIntegerUtils.toBytes(secret);
        // Left-pads the secret with zeros to secretLength. The secret must encode in at most that
        // many bytes, or the destination offset goes negative and the copy throws.
        System.arraycopy(secretBytes, 0, commitmentBytes, secretLength - secretBytes.length, secretBytes.length);
        int messageLength = (modulus.bitLength() + 7) / 8;
        byte[] reducedCommitment = new byte[messageLength];
        BigInteger messageValue = this.bytesToInteger(message);
        // One subtraction is enough here. bytesToInteger keeps at most n's bit length, so the
        // value is below 2^bitLength, which is at most 2n.
        byte[] messageBytes = BigIntegerUtils.toBytes(messageValue.compareTo(modulus) >= 0
                ? messageValue.subtract(modulus) : messageValue);
        System.arraycopy(messageBytes, 0, reducedCommitment, messageLength - messageBytes.length, messageBytes.length);
        // First round: the key comes from state, separator byte 0, secret and message, and then
        // state is refreshed under that key.
        this.digest.init(new SecurityContext(this.output));
        this.digest.update(this.state, 0, this.state.length);
        this.digest.updateByte((byte) 0);
        this.digest.update(commitmentBytes, 0, secretLength);
        this.digest.update(reducedCommitment, 0, messageLength);
        this.digest.doFinal(this.output, 0);
        this.digest.init(new SecurityContext(this.output));
        this.digest.update(this.state, 0, this.state.length);
        this.digest.doFinal(this.state, 0);
        // Second round does the same with separator byte 1, so the two keys differ even though the
        // inputs are the same.
        this.digest.update(this.state, 0, this.state.length);
        this.digest.updateByte((byte) 1);
        this.digest.update(commitmentBytes, 0, secretLength);
        this.digest.update(reducedCommitment, 0, messageLength);
        this.digest.doFinal(this.output, 0);
        this.digest.init(new SecurityContext(this.output));
        this.digest.update(this.state, 0, this.state.length);
        this.digest.doFinal(this.state, 0);
    }

    @Override
    public void init(BigInteger bigInteger, SecureRandom secureRandom) {
        throw new IllegalStateException("Operation not supported");
    }

    @Override
    public boolean isReusable() {
        return true;
    }

    @Override
    public BigInteger nextChallenge() {
        // Byte length of n. For a 128-byte n and a 32-byte digest, the inner loop hashes the state
        // four times and copies 32 bytes each time.
        int length = (this.n.bitLength() + 7) / 8;
        byte[] bytes = new byte[length];
        while (true) {
            int chunk;
            for (int offset = 0; offset < length; offset += chunk) {
                this.digest.update(this.state, 0, this.state.length);
                this.digest.doFinal(this.state, 0);
                chunk = Math.min(length - offset, this.state.length);
                System.arraycopy(this.state, 0, bytes, offset, chunk);
            }
            BigInteger candidate = this.bytesToInteger(bytes);
            // Only values strictly between 0 and n are returned. The outer loop has no other exit,
            // so it keeps drawing until a value falls in that range.
            if (candidate.compareTo(ZERO) > 0 && candidate.compareTo(this.n) < 0) {
                return candidate;
            }
            // out of range: rekey and refresh the state before trying again
            this.digest.update(this.state, 0, this.state.length);
            this.digest.updateByte((byte) 0);
            this.digest.doFinal(this.output, 0);
            this.digest.init(new SecurityContext(this.output));
            this.digest.update(this.state, 0, this.state.length);
            this.digest.doFinal(this.state, 0);
        }
    }
}
