/*
 * Commits to a value by hashing a fresh random secret followed by the value, and verifies by
 * hashing again and comparing the digests. In every commitment the secret and the value together
 * fill exactly length bytes, and verify enforces that same total.
 */
package com.prirara.identification.photo.idphoto;

import java.security.SecureRandom;

import org.bouncycastle.crypto.DataLengthException;

public class HashCommitmentScheme
    implements CommitmentScheme
{
    public final Digest hash;
    public final int      length;
    public final SecureRandom  random;

    public HashCommitmentScheme(
        ExtendedDigest    hash,
        SecureRandom        random)
    {
        this.hash = hash;
        // Total of secret plus value bytes that commit produces and verify demands.
        this.length = hash.getByteLength();
        this.random = random;
    }

    public final byte[] computeDigest(
        byte[]      commitment,
        byte[]      value)
    {
        // Both updates and doFinal go through the one shared hash instance.
        byte[] hashValue = new byte[hash.getDigestSize()];

        hash.update(commitment, 0, commitment.length);
        hash.update(value, 0, value.length);

        hash.doFinal(hashValue, 0);

        return hashValue;
    }

    @Override
    public boolean verify(
        Commitment       commitment,
        byte[]      value)
    {
        // A value whose length differs from the committed one fails this sum and throws rather
        // than returning false.
        if (value.length + commitment.getSecret().length != length)
        {
            throw new DataLengthException("Message and witness secret lengths do not match.");
        }

        byte[] calcDigest = computeDigest(commitment.getSecret(), value);

        return ByteArrays.areEqual(commitment.getCommitment(), calcDigest);
    }

    @Override
    public Commitment commit(
        byte[] value)
    {
        // The value may take at most half of length, so the secret is at least as long as the
        // value. With length 64 and a 20-byte value, the secret is 44 bytes.
        if (value.length > (length / 2))
        {
            throw new DataLengthException("Message to be committed to too large for digest.");
        }

        byte[] secret = new byte[length - value.length];
        random.nextBytes(secret);

        return new Commitment(secret, computeDigest(secret, value));
    }
}
