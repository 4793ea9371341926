/*
 * Multiplies a curve point by a scalar from packed NAF entries: starting at infinity and walking
 * from the highest entry down, it adds P or -P, then doubles the sum by each entry's shift count.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigInteger;

public class FixedWindowMultiplier extends AbstractMultiplier {

    @Override
    public CurvePoint multiply(CurvePoint p, BigInteger k) {
        int[] digits = NafEncoder.generateNaf(k);
        CurvePoint positiveP = p.normalize();
        CurvePoint negativeP = positiveP.negate();
        CurvePoint r = p.getCurve().getInfinity();

        for (int i = digits.length; --i >= 0; ) {
            // high 16 bits carry the signed digit, low 16 bits the number of doublings
            int digit = digits[i];
            // The right shift keeps the sign, so a negative digit selects -P.
            r = r.add(digit >> 16 < 0 ? negativeP : positiveP).timesPow2(digit & 0xffff);
        }

        return r;
    }

}
