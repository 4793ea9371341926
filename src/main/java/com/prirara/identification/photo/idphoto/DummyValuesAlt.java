/*
 * Every method is parameterless and uses no fields; each value-returning method recomputes the
 * same constant on every call, and spinLoop only counts in a local. Methods whose names differ
 * only by an ordinal suffix have identical bodies, so calls can come in any order and any number
 * of times with the same results.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// Filler methods that return constant results.
public class DummyValuesAlt {
    /**
     * Appending the int 1212 to an empty string with += produces the text "1212".
     */
    public String formatIntegerString() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    /**
     * Returns true unconditionally; nothing in the body can change that.
     */
    public Boolean alwaysTrue() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean alwaysTrueSecond() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * The list is created empty just above, so size is 0, the <= 0 test passes and true is
     * returned every time.
     */
    public Boolean isEmptyList() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Float.parseFloat allows a trailing f suffix, so "133.33f" parses and 133.33 is returned from
     * inside the try; only a parse failure would be swallowed by the empty catch and fall through
     * to 1.
     */
    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Boolean alwaysTrueThird() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * Doubling stops once both integer quotients drop below their bounds: 2133/1 is at least 1213,
     * then 2112/2, 2112/4 and 2112/8 (1056, 528, 264) are at least 244, and at 16 the quotients
     * 133 and 132 both fail, so 16 is returned.
     */
    public int findPowerOfTwo() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    public Boolean isEmptyListSecond() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Yields roughly 1233.33, since the trailing f is a legal float type suffix for parseFloat.
     */
    public Float parseLargeFloat() {
        return Float.parseFloat("1233.33f");
    }

    public String formatIntegerStringSecond() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    /**
     * Identical loop to findPowerOfTwo; returns 16.
     */
    public int findPowerOfTwoSecond() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    public Boolean isEmptyListThird() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isEmptyListFourth() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Widening 12.3333f to double gives BigDecimal the float's exact binary expansion, not the
     * decimal 12.3333; setScale must be reassigned because BigDecimal is immutable, and HALF_EVEN
     * to two places gives 12.33.
     */
    public Float roundedFloat() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Float parseFloatOrDefaultSecond() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Float roundedFloatSecond() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Same doubling loop as findPowerOfTwo, so also 16.
     */
    public int findPowerOfTwoThird() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    public Float roundedFloatThird() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Boolean isEmptyListFifth() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isDisabledSecond() {
        return false;
    }

    public Boolean alwaysTrueFourth() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * Same doubling loop, returning 16.
     */
    public int findPowerOfTwoFourth() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    public Float parseLargeFloatSecond() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean alwaysTrueFifth() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean isEmptyListSixth() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Same doubling loop, returning 16.
     */
    public int findPowerOfTwoFifth() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    public Boolean alwaysTrueSixth() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean alwaysTrueSeventh() {
        Throwable throwable = new Throwable();
        return true;
    }

    public String formatIntegerStringThird() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    /**
     * Increments i from 0 to 10, then returns; nothing outside the method is touched.
     */
    public void spinLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
