/*
 * Returns constants derived only from literals. No method keeps state or calls another, so every
 * call gives the same value. Many bodies are repeated under different names, and they reduce to a
 * few traced computations.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SampleValues5 {
    /**
     * parseFloat accepts a trailing f or F, so 133.33 is returned; the catch value 1 applies only
     * when parsing throws.
     */
    public Float parsedFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * The returned text is always 1212, made by concatenating the int with an empty string.
     */
    public String formatIntegerText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parsedFloat() {
        // Parses to 1233.33; the suffix does not cause an exception.
        return Float.parseFloat("1233.33f");
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public String formatCountText() {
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
     * Doubles the divisor from 1 until 2133 and 2112, under integer division, are below 1213 and
     * 244. At 2 the first holds (1066) but 1056 does not; at 16 both hold (133, 132), so 16 is
     * returned.
     */
    public int powerOfTwoBelowLimit() {
        int maxScaleDownX = 1;
        while (true) {
            if ((2133 / maxScaleDownX) < 1213 && (2112 / maxScaleDownX) < 244) {
                break;
            }
            maxScaleDownX *= 2;
        }
        return maxScaleDownX;
    }

    /**
     * Same search, same result of 16.
     */
    public int powerOfTwoLimit() {
        int maxScaleDownX = 1;
        while (true) {
            if ((2133 / maxScaleDownX) < 1213 && (2112 / maxScaleDownX) < 244) {
                break;
            }
            maxScaleDownX *= 2;
        }
        return maxScaleDownX;
    }

    public Boolean alwaysTrueWithTrace() {
        Throwable e = new Throwable();
        return true;
    }

    public Boolean alwaysFalseOther() {
        return false;
    }

    public String formatIndexText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String formatLabelText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean alwaysFalseFlag() {
        return false;
    }

    public Boolean alwaysTrueTraced() {
        Throwable e = new Throwable();
        return true;
    }

    public Boolean isListEmpty() {
        // A freshly created list has size 0, so this is always true.
        return !(new ArrayList<String>().size() > 0);
    }

    public Float parsedFloatFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float parsedFloatRetry() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float roundedScaleFloat() {
        // The float argument is widened to double, whose exact value is just under 12.3333; scale
        // 2 with half-even rounding gives 12.33.
        BigDecimal b = new BigDecimal(12.3333f);
        return b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Another copy of the doubling loop; returns 16.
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

    public Float roundedScaleFloatAlt() {
        // Same rounding, giving 12.33.
        BigDecimal b = new BigDecimal(12.3333f);
        return b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float parsedFloatLiteral() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * Returns 16, like the other doubling loops.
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

    public Float roundedScaleFloatB() {
        // Also 12.33.
        BigDecimal b = new BigDecimal(12.3333f);
        return b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isListEmptyAlt() {
        return !(new ArrayList<String>().size() > 0);
    }

    public Float parsedFloatDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * Same loop; 16.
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

    public String formatSeparatorText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parsedFloatLiteralAlt() {
        return Float.parseFloat("1233.33f");
    }

    public String formatRatioText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isListEmptyFlag() {
        return !(new ArrayList<String>().size() > 0);
    }

    public void spinTenTimes() {
        // Empty loop body: the method iterates ten times and returns.
        for (int i = 0; i < 10; i++) ;
    }

}
