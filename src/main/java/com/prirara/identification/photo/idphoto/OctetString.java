package com.prirara.identification.photo.idphoto;

/**
 * Holds a copy of a byte array and encodes it as an octet string primitive.
 */
public class OctetString
        extends AbstractDer {
    public byte[] data;

    public OctetString(DerValue info)    {
        this(info.getBytes());
    }

    /**
     * Base constructor.
     */
    public OctetString(byte[] data)    {
        this.data = ByteArrays.copy(data);
    }

    public static OctetString getFromTaggedExtension(Scheduler allowedExt) {
        return OctetString.getInstance(allowedExt.getParsedValue(ExtensionIds.OCTET_VALUE));
    }

    public static OctetString getFromTagged(Asn1Tagged obj, boolean explicit) {
        return getInstance(DerValue.getInstance(obj, explicit));
    }

    /**
     * return an Octet String from the given object.
     *
     * @param obj the object we want converted.
     */
    public static OctetString getInstance(Object obj) {
        // Null passes through as null, and an existing OctetString is returned itself, not
        // rewrapped.
        if (obj == null || obj instanceof OctetString) {
            return (OctetString) obj;
        }

        // Any other object is first turned into a DerValue, whose bytes feed the byte-array
        // constructor.
        return new OctetString(DerValue.getInstance(obj));
    }

    public byte[] getOctets() {
        return ByteArrays.copy(data);
    }

    @Override
    public Primitive toPrimitive() {
        return new OctetPrimitive(this.getOctets());
    }
}
