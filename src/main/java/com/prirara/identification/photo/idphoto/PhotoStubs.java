/*
 * Parameterless stub methods that read no state and take no input, so each returns one fixed
 * value: 12.33, 1233.33 or 133.33 as a Float, 16, "1212", true, or false.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PhotoStubs {
    /**
     * 12.3333f becomes an inexact double, and setScale(2, 6) rounds it half-even to two places,
     * yielding 12.33.
     */
    public Float getStubFloatA() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    /**
     * Doubles i from 1 until both 2133 / i < 1213 and 2112 / i < 244 hold. At 8 the second
     * quotient is still 264, and at 16 it is 132, so the result is 16.
     */
    public int getStubPowerOfTwo() {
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
     * Parsing "133.33f" succeeds because Java accepts the f suffix. So 133.33 is returned, and the
     * 1.0 fallback is reached only if parsing throws.
     */
    public Float getStubFloatB() {
        try {
            return Float.valueOf(Float.parseFloat("133.33f"));
        } catch (Exception unused) {
            return Float.valueOf(1.0f);
        }
    }

    /**
     * Yields "1212" by concatenating the int with an empty string.
     */
    public String getStubString() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Returns 1233.33; the trailing f in the literal is legal for parseFloat.
     */
    public Float getStubFloatC() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    public Float getStubFloatD() {
        try {
            return Float.valueOf(Float.parseFloat("133.33f"));
        } catch (Exception unused) {
            return Float.valueOf(1.0f);
        }
    }

    /**
     * The Throwable built here is discarded, so the result is true every time.
     */
    public Boolean isStubTrue() {
        new Throwable();
        return true;
    }

    /**
     * True on each call, as a new ArrayList starts with size 0.
     */
    public Boolean isStubEmpty() {
        if (new ArrayList<>().size() <= 0) {
            return true;
        }
        return false;
    }

    public Float getStubFloatE() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    public Boolean isStubFalse() {
        return false;
    }

    public Boolean isStubTrueB() {
        new Throwable();
        return true;
    }

    public String getStubStringB() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isStubFalseB() {
        return false;
    }

    public Float getStubFloatF() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    /**
     * Same loop as getStubPowerOfTwo, returning 16.
     */
    public int getStubPowerOfTwoB() {
        int i = 1;
        while (true) {
            int i2 = 2133 / i;
            if (i2 < 1213 && 2112 / i < 244) {
                return i;
            }
            i *= 2;
        }
    }

    public Boolean isStubFalseC() {
        return false;
    }

    public String getStubStringC() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isStubTrueC() {
        new Throwable();
        return true;
    }

    public Float getStubFloatG() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    public Float getStubFloatH() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    public Float getStubFloatI() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    public String getStubStringD() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float getStubFloatJ() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    public Boolean isStubTrueD() {
        new Throwable();
        return true;
    }

    public Boolean isStubEmpty2() {
        if (new ArrayList<>().size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isStubFalseD() {
        return false;
    }

    public Float getStubFloatK() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    public Float getStubFloatL() {
        return Float.valueOf(Float.parseFloat("1233.33f"));
    }

    public Float getStubFloatM() {
        return Float.valueOf(new BigDecimal(12.3333f).setScale(2, 6).floatValue());
    }

    public Boolean isStubEmpty3() {
        if (new ArrayList<>().size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Ten iterations with an empty body; nothing is changed or returned.
     */
    public void runStubLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
