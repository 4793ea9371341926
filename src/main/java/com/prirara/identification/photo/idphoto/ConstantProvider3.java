/*
 * Each method here builds its result only from literals and fresh local objects, so every call
 * returns the same value and no state is shared between calls. runAllChecks calls each of the
 * other methods once, in a fixed order, and discards every result. The values come from several
 * kinds of computation: parsing float literals, rounding with BigDecimal, concatenating an integer
 * into a string, checking the size of a new list, and a doubling loop over integer division.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConstantProvider3 {
    /**
     * Creating the Throwable captures the current stack trace, but the object is never thrown or
     * stored, so the method always returns TRUE.
     */
    public Boolean trueWithThrowableMarker() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean trueWithStackTraceAlt() {
        new Throwable();
        return Boolean.TRUE;
    }

    /**
     * Runs ten iterations with an empty body and has no result.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Boolean trueWithStackTraceFlag() {
        new Throwable();
        return Boolean.TRUE;
    }

    /**
     * Float.parseFloat accepts a trailing 'f' type suffix, so this parses to the float nearest
     * 1233.33 rather than throwing NumberFormatException.
     */
    public Float parseLiteralFloat() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * The return value is the integer 1212 converted by string concatenation, so it is always
     * "1212".
     */
    public String formatConstantString() {
        DecimalFormat df = new DecimalFormat("###.0");
        return (1212) + "";
    }

    public Boolean trueWithStackTrace() {
        new Throwable();
        return Boolean.TRUE;
    }

    /**
     * A newly created ArrayList has size 0, so the else branch always runs and the result is TRUE.
     */
    public Boolean listSizeProbe() {
        List<String> list = new ArrayList<>();
        if (list.size() > 0) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    /**
     * The BigDecimal gets the exact binary value of the float, which is close to but not exactly
     * 12.3333; rounding it to scale 2 with HALF_EVEN gives 12.33, and floatValue returns the float
     * nearest to that.
     */
    public Float roundToTwoPlacesThird() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Boolean listIsEmptyTrue() {
        List<String> list = new ArrayList<>();
        if (list.size() > 0) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    public String formatConstantValue() {
        DecimalFormat df = new DecimalFormat("###.0");
        return (1212) + "";
    }

    public Boolean listSizeCheck() {
        List<String> list = new ArrayList<>();
        if (list.size() > 0) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    public Float parseLiteralFloatAlt() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean alwaysFalse() {
        return Boolean.FALSE;
    }

    public Float roundToTwoPlacesAlt() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    /**
     * Doubles varInt until both integer quotients fall below their limits. Trace: at 1, 2 and 4,
     * 2133/1=2133 or 2112/2=1056 or 2112/4=528 keeps the loop going; at 8, 2112/8=264 is still at
     * least 244; at 16, 2133/16=133 and 2112/16=132 are both below their limits, so the result is
     * 16.
     */
    public int findScaleFactor() {
        int varInt = 1;
        while (2133 / varInt >= 1213 || 2112 / varInt >= 244) {
            varInt *= 2;
        }
        return varInt;
    }

    public String formatConstantLabel() {
        DecimalFormat df = new DecimalFormat("###.0");
        return (1212) + "";
    }

    public Float parseLiteralFloatThird() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean alwaysFalseToggle() {
        return Boolean.FALSE;
    }

    public Boolean alwaysFalseFlag() {
        return Boolean.FALSE;
    }

    /**
     * Because of the 'f' suffix rule above, the parse succeeds and returns about 133.33; the 1f
     * fallback applies only if parsing throws.
     */
    public Float parseFloatFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public int findScaleFactorAlt() {
        int varInt = 1;
        while (2133 / varInt >= 1213 || 2112 / varInt >= 244) {
            varInt *= 2;
        }
        return varInt;
    }

    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Boolean listEmptyFlag() {
        List<String> list = new ArrayList<>();
        if (list.size() > 0) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    public Boolean listIsEmpty() {
        List<String> list = new ArrayList<>();
        if (list.size() > 0) {
            return Boolean.FALSE;
        } else {
            return Boolean.TRUE;
        }
    }

    public Float parseLiteralFloatFourth() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean trueWithStackTraceBeta() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean alwaysFalseMarker() {
        return Boolean.FALSE;
    }

    public Float roundToTwoPlaces() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float parseFloatDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public String formatConstantText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return (1212) + "";
    }

    /**
     * Runs every check of this class in turn; each result is dropped. B1Activity calls it before
     * its own checks.
     */
    public void runAllChecks() {
        trueWithThrowableMarker();
        trueWithStackTraceAlt();
        idleLoop();
        trueWithStackTraceFlag();
        parseLiteralFloat();
        formatConstantString();
        trueWithStackTrace();
        listSizeProbe();
        roundToTwoPlacesThird();
        listIsEmptyTrue();
        formatConstantValue();
        listSizeCheck();
        parseLiteralFloatAlt();
        alwaysFalse();
        roundToTwoPlacesAlt();
        findScaleFactor();
        formatConstantLabel();
        parseLiteralFloatThird();
        alwaysFalseToggle();
        alwaysFalseFlag();
        parseFloatFallback();
        findScaleFactorAlt();
        parseFloatOrDefault();
        listEmptyFlag();
        listIsEmpty();
        parseLiteralFloatFourth();
        trueWithStackTraceBeta();
        alwaysFalseMarker();
        roundToTwoPlaces();
        parseFloatDefault();
        formatConstantText();
    }

}
