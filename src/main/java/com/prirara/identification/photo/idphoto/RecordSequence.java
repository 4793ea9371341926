/*
 * Wraps one DerSequence and returns it as its ASN.1 primitive. The constructors accept an existing
 * sequence, a single encodable, or an array copied in order into an AsnVector. getInstance reuses
 * a RecordSequence, converts any other non-null object through DerSequence.getInstance and returns
 * null for null.
 */
package com.prirara.identification.photo.idphoto;

public class RecordSequence
        extends AbstractDer
{
    public DerSequence sequence;

    public RecordSequence(
            AsnEncodable seq)
    {
        this.sequence = new AsnSequence(seq);
    }

    public RecordSequence(
            DerSequence sequence)
    {
        this.sequence = sequence;
    }

    public RecordSequence(
            AsnEncodable[] elements)
    {
        AsnVector v = new AsnVector();

        for (int i = 0; i < elements.length; i++)
        {
            v.add(elements[i]);
        }

        sequence = new AsnSequence(v);
    }

    public static RecordSequence getInstance(
            Object obj)
    {
        if (obj instanceof RecordSequence)
        {
            return (RecordSequence)obj;
        }

        if (obj != null)
        {
            return new RecordSequence(DerSequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public Primitive toASN1Primitive()
    {
        return sequence;
    }

    public AsnEncodable[] getElements()
    {
        int size = this.sequence.size();
        AsnEncodable[] elements = new AsnEncodable[size];

        // Each element is passed through AsnEncodable.getInstance, so an empty sequence gives a
        // zero-length array.
        for (int i = 0; i != size; i++)
        {
            elements[i] = AsnEncodable.getInstance(sequence.getObjectAt(i));
        }

        return elements;
    }
}
