/*
 * Wraps a DerSequence of Element values, built from an existing sequence, a single element or an
 * array, and returned unchanged by toPrimitive.
 */
package com.prirara.identification.photo.idphoto;

public class SequenceHolder extends AbstractDer {
    public DerSequence elements;


    public SequenceHolder(DerSequence elements) {
        this.elements = elements;
    }

    public SequenceHolder(Element element) {
        this.elements = new AsnSequence(element);
    }

    /**
     * Adds the array's elements in index order; an empty array gives an empty sequence.
     */
    public SequenceHolder(Element[] elements) {
        AsnVector v = new AsnVector();

        for (int i = 0; i < elements.length; i++) {
            v.add(elements[i]);
        }

        this.elements = new AsnSequence(v);
    }

    /**
     * Returns the same object for a SequenceHolder, parses any other non-null object as a
     * sequence, and returns null for null.
     */
    public static SequenceHolder getInstance(Object obj) {
        if (obj instanceof SequenceHolder) {
            return (SequenceHolder) obj;
        } else if (obj != null) {
            return new SequenceHolder(DerSequence.getInstance(obj));
        }

        return null;
    }



    @Override
    public Primitive toPrimitive() {
        return elements;
    }

    public Element[] getItems() {
        // Builds a new array on each call, with every element converted through
        // Element.getInstance.
        Element[] vec = new Element[elements.size()];

        for (int i = 0; i != vec.length; i++) {
            vec[i] = Element.getInstance(elements.elementAt(i));
        }

        return vec;
    }
}
