/*
 * Returns fixed values from methods that take no arguments. Many of them repeat the same four
 * computations: a power-of-two search over fixed sizes, parsing the text "133.33f", rounding
 * 12.3333f to two places, and checking that a new list is empty. No method reads or writes fields,
 * so each result is the same on every call, and several names do not match what the method
 * returns.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DummyValueProvider {

    public Boolean isTrueWithStackCapture() {
        new Throwable();
        return true;
    }

    public Boolean isFalse() {
        return false;
    }

    /**
     * Float.parseFloat accepts a trailing f suffix, so this returns 133.33; 1.0 is returned only
     * if parsing throws.
     */
    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    /**
     * new BigDecimal(12.3333f) holds the float's exact binary value, slightly below 12.3333, and
     * half-even rounding to scale 2 turns it into 12.33 before the conversion back to float.
     */
    public Float roundedFloat() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float roundedFloatCopy() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Float parseFloatOrDefaultCopy() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    /**
     * The divisor doubles while either quotient stays at or above its limit: at 1 the first
     * quotient is 2133, then 2112/2=1056, 528 and 264 keep the loop going, and at 16 both 133 and
     * 132 fall below 1213 and 244, so 16 is returned.
     */
    public int computePowerOfTwo() {
        int inSampleSize = 1;
        while (2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Returns the text "1212", built by string concatenation.
     */
    public String toNumberString() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isHidden() {
        return false;
    }

    /**
     * Despite its name, this runs the same search as computePowerOfTwo and returns 16.
     */
    public int runEmptyLoop() {
        int inSampleSize = 1;
        while (2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public Float computePowerOfTwoAlt() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public String parseFloatOrDefaultAlt() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Returns true, since a freshly created list has size 0.
     */
    public Boolean toNumberStringAlt() {
        List<Integer> list = new ArrayList<>();
        return list.size() <= 0;
    }

    /**
     * Returns the Float 133.33, parsed the same way as in parseFloatOrDefault.
     */
    public Float isListEmpty() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean parseFloatOrDefaultBeta() {
        return false;
    }

    public Boolean isFalseAlt() {
        List<Integer> list = new ArrayList<>();
        return list.size() <= 0;
    }

    public Boolean isListEmptyAlt() {
        List<Integer> list = new ArrayList<>();
        return list.size() <= 0;
    }

    public int computePowerOfTwoAlt2() {
        int inSampleSize = 1;
        while (2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public Float roundedFloatAlt() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Has no catch, unlike the 133.33 variants; it returns 1233.33.
     */
    public Float parseFloatLiteral() {
        return Float.parseFloat("1233.33f");
    }

    public String toNumberStringBeta() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isListEmptyGamma() {
        List<Integer> list = new ArrayList<>();
        return list.size() <= 0;
    }

    public Float parseFloatOrDefaultGamma() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float roundedFloatBeta() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isFalseBeta() {
        return false;
    }

    public int computePowerOfTwoAlt3() {
        int inSampleSize = 1;
        while (2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public Float roundedFloatGamma() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isListEmptyDelta() {
        List<Integer> list = new ArrayList<>();
        return list.size() <= 0;
    }

    public Boolean isFalseGamma() {
        return false;
    }

    public void runEmptyLoopVoid() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
