/*
 * Pairs a byte array and an index with a tag, which defaults to -1 when it is not given. The array
 * is stored and returned as passed, not copied. equals compares the index and then the arrays
 * through ByteArrays, and hashCode combines the same two values. The tag plays no part in either,
 * so instances that differ only in tag are equal.
 */
package com.prirara.identification.photo.idphoto;

public class TaggedBytes {
    public byte[] data;
    public int index;
    public int tag;

    public TaggedBytes(byte[] data, int index) {
        this(data, index, -1);
    }

    public TaggedBytes(byte[] data, int index, int tag) {
        this.data = data;
        this.index = index;
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof TaggedBytes)) {
            return false;
        }
        TaggedBytes other = (TaggedBytes) obj;
        if (other.index != this.index) {
            return false;
        }
        return ByteArrays.areEqual(this.data, other.data);
    }

    @Override
    public int hashCode() {
        // XOR of the index with the array hash, built from the same fields equals checks.
        return this.index ^ ByteArrays.hashCode(this.data);
    }

    public byte[] getData() {
        return this.data;
    }

    public int getIndex() {
        return this.index;
    }

    public int getTag() {
        return this.tag;
    }
}
