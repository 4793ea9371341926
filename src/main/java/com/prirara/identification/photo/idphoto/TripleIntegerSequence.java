/*
 * Models an ASN.1 sequence of exactly three integers, converting between a parsed DerSequence and
 * three IntegerElement fields in a fixed first, second, third order. Parsing enforces the size,
 * encoding builds a new sequence each time, and the getters unwrap the BigInteger values.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;
import java.util.Enumeration;

public class TripleIntegerSequence extends AbstractEncodable {
    public IntegerElement first;
    public IntegerElement second;
    public IntegerElement third;

    public TripleIntegerSequence(DerSequence derSequence) {
        // Any size other than 3 is rejected with the actual size in the message; a 2-element
        // sequence gives "Bad sequence size: 2".
        if (derSequence.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + derSequence.size());
        } else {
            // Elements are assigned in enumeration order, which matches the order toPrimitive
            // writes them back.
            Enumeration e = derSequence.getObjects();
            this.first = IntegerElement.getInstance(e.nextElement());
            this.second = IntegerElement.getInstance(e.nextElement());
            this.third = IntegerElement.getInstance(e.nextElement());
        }
    }

    public TripleIntegerSequence(BigInteger first, BigInteger second, BigInteger third) {
        this.first = new IntegerElement(first);
        this.second = new IntegerElement(second);
        this.third = new IntegerElement(third);
    }

    /**
     * Unwraps a tagged object, with explicit choosing how the tag is read, then delegates to the
     * general factory.
     */
    public static TripleIntegerSequence getInstance(TagObject obj, boolean explicit) {
        return getInstance(DerSequence.getInstance(obj, explicit));
    }

    /**
     * The same instance passes through and null gives null; anything else is parsed and must hold
     * exactly three elements.
     */
    public static TripleIntegerSequence getInstance(Object obj) {
        if (obj instanceof TripleIntegerSequence) {
            return (TripleIntegerSequence) obj;
        } else {
            return obj != null ? new TripleIntegerSequence(DerSequence.getInstance(obj)) : null;
        }
    }

    @Override
    public Primitive toPrimitive() {
        // A fresh sequence is built on every call from the current fields, so later changes to
        // them show up in the encoding.
        ItemBuilder v = new ItemBuilder();
        v.add(this.first);
        v.add(this.second);
        v.add(this.third);
        return new SequenceImpl(v);
    }

    public BigInteger getThird() {
        return this.third.getValue();
    }

    public BigInteger getFirst() {
        return this.first.getValue();
    }

    public BigInteger getSecond() {
        return this.second.getValue();
    }
}
