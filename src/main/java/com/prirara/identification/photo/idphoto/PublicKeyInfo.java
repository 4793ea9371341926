package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Public Key Info object.
 */
public class PublicKeyInfo
        extends AbstractEncodable
{
    public AlgorithmId         algorithm;
    public DerBitString publicKey;

    /**
     * The explicit flag is passed through to ItemList and selects explicit or implicit tagging.
     */
    public static PublicKeyInfo fromTagged(TagObject obj, boolean explicit)
    {
        return getInstance(ItemList.getInstance(obj, explicit));
    }

    /**
     * Expects exactly two elements in this order: the algorithm identifier, then the key bit
     * string. Any other size throws.
     */
    public PublicKeyInfo(ItemList seq)
    {
        if (seq.size() != 2)
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        Enumeration e = seq.getObjects();

        this.algorithm = AlgorithmId.getInstance(e.nextElement());
        this.publicKey = DerBitString.getInstance(e.nextElement());
    }

    /**
     * @param algorithm The algorithm parameters to use.
     * @param publicKey The public key to encode.
     * @throws IOException on an encoding problem.
     */
    public PublicKeyInfo(AlgorithmId algorithm, ByteStream publicKey)
        throws IOException
    {
        // Wrapping the key into a bit string may throw IOException if it cannot be encoded.
        this.publicKey = new DerBitString(publicKey);
        this.algorithm = algorithm;
    }

    /**
     * @param algorithm The algorithm parameters to use.
     * @param publicKey The public key to encode.
     */
    public PublicKeyInfo(AlgorithmId algorithm, byte[] publicKey)
    {
        this.publicKey = new DerBitString(publicKey);
        this.algorithm = algorithm;
    }

    /**
     * Returns the argument itself if it is already a PublicKeyInfo, null for null, and otherwise
     * parses it as a sequence.
     */
    public static PublicKeyInfo getInstance(
            Object obj)
    {
        if (obj instanceof PublicKeyInfo)
        {
            return (PublicKeyInfo)obj;
        }

        if (obj != null)
        {
            return new PublicKeyInfo(ItemList.getInstance(obj));
        }

        return null;
    }

    @Override
    public Primitive toPrimitive()
    {
        ItemBuilder v = new ItemBuilder();

        // Field order must match the order the sequence constructor reads them.
        v.add(algorithm);
        v.add(publicKey);

        return new SequenceImpl(v);
    }

    public AlgorithmId getAlgorithm()
    {
        return algorithm;
    }

    /**
     * Returns the same field as getAlgorithm.
     */
    public AlgorithmId getAlgorithmId()
    {
        return algorithm;
    }

    /**
     * Parses the key bits as a primitive.
     *
     * @return the public key
     * @throws IOException on an error decoding the key
     */
    public Primitive parseKeyPrimitive()
        throws IOException
    {
        // Reads one encoded object from the bytes held in the key bit string.
        return new DerParser(publicKey.getOctets()).readObject();

    }

    public DerBitString getPublicKey()
    {
        return publicKey;
    }

    /**
     * Parses the key bits as a primitive.
     *
     * @return the public key
     * @throws IOException on failure.
     */
    public Primitive parseKeyPrimitiveCopy()
            throws IOException
    {
        // Performs the same parse as parseKeyPrimitive.
        return new DerParser(publicKey.getOctets()).readObject();

    }
}
