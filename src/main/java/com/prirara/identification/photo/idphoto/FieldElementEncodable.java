/*
 * Wraps a field element so it can be written as DER. The two parameterised constructors build a
 * binary-field or a prime-field element from the octets of a DER value. toPrimitive writes the
 * element's integer back as an octet string.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class FieldElementEncodable extends AbstractDer {
    public FieldElement curve;
    public static IntegerConverter helper = new IntegerConverter();

    public FieldElementEncodable(FieldElement curve) {
        this.curve = curve;
    }

    public FieldElementEncodable(int m, int k1, int k2, int k3, DerValue value) {
        // new BigInteger(1, ...) reads the octets as a non-negative big-endian number, so a set
        // top bit is not taken as a sign.
        this(new FieldElement.Binary(m, k1, k2, k3, new BigInteger(1, value.getOctets())));
    }

    public FieldElementEncodable(BigInteger p, DerValue value) {
        this(new FieldElement.Prime(p, new BigInteger(1, value.getOctets())));
    }

    public FieldElement getCurve() {
        return curve;
    }

    // 以元素所需的固定字节长度编码其整数值
    @Override
    public Primitive toPrimitive() {
        // The byte length comes from the element itself, not from the size of its current integer
        // value.
        int length = helper.getByteLength(curve);
        return new DerOctets(helper.integerToBytes(curve.toBigInteger(), length));
    }
}
