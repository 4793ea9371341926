/*
 * Adds a curve name to CurveParameters. Each of the three constructors passes the curve and the
 * remaining arguments to the matching superclass constructor, then stores the name, which
 * getCurveName returns.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class NamedCurveParameters
    extends CurveParameters
{
    public String curveName;

    public NamedCurveParameters(
        String name,
        AbstractCurve curve,
        CurvePoint g,
        BigInteger n)
    {
        super(curve, g, n);
        this.curveName = name;
    }

    public NamedCurveParameters(
        String name,
        AbstractCurve curve,
        CurvePoint g,
        BigInteger n,
        BigInteger h)
    {
        super(curve, g, n, h);
        this.curveName = name;
    }

    public NamedCurveParameters(
        String name,
        AbstractCurve curve,
        CurvePoint g,
        BigInteger n,
        BigInteger h,
        byte[] seed)
    {
        super(curve, g, n, h, seed);
        this.curveName = name;
    }

    public String getCurveName()
    {
        return curveName;
    }
}
