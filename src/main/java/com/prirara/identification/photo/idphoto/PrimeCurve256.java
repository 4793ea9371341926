/*
 * Defines one fixed elliptic curve over a prime field and acts as its factory. It sets the field
 * modulus, coefficients, group order, cofactor and coordinate system. It creates PrimePoint
 * instances through createRawPoint and PrimeFieldElement values through fromBigInteger.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

/**
 * <p>Elliptic curve over a 256-bit field.</p>
 **/
public class PrimeCurve256 extends AbstractCurve.ECCurveBase {

    /**
     * Coordinate system used by this curve.
     */
    public static final int DEFAULT_COORDINATE_SYSTEM = 2;

    /**
     * Field order.
     */
    public static final BigInteger fieldOrder = new BigInteger(1, ByteTransform.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));

    public PrimeCurve256() {
        // The base class is given the field modulus before a and b are built from it.
        super(fieldOrder);
        this.a = this.fromBigInteger(ECField.DEFAULT_A);
        this.b = this.fromBigInteger(BigInteger.valueOf(7L));
        order = new BigInteger(1, ByteTransform.decodeHex("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141"));
        cofactor = BigInteger.valueOf(1);
        // Only this coordinate system passes supportsCoordinate.
        coord = DEFAULT_COORDINATE_SYSTEM;
    }

    @Override
    public AbstractCurve duplicate() {
        return new PrimeCurve256();
    }

    @Override
    public boolean supportsCoordinate(int coordinate) {
        return coordinate == DEFAULT_COORDINATE_SYSTEM;
    }

    public BigInteger getOrder() {
        return order;
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, boolean zEqualsOne) {
        return new PrimePoint(this, x, y, zEqualsOne);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zValues, boolean zEqualsOne) {
        return new PrimePoint(this, x, y, zValues, zEqualsOne);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger value) {
        return new PrimeFieldElement(value);
    }

    @Override
    public int getFieldSize() {
        // The field size is derived from fieldOrder, so it always tracks that constant.
        return fieldOrder.bitLength();
    }

    /**
     * Although it is declared after the constructor, this initializer runs before the constructor
     * body, so the point with null coordinates is built before a, b and order are set.
     */
    public PrimePoint infinity = new PrimePoint(this, null, null);

    @Override
    public CurvePoint getInfinity() {
        return infinity;
    }

}
