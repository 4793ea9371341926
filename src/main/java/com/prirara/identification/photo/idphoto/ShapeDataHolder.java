/*
 * Builds a holder of float values, an amount and an upward flag from one of two sources. With no
 * sequence, it reads positions 2 and 3 of the dictionary's array; otherwise it reads the
 * sequence's float and subtype. Afterward, an all-zero value array is replaced with null.
 */
package com.prirara.identification.photo.idphoto;

public class ShapeDataHolder {
    public float[] values;
    public boolean isUpward;
    public float amount;

    public ShapeDataHolder() {
        this.values = null;
        this.isUpward = false;
        this.amount = 0.0f;
    }

    public static ShapeDataHolder parse(ObjectWrapper dict, DictionaryWrapper sequence) {
        ShapeDataHolder retval = new ShapeDataHolder();
        if (sequence == null) {
            ConfigStore2 biArray = dict.getArray();
            // Both checks guard the read, so a short array or a non-number at index 2 leaves
            // amount at 0.
            if (biArray.size() >= 3 && (biArray.get(2) instanceof NumberObject)) {
                retval.amount = ((NumberObject) biArray.get(2)).getFloatValue();
            }
            if (biArray.size() > 3) {
                CosBase fst = biArray.get(3);
                if (fst instanceof ConfigStore2) {
                    retval.values = ((ConfigStore2) fst).toFloatArray();
                }
            }
        } else {
            retval.amount = sequence.getFloat();
            // Subtype D supplies values and U only sets the upward flag. Any other subtype leaves
            // both at their defaults.
            if (sequence.getSubtype().equals("D")) {
                retval.values = sequence.getOrCreateArray().getFloatArray();
            }
            if (sequence.getSubtype().equals("U")) {
                retval.isUpward = true;
            }
        }
        if (retval.values != null) {
            // An all-zero array is treated as no values at all
            boolean allZero = true;
            float[] dArr = retval.values;
            int length = dArr.length;
            int i = 0;
            while (i < length) {
                // Float.compare treats -0.0 as different from 0.0, so an array holding only -0.0
                // keeps its values. An empty array never enters the loop, counts as all zero and
                // becomes null.
                if (Float.compare(dArr[i], 0.0f) != 0) {
                    allZero = false;
                    break;
                }
                i++;
            }
            if (allZero) {
                retval.values = null;
            }
        }
        return retval;
    }
}
