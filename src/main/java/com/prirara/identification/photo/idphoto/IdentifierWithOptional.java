/*
 * Holds an Identifier plus an optional Scheduler and maps them to an ASN.1 sequence. Parsing reads
 * the identifier from element 0, and reads the Scheduler from explicitly tagged element 1 only
 * when the sequence has exactly two elements. toPrimitive writes the identifier and, if the
 * Scheduler is set, wraps it in a CallbackEntry with tag 0.
 */
package com.prirara.identification.photo.idphoto;

public class IdentifierWithOptional extends AbstractDer {
    public Identifier identifier;
    public Scheduler optionalValue;

    public IdentifierWithOptional(Identifier identifier, Scheduler optionalValue) {
        this.identifier = identifier;
        this.optionalValue = optionalValue;
    }


    public IdentifierWithOptional(DerSequence seq) {
        identifier = Identifier.getInstance(seq.elementAt(0));

        // A one-element sequence leaves optionalValue null, and so does a sequence of three or
        // more elements, since only size 2 is checked.
        if (seq.size() == 2) {
            optionalValue = Scheduler.getTagged((Asn1Tagged) seq.elementAt(1),
                    true);
        }

    }

    /**
     * Unwraps the tagged object as a sequence, explicitly or implicitly per the flag, then parses
     * it through getInstance.
     */
    public static IdentifierWithOptional getTagged(Asn1Tagged obj, boolean explicit) {
        return getInstance(DerSequence.getTagged(obj, explicit));
    }

    /**
     * Returns the same object for an IdentifierWithOptional, parses any other non-null object as a
     * sequence, and returns null for null.
     */
    public static IdentifierWithOptional getInstance(
            Object obj) {
        if (obj instanceof IdentifierWithOptional) {
            return (IdentifierWithOptional) obj;
        }

        if (obj != null) {
            return new IdentifierWithOptional(DerSequence.getInstance(obj));
        }

        return null;
    }


    @Override
    public Primitive toPrimitive() {
        AsnVector v = new AsnVector();
        v.add(identifier);

        if (optionalValue != null) {
            // Written with the arguments true and 0, matching the explicit flag the parsing
            // constructor passes when it reads element 1.
            v.add(new CallbackEntry(true, 0, optionalValue));
        }

        return new AsnSequence(v);
    }

    public Identifier getIdentifier() {
        return identifier;
    }

    public Scheduler getOptionalValue() {
        return optionalValue;
    }
}
