/*
 * Wraps a DER sequence of Attribute values, which can be built from one attribute, from an array
 * of them, or from an existing sequence. toPrimitive hands back that sequence for encoding.
 * getAttributes converts the elements back into Attribute objects each time it is called.
 */
package com.prirara.identification.photo.idphoto;

public class AttributeSequence extends AbstractDer
{
    public DerSequence content;
    public AttributeSequence(
            Attribute    attribute) {
        content = new AsnSequence(attribute);
    }
    public AttributeSequence(
            DerSequence    seq) {
        content = seq;
    }
    public AttributeSequence(
            Attribute[]    attributes) {
        AsnVector         v = new AsnVector();
        for (int i = 0; i != attributes.length; i++) {
            v.add(attributes[i]);
        }
        content = new AsnSequence(v);
    }

    /**
     * Returns the argument itself when it is already an AttributeSequence and null for null. Any
     * other object is parsed with DerSequence.getInstance and wrapped.
     */
    public static AttributeSequence getInstance(
            Object obj) {
        if (obj instanceof AttributeSequence)
        {

            return (AttributeSequence)obj;
        }

        if (obj != null)
        {
            return new AttributeSequence(DerSequence.getInstance(obj));
        }

        return null;
    }
    @Override
    public Primitive toPrimitive() {
        return content;
    }
    public Attribute[] getAttributes() {
        // The array is sized to the sequence and each element is converted with
        // Attribute.getInstance, so an empty sequence yields an empty array.
        Attribute[]    attributes = new Attribute[content.size()];
        for (int i = 0; i != attributes.length; i++) {
            attributes[i] = Attribute.getInstance(content.getObjectAt(i));
        }
        return attributes;
    }
}
