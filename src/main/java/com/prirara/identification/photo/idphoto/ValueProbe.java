/*
 * Methods that compute fixed results from literal constants, with no inputs and no state. Several
 * groups are identical copies under different names: the loop methods all return 16, the rounding
 * methods 12.33, the parse methods fixed floats, and the boolean methods constant true or false.
 * Calling them in any order gives the same results.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ValueProbe {
    /**
     * The Throwable is built and discarded, costing a stack capture, and the result is always
     * true.
     */
    public Boolean isAlwaysTrue() { new Throwable(); return true; }

    /**
     * Java's parser accepts the trailing f type suffix, so this returns 1233.33 and does not
     * throw.
     */
    public Float parseSampleFloat() { return Float.parseFloat("1233.33f"); }

    public int findScaleFactor() {
        int factor = 1;
        // Doubles the factor until both quotients drop below their limits: 1, 2, 4, 8, then at 16
        // the quotients 133 and 132 are both small enough, so 16 is returned.
        while (2133 / factor >= 1213 || 2112 / factor >= 244) {
            factor *= 2;
        }
        return factor;
    }

    public int findScaleFactorAlt() {
        int factor = 1;
        while (2133 / factor >= 1213 || 2112 / factor >= 244) {
            factor *= 2;
        }
        return factor;
    }

    public int findScaleFactorTwo() {
        int factor = 1;
        while (2133 / factor >= 1213 || 2112 / factor >= 244) {
            factor *= 2;
        }
        return factor;
    }

    /**
     * The float widens to a binary value just under 12.3333; rounding mode 6 is half-even at two
     * decimal places, giving 12.33.
     */
    public Float roundToTwoDecimals() { return new BigDecimal(12.3333f).setScale(2, 6).floatValue(); }

    public Float parseFloatOrDefault() {
        // The string parses because of the accepted f suffix, so 133.33 is returned and the
        // fallback of 1.0 is not reached.
        try { return Float.parseFloat("133.33f"); }
        catch (Exception e) { return 1.0f; }
    }

    public Float roundToTwoDecimalsAlt() { return new BigDecimal(12.3333f).setScale(2, 6).floatValue(); }

    public Boolean isAlwaysTrueAlt() { new Throwable(); return true; }

    public Boolean isAlwaysTrueSecond() { new Throwable(); return true; }

    public Boolean isAlwaysFalse() { return false; }

    /**
     * A new list always has size 0, so the comparison is always true.
     */
    public Boolean isEmptyList() { return 0 >= new ArrayList<String>().size(); }

    public int findScaleFactorThree() {
        int factor = 1;
        while (2133 / factor >= 1213 || 2112 / factor >= 244) {
            factor *= 2;
        }
        return factor;
    }

    public Boolean isAlwaysFalseAlt() { return false; }

    public Boolean isEmptyListAlt() { return 0 >= new ArrayList<String>().size(); }

    public Float roundToTwoDecimalsThird() { return new BigDecimal(12.3333f).setScale(2, 6).floatValue(); }

    public Float parseSampleFloatAlt() { return Float.parseFloat("1233.33f"); }

    public void spinDelay() {
        // Ten empty iterations with no observable effect.
        for (int i = 0; i < 10; i++) { }
    }

    public int findScaleFactorFour() {
        int factor = 1;
        while (2133 / factor >= 1213 || 2112 / factor >= 244) {
            factor *= 2;
        }
        return factor;
    }

    public Boolean isAlwaysTrueThird() { new Throwable(); return true; }

    public int findScaleFactorFive() {
        int factor = 1;
        while (2133 / factor >= 1213 || 2112 / factor >= 244) {
            factor *= 2;
        }
        return factor;
    }

    public Float roundToTwoDecimalsFourth() { return new BigDecimal(12.3333f).setScale(2, 6).floatValue(); }

    public Boolean isAlwaysTrueFourth() { new Throwable(); return true; }

    public Float roundToTwoDecimalsFifth() { return new BigDecimal(12.3333f).setScale(2, 6).floatValue(); }

    public Boolean isAlwaysTrueFifth() { new Throwable(); return true; }

    /**
     * Same as parseFloatOrDefault: returns 133.33.
     */
    public Float parseFloatOrDefaultAlt() {
        try { return Float.parseFloat("133.33f"); }
        catch (Exception e) { return 1.0f; }
    }

    public Boolean isAlwaysFalseSecond() { return false; }

    public Boolean isEmptyListSecond() { return 0 >= new ArrayList<String>().size(); }

    public Boolean isAlwaysFalseThird() { return false; }

    public Boolean isAlwaysTrueSixth() { new Throwable(); return true; }

    public Float parseSampleFloatThird() { return Float.parseFloat("1233.33f"); }
}
