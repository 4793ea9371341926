/*
 * Wraps one ObjectIdentifier as an encodable key purpose. Shared instances are built once as
 * static constants, most by branching kpBase, and getInstance turns other objects into instances
 * through ObjectIdentifier.getInstance. Encoding, toString and getId all delegate to the held
 * identifier, so a KeyPurposeId carries no data of its own beyond it.
 */
package com.prirara.identification.photo.idphoto;

/**
 * A key purpose held as an object identifier.
 */
public class KeyPurposeId
        extends AbstractEncodable {
    public static final ObjectIdentifier kpBase = new ObjectIdentifier("1.3.6.1.5.5.7.3");

    /**
     * Unlike the numbered constants that follow, purpose0 branches from
     * ObjectIdentifiers.anyPurposeBase rather than kpBase.
     */
    public static final KeyPurposeId purpose0 = new KeyPurposeId(ObjectIdentifiers.anyPurposeBase.branch("0"));
    /**
     * Each of purpose1 to purpose19 branches kpBase with its own number as the argument.
     */
    public static final KeyPurposeId purpose1 = new KeyPurposeId(kpBase.branch("1"));
    public static final KeyPurposeId purpose2 = new KeyPurposeId(kpBase.branch("2"));
    public static final KeyPurposeId purpose3 = new KeyPurposeId(kpBase.branch("3"));
    public static final KeyPurposeId purpose4 = new KeyPurposeId(kpBase.branch("4"));
    public static final KeyPurposeId purpose5 = new KeyPurposeId(kpBase.branch("5"));
    public static final KeyPurposeId purpose6 = new KeyPurposeId(kpBase.branch("6"));
    public static final KeyPurposeId purpose7 = new KeyPurposeId(kpBase.branch("7"));
    public static final KeyPurposeId purpose8 = new KeyPurposeId(kpBase.branch("8"));
    public static final KeyPurposeId purpose9 = new KeyPurposeId(kpBase.branch("9"));
    public static final KeyPurposeId purpose10 = new KeyPurposeId(kpBase.branch("10"));
    public static final KeyPurposeId purpose11 = new KeyPurposeId(kpBase.branch("11"));
    public static final KeyPurposeId purpose12 = new KeyPurposeId(kpBase.branch("12"));
    public static final KeyPurposeId purpose13 = new KeyPurposeId(kpBase.branch("13"));
    public static final KeyPurposeId purpose14 = new KeyPurposeId(kpBase.branch("14"));
    public static final KeyPurposeId purpose15 = new KeyPurposeId(kpBase.branch("15"));
    public static final KeyPurposeId purpose16 = new KeyPurposeId(kpBase.branch("16"));
    public static final KeyPurposeId purpose17 = new KeyPurposeId(kpBase.branch("17"));
    public static final KeyPurposeId purpose18 = new KeyPurposeId(kpBase.branch("18"));
    public static final KeyPurposeId purpose19 = new KeyPurposeId(kpBase.branch("19"));
    /**
     * This one is built from a complete dotted identifier string, not from a branch of either
     * base.
     */
    public static final KeyPurposeId smartCardLogon = new KeyPurposeId(new ObjectIdentifier("1.3.6.1.4.1.311.20.2.2"));

    public ObjectIdentifier purposeId;

    public KeyPurposeId(ObjectIdentifier purposeId) {
        this.purposeId = purposeId;
    }

    public KeyPurposeId(String o) {
        this(new ObjectIdentifier(o));
    }

    /**
     * Return a KeyPurposeId from the given object.
     *
     * @param obj the object to convert.
     * @return the KeyPurposeId, or null if obj is null.
     */
    public static KeyPurposeId getInstance(Object obj) {
        // An existing KeyPurposeId comes back as the same object; any other non-null value is
        // handed to ObjectIdentifier.getInstance, whose exceptions pass through, and null gives
        // null.
        if (obj instanceof KeyPurposeId) {
            return (KeyPurposeId) obj;
        } else if (obj != null) {
            return new KeyPurposeId(ObjectIdentifier.getInstance(obj));
        }

        return null;
    }

    @Override
    public String toString() {
        return purposeId.toString();
    }

    @Override
    public Primitive toPrimitive() {
        // Returning the identifier itself means a KeyPurposeId encodes exactly as its
        // ObjectIdentifier, with no wrapping structure.
        return purposeId;
    }

    /**
     * Returns the id for this purpose.
     */
    public String getId() {
        return purposeId.getId();
    }

    public ObjectIdentifier getPurposeId() {
        return purposeId;
    }
}
