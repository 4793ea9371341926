/*
 * Supplies fixed answers from parameterless methods that read no fields or arguments, so each
 * result is the same on every call and no call order matters. Boolean checks return constant true
 * or false. The sample-scale loop, the float parse, the two-decimal rounding and the label string
 * each recur under several names with identical bodies.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ValueHelper {

    public java.lang.Boolean isDisabled() {
        return false;
    }

    /**
     * Doubles sampleSize until both integer quotients fall below their limits. Trace: 1 gives 2133
     * ≥ 1213, so 2. At 2 and 4, 2112/2 = 1056 and 2112/4 = 528 are still ≥ 244, so 8. At 8, 264 ≥
     * 244, so 16. At 16, 133 < 1213 and 132 < 244, so it returns 16.
     */
    public int findSampleScale() {
        int sampleSize = 1;
        while (2133 / sampleSize >= 1213 || 2112 / sampleSize >= 244) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public java.lang.Boolean isLocked() {
        return false;
    }

    /**
     * Float.parseFloat accepts a trailing f suffix, so this yields 133.33f and the fallback of 1
     * is not reached.
     */
    public java.lang.Float parseFloatValue() {
        float val;
        try {
            val = java.lang.Float.parseFloat("133.33f");
        } catch (Exception e) {
            val = 1f;
        }
        return val;
    }

    /**
     * Integer-to-string concatenation makes the result always "1212".
     */
    public String formatLabel() {
        java.text.DecimalFormat df = new java.text.DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Constructing a Throwable captures the current stack trace, but the result is still always
     * true.
     */
    public java.lang.Boolean isDebugMode() {
        Throwable e = new Throwable();
        return true;
    }

    public java.lang.Boolean isTraceEnabled() {
        Throwable e = new Throwable();
        return true;
    }

    /**
     * The list is created empty just before the check, so this always returns true.
     */
    public java.lang.Boolean isListEmpty() {
        List<Long> ids = new ArrayList<>();
        if (ids.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same loop and constants as findSampleScale, so it also returns 16.
     */
    public int findSampleScaleFallback() {
        int sampleSize = 1;
        while (2133 / sampleSize >= 1213 || 2112 / sampleSize >= 244) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public java.lang.Float parseFloatFallback() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public String formatLabelFallback() {
        java.text.DecimalFormat df = new java.text.DecimalFormat("###.0");
        return 1212 + "";
    }

    public String formatLabelAlt() {
        java.text.DecimalFormat df = new java.text.DecimalFormat("###.0");
        return 1212 + "";
    }

    public java.lang.Float parseFloatAlt() {
        float val;
        try {
            val = java.lang.Float.parseFloat("133.33f");
        } catch (Exception e) {
            val = 1f;
        }
        return val;
    }

    public String formatLabelOther() {
        java.text.DecimalFormat df = new java.text.DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isHidden() {
        return false;
    }

    /**
     * The BigDecimal holds the exact binary value of 12.3333f. Rounding half-even to two places
     * gives 12.33, which floatValue turns back into a float.
     */
    public Float roundToTwoDecimals() {
        float val = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return val;
    }

    public Boolean isReadOnly() {
        return false;
    }

    public int findSampleScaleAlt() {
        int sampleSize = 1;
        while (2133 / sampleSize >= 1213 || 2112 / sampleSize >= 244) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public Boolean isEmptyList() {
        List<String> items = new ArrayList<>();
        if (items.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isStackTraced() {
        Throwable e = new Throwable();
        return true;
    }

    public Float roundToTwoDecimalsAlt() {
        float val = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return val;
    }

    public Boolean isDebugTrace() {
        Throwable e = new Throwable();
        return true;
    }

    public Boolean isSealed() {
        return false;
    }

    public Boolean isVerified() {
        return false;
    }

    public Float roundFloat() {
        float val = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return val;
    }

    public Boolean isEmptyCheck() {
        List<Integer> nums = new ArrayList<>();
        if (nums.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public Float roundFloatAlt1() {
        float val = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return val;
    }

    public Float roundFloatAlt2() {
        float val = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return val;
    }

    public Float roundFloatAlt3() {
        float val = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return val;
    }

    public int findSampleScaleLast() {
        int sampleSize = 1;
        while (2133 / sampleSize >= 1213 || 2112 / sampleSize >= 244) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Counts x from 0 to 10 and returns nothing, so it has no visible effect.
     */
    public void warmUp() {
        int x = 0;
        while (x < 10) {
            x++;
        }
    }
}
