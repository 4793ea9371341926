/*
 * Returns fixed results derived from hard-coded constants: true from empty-list checks, float
 * string round trips, half-even rounding to two decimals, and a doubling search that always ends
 * at 16. No method takes arguments and the class has no fields, so every call of a method gives
 * the same result and the methods can be called in any order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Небольшие методы с дублирующейся логикой.
 */
public class SampleMathUtils {

    /**
     * A new ArrayList has size 0, so 0 >= 0 holds and the result is true on every call.
     */
    public Boolean isEmptyList() {
        ArrayList<String> items = new ArrayList<>();
        if (0 >= items.size()) {
            return true;
        }
        return false;
    }

    public Boolean alwaysTrue() {
        Throwable t1 = new Throwable();
        return true;
    }

    public Boolean alwaysTrueWithTrace() {
        Throwable t1 = new Throwable();
        return true;
    }

    public Boolean isEmptyListCheck() {
        ArrayList<String> items = new ArrayList<>();
        if (0 >= items.size()) {
            return true;
        }
        return false;
    }

    /**
     * "" + 1233.33f uses Float.toString, giving "1233.33", which parses back to the same float.
     */
    public Float parseSampleFloat() {
        return Float.parseFloat("" + 1233.33f);
    }

    /**
     * Doubles inSampleSize until both integer quotients drop below their limits: 1 (2133 ≥ 1213),
     * 2 (1056 ≥ 244), 4 (528), 8 (264), then 16, where 133 and 132 both fail, so it returns 16.
     */
    public int findPowerOfTwo() {
        int inSampleSize = 1;
        while (2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    /**
     * Same loop as findPowerOfTwo, also ending at 16.
     */
    public int findPowerOfTwoAlt() {
        int inSampleSize = 1;
        while (2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    /**
     * Rounding mode 6 is BigDecimal.ROUND_HALF_EVEN; the float widened to double rounds to 12.33
     * at scale 2 before converting back.
     */
    public Float roundToTwoDecimals() {
        return BigDecimal.valueOf(Float.valueOf(12.3333f)).setScale(2, 6).floatValue();
    }

    /**
     * Parsing the Float.toString text of 133.33f succeeds and returns 133.33; 1.0 comes back only
     * if parseFloat throws.
     */
    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Returns "1212", from concatenating the empty string with the int 1212.
     */
    public String formatSampleString() {
        DecimalFormat df = new DecimalFormat("###.0");
        return "" + 1212;
    }

    /**
     * Same half-even rounding as roundToTwoDecimals: 12.3333 becomes 12.33.
     */
    public Float roundFloatSample() {
        return BigDecimal.valueOf(Float.valueOf(12.3333f)).setScale(2, 6).floatValue();
    }

    public Float parseFloatSampleAlt() {
        return Float.parseFloat("" + 1233.33f);
    }

    public Float parseFloatSafe() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatSafeAlt() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatFallback() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean isEmptyListFlag() {
        ArrayList<String> items = new ArrayList<>();
        if (0 >= items.size()) {
            return true;
        }
        return false;
    }

    public Float roundFloatValue() {
        return BigDecimal.valueOf(Float.valueOf(12.3333f)).setScale(2, 6).floatValue();
    }

    public Float parseFloatOrOne() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean isEmptyListSimple() {
        ArrayList<String> items = new ArrayList<>();
        if (0 >= items.size()) {
            return true;
        }
        return false;
    }

    /**
     * Concatenation calls toString on the boxed Float, giving the same "133.33" text as the
     * unboxed variants.
     */
    public Float safeParseFloatTwo() {
        try {
            return Float.parseFloat(Float.valueOf(133.33f) + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean isEmptyListPlain() {
        ArrayList<String> empty = new ArrayList<>();
        if (0 >= empty.size()) {
            return true;
        }
        return false;
    }

    /**
     * Same doubling with j as the divisor; ends at 16.
     */
    public int findPowerOfTwoThird() {
        int j = 1;
        while (2133 / j >= 1213 || 2112 / j >= 244) {
            j *= 2;
        }
        return j;
    }

    public Float parseFloatWithFallback() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean alwaysTrueAlt() {
        Throwable t2 = new Throwable();
        return true;
    }

    public Float parseSampleFloatPlain() {
        return Float.parseFloat(1233.33f + "");
    }

    public Boolean alwaysTrueTrace() {
        Throwable t3 = new Throwable();
        return true;
    }

    public Float parseFloatFallbackAlt() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    /**
     * Same doubling with p as the divisor; p ends at 16.
     */
    public int findPowerOfTwoFourth() {
        int p = 1;
        while (2133 / p >= 1213 || 2112 / p >= 244) {
            p *= 2;
        }
        return p;
    }

    /**
     * Returns 133.33 like parseFloatOrDefault.
     */
    public Float parseFloatSafeThird() {
        try {
            return Float.parseFloat(133.33f + "");
        } catch (Exception e) {
            return 1.0f;
        }
    }
}
