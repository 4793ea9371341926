/*
 * Each method takes no input and keeps no state, so the value-returning ones give the same answer
 * on every call and spinLoop just runs a local counter. Methods named alike apart from an ordinal
 * suffix share a body: the eight parseFloatOrDefault variants all give 133.33, the four
 * findPowerOfTwo variants 16, the three roundedFloat variants 12.33, and the boolean families true
 * or false.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// Filler methods that return constant results.
public class DummyValuesExtra {
    /**
     * The list has just been created, so its size is 0, the test holds and the result is true.
     */
    public Boolean isEmptyList() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * parseFloat treats the trailing f as a float type suffix, so the try returns 133.33; the
     * catch is empty and only a thrown exception would reach the return of 1 below it.
     */
    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Boolean alwaysTrue() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * Same parse as parseFloatOrDefault, so 133.33.
     */
    public Float parseFloatOrDefaultSecond() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Boolean isEmptyListSecond() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Same parse and fallback, so 133.33.
     */
    public Float parseFloatOrDefaultThird() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * With integer division, 2133/1 is at least 1213, then 2112/2, 2112/4 and 2112/8 (1056, 528,
     * 264) are still at least 244; at 16 the quotients 133 and 132 are both under their bounds, so
     * 16 is returned.
     */
    public int findPowerOfTwo() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    /**
     * BigDecimal receives the exact binary value of 12.3333f after widening to double; the
     * immutable result of setScale is kept by reassignment, and HALF_EVEN at two places yields
     * 12.33.
     */
    public Float roundedFloat() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Boolean isEmptyListThird() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseFloatOrDefaultFourth() {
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

    public Boolean isDisabledSecond() {
        return false;
    }

    public Float parseFloatOrDefaultFifth() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Boolean alwaysTrueSecond() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean alwaysTrueThird() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float roundedFloatThird() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Boolean isDisabledThird() {
        return false;
    }

    /**
     * Appending 1212 to an empty string yields "1212".
     */
    public String formatIntegerString() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    public Boolean isEmptyListFourth() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isEmptyListFifth() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Same loop as findPowerOfTwo; returns 16.
     */
    public int findPowerOfTwoSecond() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    public Float parseFloatOrDefaultSixth() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public int findPowerOfTwoThird() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    public Boolean isEmptyListSixth() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseFloatOrDefaultSeventh() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Boolean alwaysTrueFourth() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * The f suffix is accepted by parseFloat, so this yields about 1233.33.
     */
    public Float parseLargeFloat() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatOrDefaultEighth() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public int findPowerOfTwoFourth() {
        int val = 1;
        while (2133 / val >= 1213 || 2112 / val >= 244) {
            val = val * 2;
        }
        return val;
    }

    /**
     * Counts a local i from 0 to 10 and returns nothing.
     */
    public void spinLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
