/*
 * Checks the first arrayLength slots of an array and throws NullPointerException naming the first
 * null index; otherwise it returns the same array.
 */
package com.prirara.identification.photo.idphoto;

public final class ArrayChecks {
    public static Object[] requireNonNullElements(Object[] array, int arrayLength) {
        for (int i = 0; i < arrayLength; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
