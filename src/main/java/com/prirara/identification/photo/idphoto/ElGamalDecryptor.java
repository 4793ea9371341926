package com.prirara.identification.photo.idphoto;

public class ElGamalDecryptor
    implements Decryptor
{
    public PrivateKeyParams key;

    /**
     * Initialise the decryptor.
     *
     * @param param The necessary decryption key.
     */
    @Override
    public void init(Payload param)
    {
        // Any other parameter type is rejected, and key stays unchanged.
        if (!(param instanceof PrivateKeyParams))
        {
            throw new IllegalArgumentException("ECPrivateKeyParameters are required for decryption.");
        }

        this.key = (PrivateKeyParams)param;
    }

    /**
     * Decrypt an ElGamal cipher text.
     *
     * @param cipherText The cipher text to be decrypted.
     * @return The decrypted point, normalized.
     */
    @Override
    public CurvePoint decrypt(RangePair cipherText)
    {
        // init must run first.
        if (key == null)
        {
            throw new IllegalStateException("ECElGamalDecryptor not initialised");
        }

        // The result is second - first·d, normalized before returning.
        CurvePoint s = cipherText.getFirst().multiply(key.getD());
        return cipherText.getSecond().subtract(s).normalize();
    }
}
