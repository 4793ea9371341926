/*
 * Wraps an int array as a value object: equals and hashCode go through ByteArrays helpers on the
 * arrays, and both the constructor and getValues pass the array through ByteArrays.clone.
 */
package com.prirara.identification.photo.idphoto;

public class IntArrayWrapper
        implements IntArrayHolder {
    public final int[] values;

    public IntArrayWrapper(int[] values) {
        this.values = ByteArrays.clone(values);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof IntArrayWrapper)) {
            return false;
        }

        IntArrayWrapper other = (IntArrayWrapper) o;

        return ByteArrays.areEqual(values, other.values);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashCode(values);
    }

    @Override
    public int[] getValues() {
        return ByteArrays.clone(values);
    }

    @Override
    public int getLast() {
        // An empty array makes this read index -1 and throw ArrayIndexOutOfBoundsException.
        return values[values.length - 1];
    }
}
