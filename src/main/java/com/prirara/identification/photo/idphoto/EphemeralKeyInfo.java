/*
 * Holds an ASN.1 ephemeral-key structure made of a required public key and optional parameters
 * carried in a tagged element. Instances come from the field constructor or from a one- or
 * two-element sequence through getInstance. toASN1Primitive writes the same layout back, so
 * parsing and encoding mirror each other.
 */
package com.prirara.identification.photo.idphoto;

public class EphemeralKeyInfo
    extends AbstractEncodable
{
    public PublicKeyParams publicKey;
    public DerValue parameters;

    public EphemeralKeyInfo(
        PublicKeyParams publicKey,
        DerValue parameters)
    {
        if (publicKey == null)
        {
            throw new IllegalArgumentException("Ephemeral public key cannot be null");
        }

        this.publicKey = publicKey;
        this.parameters = parameters;
    }

    public EphemeralKeyInfo(DerSequence seq)
    {
        // Only two shapes are accepted: the key alone, or the key plus tagged parameters. An empty
        // sequence or one with three or more elements throws.
        if (seq.size() != 1 && seq.size() != 2)
        {
            throw new IllegalArgumentException("Sequence has incorrect number of elements");
        }

        publicKey = PublicKeyParams.getInstance(seq.getObjectAt(0));

        // In the one-element form parameters stays null, and toASN1Primitive relies on that null
        // to leave the tagged element out.
        if (seq.size() > 1)
        {
            parameters = DerValue.getInstance((Asn1Tagged)seq.getObjectAt(1), true);
        }
    }

    public static EphemeralKeyInfo getInstance(
        Asn1Tagged taggedObject,
        boolean      declaredExplicit)
    {
        return getInstance(DerSequence.getInstance(taggedObject, declaredExplicit));
    }

    /**
     * An existing instance is returned unchanged, any other non-null object is parsed as a
     * sequence, and null maps to null.
     */
    public static EphemeralKeyInfo getInstance(
        Object o)
    {
        if (o instanceof EphemeralKeyInfo)
        {
            return (EphemeralKeyInfo)o;
        }
        else if (o != null)
        {
            return new EphemeralKeyInfo(DerSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public Primitive toASN1Primitive()
    {
        AsnVector asn1Encodable = new AsnVector();

        asn1Encodable.add(publicKey);

        // The parameters go in second, under tag number 0, matching the position the sequence
        // constructor reads them from.
        if (parameters != null)
        {
            asn1Encodable.add(new CallbackEntry(true, 0, parameters));
        }

        return new AsnSequence(asn1Encodable);
    }

    public DerValue getParameters()
    {
        return parameters;
    }

    /**
     * @return the public key
     */
    public PublicKeyParams getPublicKey()
    {
        return publicKey;
    }
}
