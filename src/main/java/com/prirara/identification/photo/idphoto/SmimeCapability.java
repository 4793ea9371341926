/*
 * Models one capability entry as an object identifier with optional parameters, convertible to and
 * from an ASN.1 sequence. getInstance accepts an existing instance, null or a DerSequence.
 * toPrimitive writes the identifier first and adds the parameters only when they are present.
 */
package com.prirara.identification.photo.idphoto;

public class SmimeCapability extends AbstractDer {
    /**
     * All of these identifiers but ALG_FOUR are taken from ObjectIds or AlgorithmIds.
     */
    public static final ObjectIdentifier ALG_EIGHT = AlgorithmIds.ALG_EIGHT;
    public static final ObjectIdentifier ALG_FIVE = ObjectIds.ALG_FIVE;
    public static final ObjectIdentifier ALG_FOUR = new ObjectIdentifier("1.3.14.3.2.7");
    public static final ObjectIdentifier ALG_NINE = AlgorithmIds.ALG_NINE;
    public static final ObjectIdentifier ALG_ONE = ObjectIds.ALG_ONE;
    public static final ObjectIdentifier ALG_SEVEN = AlgorithmIds.ALG_SEVEN;
    public static final ObjectIdentifier ALG_SIX = ObjectIds.ALG_SIX;
    public static final ObjectIdentifier ALG_THREE = ObjectIds.ALG_THREE;
    public static final ObjectIdentifier ALG_TWO = ObjectIds.ALG_TWO;
    public ObjectIdentifier capabilityId;
    public ByteStream parameters;

    public SmimeCapability(ObjectIdentifier oid, ByteStream octs) {
        this.capabilityId = oid;
        this.parameters = octs;
    }

    public SmimeCapability(DerSequence dSeq) {
        // Element 0 must be the identifier; otherwise the cast throws ClassCastException.
        this.capabilityId = (ObjectIdentifier) dSeq.getObjectAt(0);
        // A one-element sequence leaves parameters null, and toPrimitive then leaves them out.
        if (dSeq.size() > 1) {
            this.parameters = (Primitive) dSeq.getObjectAt(1);
        }
    }

    public static SmimeCapability getInstance(Object o) {
        // Null gives null, and an existing instance is returned as it is.
        if (o == null || (o instanceof SmimeCapability)) {
            return (SmimeCapability) o;
        }
        if (o instanceof DerSequence) {
            return new SmimeCapability((DerSequence) o);
        }
        // Any other type, a String for example, is rejected here.
        throw new IllegalArgumentException("Invalid SMIMECapability");
    }

    @Override
    public Primitive toPrimitive() {
        AsnVector vector = new AsnVector();
        vector.add(this.capabilityId);
        ByteStream octs = this.parameters;
        if (octs != null) {
            vector.add(octs);
        }
        return new AsnSequence(vector);
    }

    public ObjectIdentifier getCapabilityId() {
        return this.capabilityId;
    }

    public ByteStream getParameters() {
        return this.parameters;
    }
}
