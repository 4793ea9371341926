/*
 * Represents a sequence of a required object identifier followed by optional content under
 * explicit tag 0. It can be parsed from a DerSequence or built from its two parts, and toPrimitive
 * turns it back into a sequence. getInstance returns an existing instance as is, parses any other
 * non-null object through DerSequence.getInstance, and returns null for null.
 */
package com.prirara.identification.photo.idphoto;

public class ContentSequence
        extends AbstractDer
        implements ContentTypes
{
    public ObjectIdentifier first;
    public ByteStream           content;

    public ContentSequence(DerSequence seq)
    {
        // Only one or two elements are allowed, so an empty sequence or one with extra elements is
        // rejected before any cast.
        if ((seq.size() < 1) || (seq.size() > 2))
        {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }

        this.first = (ObjectIdentifier)seq.getObjectAt(0);

        if (seq.size() > 1)
        {
            Asn1Tagged o = (Asn1Tagged)seq.getObjectAt(1);
            // The second element must be explicitly tagged with number 0; implicit tagging or any
            // other tag number is rejected.
            if (!o.isExplicit() || o.getTagNo() != 0)
            {
                throw new IllegalArgumentException("Bad tag for 'content'");
            }
           this.content = o.getObject();
        }
    }

    public ContentSequence(ObjectIdentifier first, ByteStream content)
    {
       this.first = first;
       this.content = content;
    }

    public static ContentSequence getInstance(Asn1Tagged taggedObject, boolean explicit)
    {
        return getInstance(DerSequence.getInstance(taggedObject, explicit));
    }

    public static ContentSequence getInstance(Object obj)
    {
        if (obj instanceof ContentSequence)
        {
            return (ContentSequence)obj;
        }
        else if (obj != null)
        {
            return new ContentSequence(DerSequence.getInstance(obj));
        }

        return null;
    }

    public ObjectIdentifier getFirst()
    {
        return this.first;
    }

    public ByteStream getContent()
    {
        return this.content;
    }

    @Override
    public Primitive toPrimitive()
    {
        AsnVector v = new AsnVector();
        v.add(this.first);
        // A null content is left out, giving the one-element form that the parsing constructor
        // also accepts.
        if (this.content != null)
        {
            v.add(new TaggedPrimitive(0, this.content));
        }
        return new VectorSequence(v);
    }
}
