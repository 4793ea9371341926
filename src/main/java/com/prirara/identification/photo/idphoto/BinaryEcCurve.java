/*
 * Fixes the parameters of one elliptic curve: field order, a, b = 7, order, cofactor 1 and
 * coordinate system 2. It builds its points and field elements as BinaryEcPoint and
 * BinaryEcFieldElement instances bound to this curve.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class BinaryEcCurve extends AbstractCurve.ECCurveBase {
    public static final int COORD_SYSTEM = 2;
    public static final BigInteger FIELD_ORDER = CurveParams.FIELD_ORDER;

    /**
     * Created by the field initializer, which runs after super(FIELD_ORDER) but before the
     * constructor body assigns a, b and order. Both coordinates are null, and getInfinity returns
     * this same shared instance.
     */
    public BinaryEcPoint infinity = new BinaryEcPoint(this, null, null);

    public BinaryEcCurve () {
        super(FIELD_ORDER);

        this.a = fromBigInteger(ECField.A);
        this.b = fromBigInteger(BigInteger.valueOf(7));
        this.order = new BigInteger(1, ByteTransform.fromHex("0100000000000000000001B8FA16DFAB9ACA16B6B3"));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinate = COORD_SYSTEM;
    }

    @Override
    public AbstractCurve cloneCurve() {
        // Returns a new instance rather than copying fields, since every parameter is fixed in the
        // constructor.
        return new BinaryEcCurve();
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        // Only coordinate system 2 is accepted, matching the value stored in coordinate.
        return COORD_SYSTEM == coord;
    }

    public BigInteger getFieldOrder() {
        return FIELD_ORDER;
    }

    @Override
    public CurvePoint createRawPoint(
            FieldElement x,
            FieldElement y,
            boolean withCompression) {
        return new BinaryEcPoint(this, x, y, withCompression);
    }

    @Override
    public CurvePoint createRawPoint(
            FieldElement x,
            FieldElement y,
            FieldElement[] zs,
            boolean withCompression) {
        return new BinaryEcPoint(this, x, y, zs, withCompression);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x) {
        return new BinaryEcFieldElement(x);
    }

    @Override
    public int getFieldSize() {
        // The size in bits of FIELD_ORDER, not of the group order set in the constructor.
        return FIELD_ORDER.bitLength();
    }

    @Override
    public CurvePoint getInfinity() {
        return infinity;
    }
}
