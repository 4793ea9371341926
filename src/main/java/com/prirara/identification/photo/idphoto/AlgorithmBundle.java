/*
 * Holds a three-part ASN.1 structure of an Algorithm, an AlgorithmId and a DerBitString. It can be
 * built directly, parsed from a DerSequence by position, or obtained through getInstance.
 * toPrimitive writes it back out as a sequence in the same order.
 */
package com.prirara.identification.photo.idphoto;

public class AlgorithmBundle extends AbstractDer {
    public Algorithm algorithm = null;
    public AlgorithmId parameters = null;
    public DerBitString extra = null;

    public AlgorithmBundle() {
    }

    public AlgorithmBundle(
            Algorithm algorithm,
            AlgorithmId params,
            DerBitString pubKey) {
        this.algorithm = algorithm;
        this.parameters = params;
        this.extra = pubKey;
    }

    /**
     * Reads elements 0, 1 and 2 by position, so the sequence must hold at least three elements
     * with a bit string at index 2, or the access or cast fails.
     */
    public AlgorithmBundle(DerSequence seq) {
        algorithm = Algorithm.getInstance(seq.elementAt(0));
        parameters = AlgorithmId.getInstance(seq.elementAt(1));
        extra = (DerBitString) seq.elementAt(2);
    }

    /**
     * Returns an existing bundle unchanged, parses any other non-null object as a sequence, and
     * returns null for null input.
     */
    public static AlgorithmBundle getInstance(Object obj) {
        if (obj instanceof AlgorithmBundle) {
            return (AlgorithmBundle) obj;
        } else if (obj != null) {
            return new AlgorithmBundle(DerSequence.getInstance(obj));
        }

        return null;
    }


    @Override
    public Primitive toPrimitive() {
        // Adds the parts in the order the parsing constructor reads them, so the output parses
        // back into the same fields.
        AsnVector v = new AsnVector();
        v.add(algorithm);
        v.add(parameters);
        v.add(extra);

        return new AsnSequence(v);
    }

    public Algorithm getAlgorithm() {
        return algorithm;
    }

    public DerBitString getExtra() {
        return extra;
    }

    public AlgorithmId getParameters() {
        return parameters;
    }
}
