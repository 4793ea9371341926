/*
 * Configures one binary curve: the constructor passes 409 and 87 to the base class, then sets
 * curveA to 1, curveB and order from hex constants, cofactor to 2 and coord to COORD_LD, the only
 * system supportsCoordinateSystem accepts. Points are built as Sect409K1Point and field elements
 * as Sect409FieldElement.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class Sect409K1Curve extends AbstractCurve.CurveConfig
{
    public static final int COORD_LD = 6;
    /**
     * Field initializers run after super(...) but before the rest of the constructor, so this
     * point is built while curveA, curveB and order are still unset.
     */
    public Sect409K1Point INFINITY = new Sect409K1Point(this, null, null);

    public Sect409K1Curve()
    {
        super(409, 87, 0, 0);

        curveA = fromBigIntegerField(BigInteger.valueOf(1L));

        // Signum 1 makes BigInteger read the bytes as a positive big-endian magnitude.
        curveB = fromBigIntegerField(new BigInteger(1, ByteTransform.hexToBytes("0021A5C2C8EE9FEB5C4B9A753B7B476B7FD6422EF1F3DD674761FA99D6AC27C8A9A197B272822F6CD57A55AA4F50AE317B13545F")));

        order = new BigInteger(1, ByteTransform.hexToBytes("010000000000000000000000000000000000000000000000000001E2AAD6A612F33307BE5FA47C3C9E052F838164CD37D9A21173"));

        cofactor =  BigInteger.valueOf(2L);
        coord = COORD_LD;
    }

    @Override
    public AbstractCurve cloneCurve()
    {
        // Returns a newly constructed curve rather than copying this one's fields.
        return new Sect409K1Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int coord)
    {
        return coord == COORD_LD;
    }

    @Override
    public CurvePoint createRawPoint(FieldElement x, FieldElement y, boolean withCompression)
    {
        return new Sect409K1Point(this, x, y, withCompression);
    }

    @Override
    public boolean isSingleCoordinate() {
        return false;
    }

    @Override
    public CurvePoint createRawPointProjective(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
    {
        return new Sect409K1Point(this, x, y, zs, withCompression);
    }

    @Override
    public int getFieldSize()
    {
        return 409;
    }

    @Override
    public FieldElement fromBigIntegerField(BigInteger x)
    {
        return new Sect409FieldElement(x);
    }

    public boolean isKoblitz()
    {
        return false;
    }

    public int getM()
    {
        return 409;
    }

    public int getK1()
    {
        return 87;
    }

    public int getK2()
    {
        return 0;
    }

    public int getK3()
    {
        return 0;
    }

    @Override
    public CurvePoint getInfinity()
    {
        return INFINITY;
    }
}
