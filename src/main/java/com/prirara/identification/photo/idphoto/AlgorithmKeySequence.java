/*
 * Wraps a DER sequence whose element 0 is parsed as a PublicKeyInfo and element 1 as a Response2,
 * and keeps the source sequence for encoding.
 */
package com.prirara.identification.photo.idphoto;

public class AlgorithmKeySequence extends AbstractEncodable {
    public DerSequence sequence;
    public PublicKeyInfo algorithm;
    public Response2 key;

    public AlgorithmKeySequence(DerSequence derSequence) {
        this.sequence = derSequence;
        this.algorithm = PublicKeyInfo.getInstance(derSequence.getObjectAt(0));
        this.key = Response2.getInstance(derSequence.getObjectAt(1));
    }

    /**
     * Returns an existing instance unchanged and null for null; anything else is parsed as a
     * DerSequence.
     */
    public static AlgorithmKeySequence getInstance(Object obj) {
        if (obj instanceof AlgorithmKeySequence) {
            return (AlgorithmKeySequence) obj;
        } else {
            return obj != null ? new AlgorithmKeySequence(DerSequence.getInstance(obj)) : null;
        }
    }

    /**
     * Returns the stored sequence itself, so reassigning the public algorithm or key fields does
     * not change the encoding.
     */
    @Override
    public Primitive toPrimitive() {
        return this.sequence;
    }

    public Response2 getKey() {
        return this.key;
    }

    public PublicKeyInfo getAlgorithm() {
        return this.algorithm;
    }
}
