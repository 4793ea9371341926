/*
 * Configures a second fixed binary-field curve. The constructor gives the superclass 239, 158, 0
 * and 0, then sets a = 0, b = 1, a fixed hex order and cofactor 4. The curve reports itself as a
 * Koblitz curve with a trinomial basis. Field values come from BinaryFieldElementB and points from
 * BinaryCurvePointB, and the K and bit getters return the constructor's numbers.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class BinaryField239Curve extends AbstractCurve.CurveConfig {
    public static final int COORDINATE_SYSTEM = 6;
    /**
     * Created by a field initializer before the constructor body sets a and b; curveInfinity hands
     * out this one instance.
     */
    public BinaryCurvePointB infinity = new BinaryCurvePointB(this, null, null);

    public BinaryField239Curve() {
        super(239, 158, 0, 0);
        this.a = fromBigInteger(BigInteger.valueOf(0L));
        this.b = fromBigInteger(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, ByteTransform.hexToBytes("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4L);
        this.coord = 6;
    }

    @Override
    public AbstractCurve cloneCurve() {
        return new BinaryField239Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int i) {
        return 6 == i;
    }

    /**
     * Returns a new BinaryCurveCoords object on each call instead of a shared one.
     */
    @Override
    public ScalarMultiplier getDefaultCoordinates() {
        return new BinaryCurveCoords();
    }

    @Override
    public boolean isKoblitzCurve() {
        return true;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger bigInteger) {
        return new BinaryFieldElementB(bigInteger);
    }

    @Override
    public CurvePoint createRawPoint(FieldElement fieldElement, FieldElement fieldElement2, boolean z) {
        return new BinaryCurvePointB(this, fieldElement, fieldElement2, z);
    }

    @Override
    public CurvePoint createRawPointWithCoords(FieldElement fieldElement, FieldElement fieldElement2, FieldElement[] fieldElementArr, boolean z) {
        return new BinaryCurvePointB(this, fieldElement, fieldElement2, fieldElementArr, z);
    }

    /**
     * Answers true while getK2 and getK3 are both 0, matching the zeros passed to the superclass.
     */
    public boolean isTrinomialBasis() {
        return true;
    }

    public int getK1() {
        return 158;
    }

    public int getK2() {
        return 0;
    }

    public int getK3() {
        return 0;
    }

    public int getFieldBits() {
        return 239;
    }

    @Override
    public int getFieldSize() {
        return 239;
    }

    @Override
    public CurvePoint curveInfinity() {
        return this.infinity;
    }
}
