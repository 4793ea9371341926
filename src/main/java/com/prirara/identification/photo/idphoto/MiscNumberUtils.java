/*
 * Holds parameterless methods that read no fields or arguments, so every call gives the same
 * outcome. They return a power of two from a fixed integer-division loop, the text "1212", floats
 * parsed from suffixed strings, floats rounded to two decimals, constant false, and true from
 * emptiness checks on a new list. Nothing is shared between methods, so call order does not
 * matter.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MiscNumberUtils {
    /**
     * Doubles i until 2133/i is below 1213 and 2112/i is below 244, using integer division. At i =
     * 1, 2133 >= 1213 gives i = 2. For i = 2, 4 and 8, 2112/i is 1056, 528 and 264, so i keeps
     * doubling. At i = 16, 2133/16 = 133 and 2112/16 = 132, so the loop stops and the method
     * returns 16.
     */
    public int computePowerOfTwo() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public String describeNumber() {
        // The format is created but never applied.
        new DecimalFormat("###.0");
        // Appending the empty string leaves the builder unchanged, so the result is the
        // four-character text "1212".
        return new StringBuilder().append(1212).append("").toString();
    }

    public Float getConstantFloat() {
        // Float.parseFloat accepts a trailing f type suffix, so this yields 1233.33f rather than
        // throwing NumberFormatException.
        return Float.parseFloat("1233.33f");
    }

    public Boolean getDisabledFlag() {
        return false;
    }

    public Boolean getFalseFlag() {
        return false;
    }

    /**
     * Parses the same suffixed text as getConstantFloat, giving 1233.33f.
     */
    public Float getFixedFloat() {
        return Float.parseFloat("1233.33f");
    }

    public Float getFixedFloatValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float getLiteralFloat() {
        return Float.parseFloat("1233.33f");
    }

    public Float getParsedFloat() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * Returns the same "1212" text as describeNumber.
     */
    public String buildNumberString() {
        new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Float roundFloatScaled() {
        // new BigDecimal(float) widens to double and keeps that exact binary value, which lies
        // within a tiny distance of 12.3333. Scaling to two places with HALF_EVEN gives 12.33, and
        // floatValue returns the float nearest to 12.33.
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float roundFloatValue() {
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float roundScaled() {
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float roundToScale2() {
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float roundToTwoDecimals() {
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    /**
     * Runs ten empty iterations, leaving no state or result behind.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Float parseFloatWithDefault() {
        try {
            // The parser accepts the f suffix, so this returns 133.33, and the 1.0f fallback is
            // taken only if parseFloat throws.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Boolean isListEmptyCheck() {
        // A newly built ArrayList has size 0, so the condition holds on every call and the method
        // returns true.
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseFloatWithFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    /**
     * Same suffixed text as getConstantFloat, giving 1233.33f.
     */
    public Float parseFloatLiteral() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseConstantFloat() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isAlwaysFalse() {
        return false;
    }

    public Boolean isEmptyCollection() {
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isEmptyListState() {
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public String formatDecimalString() {
        new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Boolean hasNoItems() {
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isListEmptyFlag() {
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isListEmptyResult() {
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public String toFormattedString() {
        // Yields "1212"; the DecimalFormat pattern plays no part in the returned text.
        new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }
}
