/*
 * Wraps a long as an immutable number with float, double, int and long views, visitor dispatch and
 * decimal text output. valueOf hands out one shared instance per value from -100 to 256, creating
 * each on first request, and a new instance for any value outside that range.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;
import java.io.OutputStream;

public final class CosInteger extends CosNumber {

    public static final int MIN_CACHED = -100;
    public static final int MAX_CACHED = 256;
    /**
     * Holds 256 - (-100) + 1 = 357 slots; a value's slot is the value minus MIN_CACHED.
     */
    public final static CosInteger[] CACHE = new CosInteger[MAX_CACHED - MIN_CACHED + 1];

    /**
     * These must stay below CACHE, since static fields initialize in textual order and valueOf
     * needs the array already allocated.
     */
    public static final CosInteger ZERO = valueOf(0);
    public static final CosInteger ONE = valueOf(1);
    public static final CosInteger TWO = valueOf(2);
    public static final CosInteger THREE = valueOf(3);

    public static CosInteger valueOf(long j) {
        if (((long) MIN_CACHED) > j || j > ((long) MAX_CACHED)) {
            return new CosInteger(j);
        }
        // For example, j = 5 maps to slot 5 - (-100) = 105, and j = -100 to slot 0.
        int i = ((int) j) - MIN_CACHED;
        CosInteger[] cosIntegerArr = CACHE;

        if (cosIntegerArr[i] == null) {
            cosIntegerArr[i] = new CosInteger(j);
        }
        return CACHE[i];
    }

    public final long value;

    public CosInteger(long j) {
        this.value = j;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && (obj instanceof CosInteger) && ((CosInteger) obj).intValue() == intValue();
    }

    @Override
    public int hashCode() {
        // XORs the high 32 bits into the low ones before truncating, which gives the same result
        // as Long.hashCode.
        return (int) (this.value ^ (this.value >> 32));
    }

    @Override
    public float floatValue() {
        return (float) this.value;
    }

    @Override
    public double doubleValue() {
        return (double) this.value;
    }

    @Override
    public int intValue() {
        return (int) this.value;
    }

    @Override
    public long longValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return "COSInt{" + this.value + "}";
    }

    @Override
    public Object accept(CosVisitor cosVisitor) throws IOException {
        return cosVisitor.visitFromInt(this);
    }

    public void writeTo(OutputStream outputStream) throws IOException {
        // Writes the decimal digits, so -42 becomes the three bytes of "-42", one byte per
        // character in ISO-8859-1.
        outputStream.write(String.valueOf(this.value).getBytes("ISO-8859-1"));
    }
}
