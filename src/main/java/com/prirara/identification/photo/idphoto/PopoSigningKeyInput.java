/*
 * Models a DER sequence made of an optional tagged authInfo followed by publicKey and signature,
 * and converts between that sequence and its three fields. Parsing reads the optional element
 * first and shifts the later indexes by one when it is present. Encoding mirrors this by writing
 * authInfo, under tag 0, only when it is non-null, ahead of the two required elements.
 */
package com.prirara.identification.photo.idphoto;

public class PopoSigningKeyInput
        extends AbstractDer
{
    public AuthenticatedKeyInfo authInfo;
    public AlgorithmId publicKey;
    public DerBitString signature;

    public PopoSigningKeyInput(AuthenticatedKeyInfo authInfo, AlgorithmId publicKey, DerBitString signature)
    {
        this.authInfo = authInfo;
        this.publicKey = publicKey;
        this.signature = signature;
    }

    public PopoSigningKeyInput(DerSequence seq)
    {
        // baseIndex is the position of publicKey: 0 when the first element is untagged and 1 after
        // a tag-0 authInfo. For example, a three-element sequence puts signature at index 2.
        int baseIndex = 0;

        if (seq.getObjectAt(baseIndex) instanceof Asn1Tagged)
        {
            Asn1Tagged tagged = (Asn1Tagged)seq.getObjectAt(baseIndex);

            // Only tag 0 is accepted for the optional element; a tagged first element with any
            // other tag number is rejected instead of being read as publicKey.
            if (tagged.getTagNo() != 0)
            {
                throw new IllegalArgumentException("Unknown POPOSigningKeyInput tag: " + tagged.getTagNo());
            }

            this.authInfo = AuthenticatedKeyInfo.getInstance(tagged.getObject());
            baseIndex++;
        }

        this.publicKey = AlgorithmId.getInstance(seq.getObjectAt(baseIndex++));
        this.signature = DerBitString.getInstance(seq.getObjectAt(baseIndex++));
    }

    /**
     * Unwraps a tagged object with the given explicitness through DerSequence.getTagged, then
     * parses the result through getInstance.
     */
    public static PopoSigningKeyInput getTagged(Asn1Tagged obj, boolean isExplicit)
    {
        return getInstance(DerSequence.getTagged(obj, isExplicit));
    }

    /**
     * Returns the same object when it is already a PopoSigningKeyInput and null for null. Any
     * other object is read as a DerSequence and parsed by the sequence constructor.
     */
    public static PopoSigningKeyInput getInstance(Object o)
    {
        if (o instanceof PopoSigningKeyInput)
        {
            return (PopoSigningKeyInput)o;
        }
        else if (o != null)
        {
            return new PopoSigningKeyInput(DerSequence.getInstance(o));
        }

        return null;
    }

    @Override
    public Primitive toPrimitive()
    {
        AsnVector v = new AsnVector();

        if (authInfo != null)
        {
            // Tag 0 matches the only tag number the sequence constructor accepts, so an encoded
            // object parses back with authInfo set.
            v.add(new OctetStringHolder(false, 0, authInfo));
        }

        v.add(publicKey);
        v.add(signature);

        return new AsnSequence(v);
    }

    public AlgorithmId getPublicKey()
    {
        return publicKey;
    }

    public AuthenticatedKeyInfo getAuthInfo()
    {
        return authInfo;
    }

    public DerBitString getSignature()
    {
        return signature;
    }
}
