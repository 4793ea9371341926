/*
 * Reads and writes a DER sequence of two elements: an integer algorithm at index 0 and a nested
 * sequence of entries at index 1. getInstance returns an existing instance unchanged, converts any
 * other non-null object through DerSequence.getInstance, and returns null for null. toPrimitive
 * writes the two fields back in the same order. getEntries converts the nested items only when it
 * is called.
 */
package com.prirara.identification.photo.idphoto;

public class AlgorithmEntries extends AbstractDer {

    public DerSequence entries;
    public IntegerElement algorithm;

    public AlgorithmEntries(DerSequence sequence) {
        // The sequence must have at least two elements, because indexes 0 and 1 are read without a
        // size check.
        this.algorithm = IntegerElement.getInstance(sequence.getObjectAt(0));
        this.entries = DerSequence.getInstance(sequence.getObjectAt(1));
    }

    public static AlgorithmEntries getInstance(Object object) {
        if (object instanceof AlgorithmEntries) {
            return (AlgorithmEntries) object;
        }
        if (object != null) {
            return new AlgorithmEntries(DerSequence.getInstance(object));
        }
        return null;
    }

    @Override
    public Primitive toPrimitive() {
        AsnVector vector = new AsnVector();
        vector.add(this.algorithm);
        vector.add(this.entries);
        return new AsnSequence(vector);
    }

    public IntegerElement getAlgorithm() {
        return this.algorithm;
    }

    /**
     * Builds a new array on each call. It returns null when entries is null and an empty array
     * when the nested sequence has no items.
     */
    public AlgorithmEntry[] getEntries() {
        if (this.entries == null) {
            return null;
        }
        int size = this.entries.size();
        AlgorithmEntry[] derObjs = new AlgorithmEntry[size];
        for (int i = 0; i != size; i++) {
            derObjs[i] = AlgorithmEntry.getInstance(this.entries.getObjectAt(i));
        }
        return derObjs;
    }
}
