/*
 * Returns fixed values computed only from literals. The methods keep no state and do not call each
 * other, so each gives the same result on every call. Several bodies repeat under different names,
 * and their results follow from the few computations traced below.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SampleProvider {
    /**
     * Doubles the divisor until 2133 and 2112, under integer division, fall below 1213 and 244.
     * Trace: at 8 the quotients are 266 and 264, and at 16 they are 133 and 132, so the result is
     * 16.
     */
    public int powerOfTwo() {
        int maxScaleDownX = 1;
        while (true) {
            if ((2133 / maxScaleDownX) < 1213 && (2112 / maxScaleDownX) < 244) {
                break;
            }
            maxScaleDownX *= 2;
        }
        return maxScaleDownX;
    }

    public Float roundedFloat() {
        // The float is widened to double, whose exact value is slightly below 12.3333; two-place
        // half-even rounding gives 12.33.
        BigDecimal b = new BigDecimal(12.3333f);
        return b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public String formatText() {
        // Always yields the text 1212, built by appending an empty string to the int.
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parsedFloatOrDefault() {
        // parseFloat accepts a trailing f suffix, so this returns 133.33, and the fallback of 1
        // applies only if parsing throws.
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public Boolean isListEmpty() {
        // A new list is always empty, so this returns true.
        return !(new ArrayList<String>().size() > 0);
    }

    public String formatLabelText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parsedFloat() {
        // The f suffix is accepted, giving 1233.33.
        return Float.parseFloat("1233.33f");
    }

    /**
     * Same doubling search as powerOfTwo; returns 16.
     */
    public int powerOfTwoBound() {
        int maxScaleDownX = 1;
        while (true) {
            if ((2133 / maxScaleDownX) < 1213 && (2112 / maxScaleDownX) < 244) {
                break;
            }
            maxScaleDownX *= 2;
        }
        return maxScaleDownX;
    }

    public Boolean alwaysFalseFlag() {
        return false;
    }

    public void spinTenTimes() {
        // The loop body is empty, so the method only counts to ten and returns.
        for (int i = 0; i < 10; i++) ;
    }

    public Boolean isListEmptyFlag() {
        return !(new ArrayList<String>().size() > 0);
    }

    public Boolean alwaysFalseOther() {
        return false;
    }

    public Boolean alwaysTrueTraced() {
        Throwable e = new Throwable();
        return true;
    }

    public Float roundedScaleFloat() {
        BigDecimal b = new BigDecimal(12.3333f);
        return b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean alwaysFalseAlt() {
        return false;
    }

    public Boolean isListEmptyAlt() {
        return !(new ArrayList<String>().size() > 0);
    }

    public Float parsedFloatRetry() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float parsedFloatLiteral() {
        return Float.parseFloat("1233.33f");
    }

    public String formatIndexText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parsedFloatSafe() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * Another copy of the doubling search; returns 16.
     */
    public int powerOfTwoSearch() {
        int maxScaleDownX = 1;
        while (true) {
            if ((2133 / maxScaleDownX) < 1213 && (2112 / maxScaleDownX) < 244) {
                break;
            }
            maxScaleDownX *= 2;
        }
        return maxScaleDownX;
    }

    public Float parsedFloatFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float parsedFloatLiteralAlt() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmptyFlag() {
        return false;
    }

    public Float parsedFloatDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Boolean isListEmptyPrimary() {
        return !(new ArrayList<String>().size() > 0);
    }

    /**
     * Also returns 16 from the same loop.
     */
    public int powerOfTwoCap() {
        int maxScaleDownX = 1;
        while (true) {
            if ((2133 / maxScaleDownX) < 1213 && (2112 / maxScaleDownX) < 244) {
                break;
            }
            maxScaleDownX *= 2;
        }
        return maxScaleDownX;
    }

    public Boolean alwaysFalseB() {
        return false;
    }

    /**
     * Same rounding as roundedFloat, giving 12.33.
     */
    public Float roundedScaleFloatAlt() {
        BigDecimal b = new BigDecimal(12.3333f);
        return b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Returns the text 1212, like formatText.
     */
    public String formatRatioText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

}
