/*
 * Models a DER sequence with one required algorithm element and an optional parameters element. An
 * instance is built either from the two values directly or by parsing an existing sequence, and
 * toPrimitive encodes it back into a sequence. getInstance returns a PairSequence unchanged,
 * parses any other non-null object as a sequence, and returns null for null.
 */
package com.prirara.identification.photo.idphoto;

public class PairSequence extends AbstractDer {
    public Algorithm first;
    public Parameters second;

    public PairSequence(Algorithm algorithm) {
        this(algorithm, null);
    }

    public PairSequence(Algorithm algorithm, Parameters parameters) {
        this.first = algorithm;
        this.second = parameters;
    }

    public PairSequence(DerSequence sequence) {
        // Only sequences of one or two elements are accepted, so an empty or three-element
        // sequence throws.
        if (sequence.size() < 1 || sequence.size() > 2) {
            throw new IllegalArgumentException("Bad sequence size: " + sequence.size());
        }
        this.first = Algorithm.getInstance(sequence.getObjectAt(0));
        if (sequence.size() > 1) {
            this.second = Parameters.getInstance(sequence.getObjectAt(1));
        }
    }

    public static PairSequence getInstance(Object obj) {
        PairSequence algid;
        if (obj instanceof PairSequence) {
            return (PairSequence) obj;
        }
        if (obj != null) {
            algid = new PairSequence(DerSequence.getInstance(obj));
        } else {
            algid = null;
        }
        return algid;
    }

    @Override
    public Primitive toPrimitive() {
        AsnVector v = new AsnVector();
        v.add(this.first.toPrimitive());
        // Parameters are written only when present, so an instance without them encodes as a
        // one-element sequence.
        if (this.second != null) {
            v.add(this.second.toPrimitive());
        }
        return new AsnSequence(v);
    }

    public Algorithm getFirst() {
        return this.first;
    }

    public Parameters getSecond() {
        return this.second;
    }
}
