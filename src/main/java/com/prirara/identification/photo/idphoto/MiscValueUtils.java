/*
 * Collects argument-free methods that touch no fields, so every call repeats the same outcome.
 * They return a power of two from a fixed integer-division loop (three more copies carry
 * sample-size names), the text "1212", floats parsed from suffixed strings, values rounded to two
 * decimals, constant booleans, and true from emptiness checks on a fresh list. Several
 * true-returning methods first construct a Throwable without throwing it.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class MiscValueUtils {

    /**
     * Over i = 1, 2, 4, 8 the loop keeps doubling, and it exits at 16. That is the first power of
     * two where 2133/i (133) is below 1213 and 2112/i (132) is below 244, so it returns 16.
     */
    public int computePowerOfTwo() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public String buildDecimalString() {
        // The format is created but never applied.
        new DecimalFormat("###.0");
        // Appending "" adds nothing, so the result is "1212".
        return new StringBuilder().append(1212).append("").toString();
    }

    public Boolean getFalseState() {
        return false;
    }

    public Boolean getTrueFlag() {
        // Constructing a Throwable records the current stack trace, but without a throw it does
        // not change control flow, and the method still returns true.
        new Throwable();
        return true;
    }

    public Boolean isAvailableFlag() {
        new Throwable();
        return true;
    }

    public Boolean isDisabledState() {
        return false;
    }

    public Boolean isEmptyListCheck() {
        // A fresh list always has size 0, so this returns true.
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isFalseValue() {
        return false;
    }

    public Boolean isInactive() {
        return false;
    }

    public Boolean isListEmptyState() {
        if (new ArrayList().size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isLockedState() {
        return false;
    }

    public Boolean isNotReady() {
        return false;
    }

    public Boolean isOffState() {
        return false;
    }

    public Float parseFloatDefault() {
        try {
            // Float.parseFloat accepts the trailing f suffix and returns 133.33; the catch returns
            // 1.0f only if parsing throws.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Float parseFloatFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Float parseFloatFallbackValue() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public void spinTenTimes() {
        // Ten iterations with an empty body; nothing is computed or stored.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Boolean checkEmptyList() {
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

    public Boolean isReadyFlag() {
        new Throwable();
        return true;
    }

    public Boolean isTrueFlag() {
        new Throwable();
        return true;
    }

    public String formatZeroPoint() {
        new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    /**
     * Same loop and constants as computePowerOfTwo, so it returns 16.
     */
    public int computeInSampleSize() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public int computeSampleRatio() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public int computeSampleSize() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Float parseFloatOrFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Float roundFloatScaled() {
        // The float 12.3333f is converted exactly, through double, into a BigDecimal. It is then
        // rounded HALF_EVEN to two places as 12.33 and narrowed back to float.
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float roundFloatToTwo() {
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float roundToTwoPlaces() {
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float roundValueScale() {
        return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }
}
