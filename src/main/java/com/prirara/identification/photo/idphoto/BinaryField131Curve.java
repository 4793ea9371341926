/*
 * Configures one fixed curve over a binary field. The constructor hands 131, 2, 3 and 8 to the
 * superclass, then sets a, b, order and cofactor from fixed hex constants. The factory methods
 * create BinaryFieldElement values and BinaryCurvePoint points bound to this config. The getters
 * repeat the constructor's numbers, so a change to one must be mirrored in the other.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class BinaryField131Curve extends AbstractCurve.CurveConfig {
    public static final int COORDINATE_SYSTEM = 6;
    /**
     * Field initializers run before the constructor body, so this shared point with null
     * coordinates exists before a and b are assigned. curveInfinity returns this same object on
     * every call.
     */
    public BinaryCurvePoint infinity = new BinaryCurvePoint(this, null, null);

    public BinaryField131Curve() {
        super(131, 2, 3, 8);
        this.a = fromBigInteger(new BigInteger(1, ByteTransform.hexToBytes("07A11B09A76B562144418FF3FF8C2570B8")));
        this.b = fromBigInteger(new BigInteger(1, ByteTransform.hexToBytes("0217C05610884B63B9C6C7291678F9D341")));
        this.order = new BigInteger(1, ByteTransform.hexToBytes("0400000000000000023123953A9464B54D"));
        this.cofactor = BigInteger.valueOf(2L);
        this.coord = 6;
    }

    /**
     * Builds a fresh instance through the constructor, which reproduces the same constants rather
     * than copying any state.
     */
    @Override
    public AbstractCurve cloneCurve() {
        return new BinaryField131Curve();
    }

    /**
     * Only the value stored in coord and COORDINATE_SYSTEM is accepted.
     */
    @Override
    public boolean supportsCoordinateSystem(int i) {
        return 6 == i;
    }

    @Override
    public boolean isKoblitzCurve() {
        return false;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger bigInteger) {
        return new BinaryFieldElement(bigInteger);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean z) {
        return new BinaryCurvePoint(this, fieldElement, fieldElement2, z);
    }

    @Override
    public CurvePoint createRawPointWithCoords(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean z) {
        return new BinaryCurvePoint(this, fieldElement, fieldElement2, fieldElementArr, z);
    }

    public boolean isTrinomialBasis() {
        return false;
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

    public int getFieldBits() {
        return 131;
    }

    @Override
    public int getFieldSize() {
        return 131;
    }

    @Override
    public CurvePoint curveInfinity() {
        return this.infinity;
    }
}
