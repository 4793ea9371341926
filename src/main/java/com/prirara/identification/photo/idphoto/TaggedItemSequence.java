/*
 * Parses a DER sequence of tagged elements into three optional fields chosen by tag number: 0 is
 * response, 1 is integer and 2 is fieldC. It rebuilds a tagged sequence from whichever of those
 * fields are set.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Enumeration;

public class TaggedItemSequence extends AbstractDer {
    public TaggedFieldC fieldC;
    public IntegerElement integer;
    public Response2 response;

    public TaggedItemSequence(DerSequence seq)  {
        Enumeration e = seq.objects();
        while (e.hasMoreElements()) {
            // Every element must be tagged; any other element fails this cast with
            // ClassCastException.
            Asn1Tagged o = (Asn1Tagged) e.nextElement();

            // A repeated tag overwrites the field set by the earlier element, and tags missing
            // from the input leave their fields null.
            switch (o.getTagNo()) {
                case 0:
                    this.response = Response2.getInstance(o, true);
                    break;
                case 1:
                    this.integer = IntegerElement.getInstance(o, true);
                    break;
                case 2:
                    this.fieldC = TaggedFieldC.getInstance(o, true);
                    break;
                default:
                    // Any tag other than 0, 1 or 2 stops parsing with an exception.
                    throw new IllegalArgumentException("unknown tag number: " + o.getTagNo());
            }

        }
    }

    /**
     * Returns an existing instance unchanged, parses any other non-null object as a DerSequence,
     * and returns null for null.
     */
    public static TaggedItemSequence getInstance(Object obj) {
        if (obj instanceof TaggedItemSequence) {
            return (TaggedItemSequence)obj;
        } else if (obj != null) {
            return new TaggedItemSequence(DerSequence.getInstance(obj));
        }
        return null;
    }

    @Override
    public Primitive toPrimitive(){
        // Fields are written in tag order 0, 1, 2 and null ones are skipped, so input elements
        // tagged 2 then 0 come back as 0 then 2.
        AsnVector vector = new AsnVector();

        if(response != null)
            vector.add(new CallbackEntry(true, 0, response));
        if(integer != null)
            vector.add(new CallbackEntry(true, 1, integer));
        if(fieldC != null)
            vector.add(new CallbackEntry(true, 2, fieldC));
        return new AsnSequence(vector);
    }

    public IntegerElement getInteger() {
        return integer;
    }

    public TaggedFieldC getFieldC() {
        return fieldC;
    }

    public Response2 getResponse() {
        return response;
    }
}
