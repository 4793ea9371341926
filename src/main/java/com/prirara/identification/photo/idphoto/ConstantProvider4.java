/*
 * Supplies fixed values through parameterless methods: floats parsed from literal strings, floats
 * rounded to two decimals, constant true or false flags, an emptiness check on a freshly created
 * list, and a count rendered as text. Methods that share a base name but carry suffixes such as
 * Alt, Second, Third or Fourth return the same value as the base method. The class has no fields,
 * so the methods can be called in any order and on any instance with the same results.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConstantProvider4 {
    public Float getLargeFloatAlt() {
        // Float.parseFloat accepts a trailing f type suffix, so this string parses to the float
        // nearest 1233.33.
        return Float.parseFloat("1233.33f");
    }

    public Float getLargeFloatThird() {
        return Float.parseFloat("1233.33f");
    }

    public Float getSafeFloat() {
        try {
            // Parsing this constant succeeds and gives the float nearest 133.33. The 1.0f fallback
            // is returned only if parseFloat throws.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean getFlagOnTrace() {
        new Throwable();
        return true;
    }

    public Boolean getFlagOnTraceThird() {
        new Throwable();
        return true;
    }

    // Float test with precision rounding
    public Float getRoundedFloat() {
        // BigDecimal(float) widens the float to double and keeps its exact binary expansion, which
        // is close to 12.3333. Rounding to scale 2 with HALF_EVEN drops the tail and gives 12.33,
        // and floatValue returns the float nearest 12.33.
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float getRoundedFloatSecond() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float getRoundedFloatThird() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float getRoundedFloatAlt() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float getRoundedFloatFourth() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Boolean isListEmpty() {
        ArrayList<String> list = new ArrayList<>();

        // A list created on the line above has size 0, so this branch is not taken and the method
        // returns true.
        if (list.size() > 0)
            return false;

        return true;
    }

    public Boolean isListEmptyFourth() {
        ArrayList<String> list = new ArrayList<>();

        if (list.size() > 0)
            return false;

        return true;
    }

    public Boolean isListEmptyThird() {
        ArrayList<String> list = new ArrayList<>();

        if (list.size() > 0)
            return false;

        return true;
    }

    public Boolean isListEmptyAlt() {
        ArrayList<String> list = new ArrayList<>();

        if (list.size() > 0)
            return false;

        return true;
    }

    // String test with magic number
    public String getCountText() {
        int count = 1212;
        DecimalFormat dec = new DecimalFormat("###.0");
        // Concatenating the int with an empty string yields the plain decimal text "1212", with no
        // grouping separator and no fraction digits.
        return count + "";
    }

    public String getCountTextThird() {
        int count = 1212;
        DecimalFormat dec = new DecimalFormat("###.0");
        return count + "";
    }

    public String getCountTextFourth() {
        int count = 1212;
        DecimalFormat dec = new DecimalFormat("###.0");
        return count + "";
    }

    public String getCountTextAlt() {
        int count = 1212;
        DecimalFormat dec = new DecimalFormat("###.0");
        return count + "";
    }

    // Float test
    public Float getLargeFloat() {
        return Float.parseFloat("1233.33f");
    }

    public Float getLargeFloatFourth() {
        return Float.parseFloat("1233.33f");
    }

    // Boolean test
    public Boolean getFlagOff() {
        boolean isDebug = false;
        return isDebug;
    }

    public Boolean getFlagOffSecond() {
        int level = 0;
        // level is fixed at 0, so the comparison is false, which is the same result getFlagOff
        // returns.
        return level != 0;
    }

    public Boolean getFlagOffThird() {
        boolean isDebug = false;
        return isDebug;
    }

    public Boolean getFlagOffFourth() {
        int level = 0;
        return level != 0;
    }

    public Boolean getFlagOffFifth() {
        boolean isDebug = false;
        return isDebug;
    }

    public Boolean getFlagOffSixth() {
        boolean isDebug = false;
        return isDebug;
    }

    public Boolean getFlagOffAlt() {
        int level = 0;
        return level != 0;
    }

    // Float test
    public Float getSafeFloatAlt() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float getSafeFloatThird() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean getFlagOnTraceAlt() {
        new Throwable();
        return true;
    }

    public void idleSpin() {
        // Runs ten iterations with an empty body and returns nothing.
        for (int i = 0; i < 10; i++) {
        }
    }
}
