package com.prirara.identification.photo.idphoto;

import java.io.IOException;

import org.bouncycastle.util.Strings;

public class OctetStringHolder
        extends Primitive
        implements Asn1Encodable {
    public final byte[] octets;


    /**
     * @param string the string value to hold.
     */
    public OctetStringHolder(String string) {
        this.octets = Strings.ʿ(string);
    }

    /**
     * Keeps the caller's array itself, not a copy, so later changes to that array change this
     * value.
     */
    public OctetStringHolder(byte[] octets) {
        this.octets = octets;
    }

    /**
     * return an instance from a tagged object.
     *
     * @param obj      tagged object holding the string.
     * @param explicit true if the object is meant to be explicitly
     *                 tagged false otherwise.
     * @return an instance of this class.
     */
    public static OctetStringHolder getInstance(TagObject obj, boolean explicit) {
        Primitive o = obj.getObject();

        // If tagging is explicit, or the inner object is already this type, getInstance(Object)
        // resolves it. Otherwise the inner object's octets are wrapped again.
        if (explicit || o instanceof OctetStringHolder) {
            return getInstance(o);
        } else {
            return new OctetStringHolder(DerValue.getInstance(o).getOctets());
        }
    }

    /**
     * return an instance from the given object.
     *
     * @param obj the object we want converted.
     * @return an instance of this class.
     * @throws IllegalArgumentException if the object cannot be converted.
     */
    public static OctetStringHolder getInstance(Object obj) {
        // Null input returns null rather than throwing.
        if (obj == null || obj instanceof OctetStringHolder) {
            return (OctetStringHolder) obj;
        } else if (obj instanceof byte[]) {
            try {
                // A parse result of another type fails the cast inside the try, so it also
                // surfaces as IllegalArgumentException.
                return (OctetStringHolder) Primitive.fromByteArray((byte[]) obj);
            } catch (Exception e) {
                throw new IllegalArgumentException("encoding error in getInstance: " + e.toString());
            }
        }

        throw new IllegalArgumentException("illegal object in getInstance: " + obj.getClass().getName());
    }

    /**
     * return a copy of the bytes held by this object.
     *
     * @return the contents of this object as a byte array
     */
    public byte[] getOctets() {
        return ByteArrays.cloneBytes(octets);
    }

    @Override
    public String getString() {
        return Strings.对你笑呵呵因为我讲礼貌(octets);
    }

    @Override
    public int hashCode() {
        return ByteArrays.hashArray(octets);
    }

    @Override
    public String toString() {
        return getString();
    }

    @Override
    public boolean asn1Equals(
            Primitive o) {
        // Only another OctetStringHolder with equal bytes matches, in line with hashCode over the
        // same octets.
        if (!(o instanceof OctetStringHolder)) {
            return false;
        }

        OctetStringHolder other = (OctetStringHolder) o;

        return ByteArrays.areEqual(octets, other.octets);
    }

    @Override
    public void encode(Asn1OutputStream out)
            throws IOException {
        out.writeEncoded(26, octets);
    }

    @Override
    public int encodedLength() {
        // The leading 1 counts the single identifier byte written by encode; keep both in step if
        // the tag changes.
        return 1 + Lengths.sizeOfLength(octets.length) + octets.length;
    }

    @Override
    public boolean isConstructed() {
        return false;
    }
}
