/*
 * Defines one fixed elliptic curve over a 131-bit binary field and acts as its factory. It sets
 * the coefficients, group order, cofactor and coordinate system. It builds BinaryCurvePoint
 * instances bound to this curve through createRawPoint, and turns integers into BinaryFieldElement
 * through fromBigInteger.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

/**
 * <p>Elliptic curve over a 131-bit field.</p>
 **/
public class BinaryCurve131 extends AbstractCurve.CurveConfig {

    /**
     * Coordinate system used by this curve.
     */
    public static final int DEFAULT_COORDINATE_SYSTEM = 6;

    /**
     * Field initializers run after the super constructor but before the rest of the constructor
     * body, so this point with null x and y is built while a and b are still unassigned.
     */
    public BinaryCurvePoint infinity = new BinaryCurvePoint(this, null, null);

    public BinaryCurve131() {
        // These four arguments must match what getM, getK1, getK2 and getK3 return, so change them
        // together.
        super(131, 2, 3, 8);
        this.a = this.fromBigInteger(new BigInteger(1, ByteTransform.decodeHex("03E5A88919D7CAFCBF415F07C2176573B2")));
        this.b = this.fromBigInteger(new BigInteger(1, ByteTransform.decodeHex("04B8266A46C55657AC734CE38F018F2192")));
        this.order = new BigInteger(1, ByteTransform.decodeHex("0400000000000000016954A233049BA98F"));
        this.cofactor = BigInteger.valueOf(2);
        this.coord = DEFAULT_COORDINATE_SYSTEM;
    }

    @Override
    public AbstractCurve duplicate() {
        // A new instance, rather than this one, gives each copy its own infinity point and its own
        // coefficients.
        return new BinaryCurve131();
    }

    @Override
    public boolean supportsCoordinate(int coordinate) {
        // Only coordinate system 6 is accepted, which is the one set in the constructor.
        return coordinate == DEFAULT_COORDINATE_SYSTEM;
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, boolean zEqualsOne) {
        return new BinaryCurvePoint(this, x, y, zEqualsOne);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zValues, boolean zEqualsOne) {
        return new BinaryCurvePoint(this, x, y, zValues, zEqualsOne);
    }

    @Override
    public FieldElement fromBigInteger(BigInteger value) {
        return new BinaryFieldElement(value);
    }

    @Override
    public int getFieldSize() {
        return 131;
    }

    public int getM() {
        return 131;
    }

    public int getK1() {
        return 2;
    }

    public int getK2() {
        return 3;
    }

    public int getK3() {
        return 8;
    }

    @Override
    public boolean isKoblitz() {
        return false;
    }

    public boolean isSupersingular() {
        return false;
    }

    @Override
    public CurvePoint getInfinity() {
        return infinity;
    }

}
