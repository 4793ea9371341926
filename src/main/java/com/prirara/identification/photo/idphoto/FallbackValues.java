/*
 * Returns fixed fallback numbers, flags and strings: 1233.33 from text, 12.33 after two-decimal
 * rounding, 133.33 from guarded parses, boolean constants, the text 1212 and a sample size of 16.
 * Nothing is read from arguments or fields, so results never change between calls.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FallbackValues {
    public Float getLargeValue() {
        // Float.parseFloat allows the trailing f suffix, so this and every getLargeValue variant
        // return 1233.33.
        return Float.parseFloat("1233.33f");
    }

    public Float getScaledValueA() {
        // 12.3333f held exactly as a BigDecimal rounds half-even at scale 2 to 12.33, the value
        // every getScaledValue variant returns.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getScaledValueB() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getLargeValueB() {
        return Float.parseFloat("1233.33f");
    }

    public Float getScaledValueC() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getLargeValueC() {
        return Float.parseFloat("1233.33f");
    }

    public Float getScaledValueD() {
        Float result = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return result;
    }

    public Float getLargeValueD() {
        return Float.parseFloat("1233.33f");
    }

    public Float getScaledValueE() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getLargeValueE() {
        Float fallback = Float.parseFloat("1233.33f");
        return fallback;
    }

    public Float getScaledValueF() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getLargeValueF() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatA() {
        // The parse succeeds because the f suffix is legal, giving 133.33; the 1 from the catch is
        // returned only if parsing throws.
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception error) {
            return 1f;
        }
    }

    public Float parseFloatB() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception error) {
            return 1f;
        }
    }

    public Float parseFloatC() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception error) {
            return 1f;
        }
    }

    public Float parseFloatD() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception error) {
            return 1f;
        }
    }

    public Boolean getFlagA() {
        // Always TRUE; getFlagB through getFlagG instead all return FALSE.
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean getFlagB() {
        Boolean result = Boolean.FALSE;
        return result;
    }

    public Boolean getFlagC() {
        Boolean result = Boolean.FALSE;
        return result;
    }

    public Boolean getFlagD() {
        Boolean result = Boolean.FALSE;
        return result;
    }

    public Boolean getFlagE() {
        Boolean result = Boolean.FALSE;
        return result;
    }

    public Boolean getFlagF() {
        return Boolean.FALSE;
    }

    public Boolean getFlagG() {
        return Boolean.FALSE;
    }

    public Boolean isEmptyResult() {
        // A new list has size 0, so the test fails and TRUE is returned.
        return new ArrayList<>().size() > 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    public Boolean isNotEmptyResult() {
        // Also returns TRUE: size 0 makes the inner test false and the negation true.
        return !(new ArrayList<>().size() > 0) ? Boolean.TRUE : Boolean.FALSE;
    }

    public Boolean isCompletedFlag() {
        // Both completion checks always return TRUE.
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isCompletedAgain() {
        new Throwable();
        return Boolean.TRUE;
    }

    public String getFormattedCountA() {
        DecimalFormat formatter = new DecimalFormat("###.0");
        // Returns "1212" converted from the int, as does getFormattedCountB.
        return String.valueOf(1212);
    }

    public String getFormattedCountB() {
        new DecimalFormat("###.0");
        return String.valueOf(1212);
    }

    public void runWarmup() {
        for (int warmupIndex = 0; warmupIndex < 10; warmupIndex = warmupIndex + 1) { }
    }

    // Doubles the divisor until both quotients drop below their thresholds.
    public int getBaseSampleSize() {
        // At 1, 2133 is not below 1213; at 2, 4 and 8 the second quotient 1056, 528, 264 stays at
        // least 244; at 16 the quotients 133 and 132 both pass, so 16 is returned.
        int sampleSize = 1;
        while ((2133 / sampleSize < 1213 && 2112 / sampleSize < 244) == false) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
