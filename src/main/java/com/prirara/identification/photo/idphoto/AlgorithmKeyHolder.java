/*
 * Models a structure of an object identifier, a key encoding and optional parameters. It can be
 * built from its parts or read from a DER sequence of two or three elements. fromObject is the
 * entry point for arbitrary input. toPrimitive writes the parts back in the same positional order
 * and leaves out parameters when they are null, so a holder read from two elements encodes back to
 * two elements.
 */
package com.prirara.identification.photo.idphoto;

/**
 * Holds an algorithm identifier, a key and optional parameters.
 * <p>
 * SEQUENCE {
 * algorithm               OBJECT IDENTIFIER,
 * key                     KeyEncoding,
 * parameters              ParameterInfo OPTIONAL
 * }
 */
public class AlgorithmKeyHolder extends AbstractDer {
    public ObjectIdentifier algorithm;
    public KeyEncoding key;
    public ParameterInfo parameters;

    public AlgorithmKeyHolder(ObjectIdentifier algorithm, KeyEncoding key) {
        this(algorithm, key, null);
    }

    public AlgorithmKeyHolder(ObjectIdentifier algorithm, KeyEncoding key, ParameterInfo parameters) {
        this.algorithm = algorithm;
        this.key = key;
        this.parameters = parameters;
    }

    public AlgorithmKeyHolder(DerSequence seq) {
        // Only sizes 2 and 3 pass; a sequence of 1 or 4 elements throws before any field is set.
        if ((seq.size() != 2) && seq.size() != 3) {
            throw new IllegalArgumentException("Bad sequence size: " + seq.size());
        }
        this.algorithm = ObjectIdentifier.getInstance(seq.getElement(0));
        this.key = KeyEncoding.getInstance(seq.getElement(1));
        // With only two elements, parameters stays null.
        if (seq.size() == 3) {
            this.parameters = ParameterInfo.getInstance(seq.getElement(2));
        }
    }

    public static AlgorithmKeyHolder fromObject(Object obj) {
        if (obj instanceof AlgorithmKeyHolder) {
            return (AlgorithmKeyHolder) obj;
        } else if (obj != null) {
            DerSequence seq = DerSequence.getInstance(obj);
            return new AlgorithmKeyHolder(seq);
        }
        return null;
    }

    public KeyEncoding getKey() {
        return key;
    }

    public ObjectIdentifier getAlgorithmCopy() {
        return new ObjectIdentifier(algorithm.getId());
    }

    public ParameterInfo getParameters() {
        return parameters;
    }

    @Override
    public Primitive toPrimitive() {
        AsnVector v = new AsnVector();
        v.add(algorithm);
        v.add(key);
        if (parameters != null) {
            v.add(parameters);
        }
        return new AsnSequence(v);
    }
}
