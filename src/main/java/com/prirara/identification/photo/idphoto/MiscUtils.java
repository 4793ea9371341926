/*
 * Collection of no-argument methods whose results depend on no input or field, so each always
 * returns the same constant. The results are true or false flags, fixed floats, 16 from a doubling
 * search, and the string "1212".
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MiscUtils {
    /**
     * The Throwable is created and discarded; the result is always true.
     */
    public Boolean isDebugMode() {
        new Throwable();
        return true;
    }

    public Boolean isFalseFlag() {
        return false;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Float.parseFloat accepts a trailing f suffix, so this yields 1233.33 instead of throwing
     * NumberFormatException.
     */
    public Float parseDefaultFloat() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    /**
     * The float widens to a slightly inexact double. setScale with mode 6, ROUND_HALF_EVEN, keeps
     * two decimals, giving 12.33.
     */
    public Float roundToFloat() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    /**
     * Doubles i until 2133 / i drops below 1213 and 2112 / i drops below 244. At i = 2 the
     * quotients are 1066 and 1056, at i = 8 they are 266 and 264, and at i = 16 they are 133 and
     * 132, so 16 is returned.
     */
    public int computePowerOfTwo() {
        int i = 1;
        while (true) {
            int i2 = 2133 / i;
            if (i2 < 1213 && 2112 / i < 244) {
                return i;
            }
            i *= 2;
        }
    }

    /**
     * Same parse as parseDefaultFloat, returning 1233.33.
     */
    public Float parseSampleFloat() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    public Float parseSampleFloatB() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    /**
     * Same search as computePowerOfTwo, also ending at 16.
     */
    public int computePowerOfTwoB() {
        int i = 1;
        while (true) {
            int i2 = 2133 / i;
            if (i2 < 1213 && 2112 / i < 244) {
                return i;
            }
            i *= 2;
        }
    }

    public int computePowerOfTwoC() {
        int i = 1;
        while (true) {
            int i2 = 2133 / i;
            if (i2 < 1213 && 2112 / i < 244) {
                return i;
            }
            i *= 2;
        }
    }

    /**
     * A newly created list has size 0, so this is always true.
     */
    public Boolean isListEmpty() {
        if (new ArrayList<>().size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns "1212" by concatenating the int with an empty string.
     */
    public String formatDefaultString() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parseSampleFloatC() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    /**
     * Like isDebugMode, a constant true.
     */
    public Boolean isDebugEnabled() {
        new Throwable();
        return true;
    }

    public String formatSampleString() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String formatSampleStringB() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public int computePowerOfTwoD() {
        int i = 1;
        while (true) {
            int i2 = 2133 / i;
            if (i2 < 1213 && 2112 / i < 244) {
                return i;
            }
            i *= 2;
        }
    }

    /**
     * Same as isListEmpty: true on every call.
     */
    public Boolean isListEmptyB() {
        if (new ArrayList<>().size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isListEmptyC() {
        if (new ArrayList<>().size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseSampleFloatD() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    public Boolean isListEmptyD() {
        if (new ArrayList<>().size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Constant false, like isFalseFlag.
     */
    public Boolean isFalseFlagB() {
        return false;
    }

    /**
     * Same rounding as roundToFloat, yielding 12.33.
     */
    public Float roundToFloatB() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    public String formatSampleStringC() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * "133.33f" parses to 133.33, so the 1.0 fallback applies only if parseFloat throws.
     */
    public Float parseFloatOrDefault() {
        try {
            return Float.valueOf(Float.parseFloat("133.33f"));
        } catch (Exception unused) {
            return Float.valueOf(1.0f);
        }
    }

    public Boolean isFalseFlagC() {
        return false;
    }

    public Float roundToFloatC() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    public int computePowerOfTwoE() {
        int i = 1;
        while (true) {
            int i2 = 2133 / i;
            if (i2 < 1213 && 2112 / i < 244) {
                return i;
            }
            i *= 2;
        }
    }

    public Float parseFloatOrDefaultB() {
        try {
            return Float.valueOf(Float.parseFloat("133.33f"));
        } catch (Exception unused) {
            return Float.valueOf(1.0f);
        }
    }

    public int computePowerOfTwoF() {
        int i = 1;
        while (true) {
            int i2 = 2133 / i;
            if (i2 < 1213 && 2112 / i < 244) {
                return i;
            }
            i *= 2;
        }
    }

    /**
     * Runs ten empty iterations and returns nothing.
     */
    public void runLoopTen() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
