package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

/**
 * ASN.1 structure holding an algorithm identifier, a data blob and an optional version.
 */
public class EncodedKeyData
    extends AbstractDer
{
    /**
     * DEFAULT_VERSION = 1
     */
    public static final BigInteger DEFAULT_VERSION = BigInteger
        .valueOf(1);

    public BigInteger version;
    public AlgorithmId identifier;
    public byte[] data;

    /**
     * Constructor from given parameters.
     *
     * @param identifier The AlgorithmId
     * @param data       Data blob
     * @param keySize    The version
     */
    public EncodedKeyData(AlgorithmId identifier, byte[] data, int keySize)
    {
        this.identifier = identifier;
        // The array is cloned here and in getData, so callers and this object never share it.
        this.data = ByteArrays.clone(data);
        // keySize is stored as the version, and 1 is treated as the default.
        this.version = BigInteger.valueOf(keySize);
    }

    /**
     * Constructor from a given DerSequence.
     *
     * @param seq The ASN.1 encoded EncodedKeyData.
     */
    public EncodedKeyData(DerSequence seq)
    {
        this.identifier = AlgorithmId.getInstance(seq
            .getObjectAt(0));
        this.data = ByteArrays.clone(((DerValue)seq.getObjectAt(1))
            .getOctets());
        // Only a three-element sequence carries a version; any other size falls back to 1.
        if (seq.size() == 3)
        {
            this.version = ((IntegerElement)seq.getObjectAt(2)).getValue();
        }
        else
        {
            this.version = DEFAULT_VERSION;
        }
    }

    /**
     * Null gives null. An existing instance is returned as is, and anything else is parsed as a
     * sequence.
     */
    public static EncodedKeyData getInstance(Object obj)
    {
        if (obj instanceof EncodedKeyData)
        {
            return (EncodedKeyData)obj;
        }
        else if (obj != null)
        {
            return new EncodedKeyData(DerSequence.getInstance(obj));
        }

        return null;
    }

    /**
     * Return the version.
     *
     * @return Version.
     */
    public BigInteger getVersion()
    {
        return this.version;
    }

    /**
     * Return the AlgorithmIdentifier.
     *
     * @return the algorithm id.
     */
    public AlgorithmId getIdentifier()
    {
        return this.identifier;
    }

    /**
     * Return the data.
     *
     * @return the data
     */
    public byte[] getData()
    {
        return ByteArrays.clone(data);
    }


    @Override
    public Primitive toPrimitive()
    {
        AsnVector v = new AsnVector();

        v.add(this.identifier);
        v.add(new DerOctetString(this.data));

        // The default version is omitted, so a version of 1 encodes as two elements and decodes
        // back to 1.
        if (!this.version.equals(DEFAULT_VERSION))
        {
            v.add(new IntegerElement(version));
        }

        return new AsnSequence(v);
    }
}
