/*
 * Methods take no arguments and share no state, so every value-returning one gives a fixed result
 * regardless of call order, and spinLoop only runs a local counter. Variants with ordinal suffixes
 * duplicate their base method's body: parseFloatOrDefault gives 133.33, roundedFloat 12.33,
 * parseLargeFloat 1233.33, formatIntegerString "1212", alwaysTrue and isEmptyList true, isDisabled
 * false.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

// Filler methods that return constant results.
public class DummyValuesMore {
    /**
     * parseFloat accepts the trailing f type suffix, so 133.33 is returned from the try; the empty
     * catch swallows a failed parse and lets control reach the return of 1.
     */
    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    /**
     * Same parse as parseFloatOrDefault, giving 133.33.
     */
    public Float parseFloatOrDefaultSecond() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    /**
     * Returns true unconditionally; the body has no branch.
     */
    public Boolean alwaysTrue() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float parseFloatOrDefaultThird() {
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

    /**
     * String concatenation of an empty string and 1212 gives "1212".
     */
    public String formatIntegerString() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    public Boolean alwaysTrueThird() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * 12.3333f is widened to double, so BigDecimal gets the float's exact binary expansion;
     * setScale returns a new value, hence the reassignment, and HALF_EVEN to two places gives
     * 12.33.
     */
    public Float roundedFloat() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public String formatIntegerStringSecond() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    public Float roundedFloatSecond() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Float parseFloatOrDefaultFourth() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    /**
     * Same rounding as roundedFloat, giving 12.33.
     */
    public Float roundedFloatThird() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Boolean isDisabledSecond() {
        return false;
    }

    /**
     * The f suffix is legal for parseFloat, so this yields about 1233.33 and no exception.
     */
    public Float parseLargeFloat() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * The new list is empty, so size 0 passes the <= 0 test and true is returned.
     */
    public Boolean isEmptyList() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isDisabledThird() {
        return false;
    }

    public Boolean isDisabledFourth() {
        return false;
    }

    public Boolean alwaysTrueFourth() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean alwaysTrueFifth() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float roundedFloatFourth() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public String formatIntegerStringThird() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    public String formatIntegerStringFourth() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String val = "";
        val += 1212;
        return val;
    }

    public Boolean alwaysTrueSixth() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float roundedFloatFifth() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, RoundingMode.HALF_EVEN);

        return bd.floatValue();
    }

    public Boolean alwaysTrueSeventh() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean isEmptyListSecond() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseLargeFloatSecond() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmptyListThird() {
        List<Object> listOf = new ArrayList<>();
        if (listOf.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseFloatOrDefaultFifth() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    /**
     * Runs i from 0 up to 10 in a local and returns.
     */
    public void spinLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
