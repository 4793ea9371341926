/*
 * Instance methods that each compute a fixed value from constants: parsed floats, fixed booleans,
 * a rounded decimal, a power-of-two divisor and a numeric string. None of them reads fields or
 * arguments, so every call returns the same result and the order of calls does not matter.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ValueHelper3 {
    public Float parseFloatSafe() {
        try {
            // Float.parseFloat accepts a trailing f suffix, so this parses to 133.33 and the catch
            // that returns 1.0f never runs for this literal. The same holds for the five parse
            // methods that follow.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatWithDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatOr() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean getTrueFlag() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean getFalseFlag() {
        return false;
    }

    public Boolean getTrueValue() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean getFalseValue() {
        return false;
    }

    public Float roundToTwoPlaces() {
        // The float 12.3333f widens to a binary value slightly below 12.3333. Scale 2 with
        // HALF_EVEN then gives 12.33, which floatValue returns as the nearest float.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public int computeSampleScale() {
        int scale = 1;
        // Doubles the divisor until both integer quotients fall below their limits. Tracing it: 1
        // becomes 2 because 2133 ≥ 1213; 2 becomes 4 because 1056 ≥ 244; 4 becomes 8 because of
        // 528; 8 becomes 16 because of 264. At 16 the quotients 133 and 132 both pass, so 16 is
        // returned. computeSampleFactor, computeSampleDivisor, computeSampleRate and
        // computeSampleSize repeat this loop and also return 16.
        while (2133 / scale >= 1213 || 2112 / scale >= 244) {
            scale *= 2;
        }
        return scale;
    }

    public int computeSampleFactor() {
        int factor = 1;
        while (2133 / factor >= 1213 || 2112 / factor >= 244) {
            factor *= 2;
        }
        return factor;
    }

    public int computeSampleDivisor() {
        int divisor = 1;
        while (2133 / divisor >= 1213 || 2112 / divisor >= 244) {
            divisor *= 2;
        }
        return divisor;
    }

    public String getDecimalText() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        // String concatenation turns the int 1212 into the text "1212", with no decimal part.
        return 1212 + "";
    }

    public Float roundToTwoDecimals() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isListEmpty() {
        List list = new ArrayList();
        // A newly created list has size 0, so this always returns true, and isEmptyList at the end
        // behaves the same way.
        return list.size() > 0 ? false : true;
    }

    public Boolean getTrueState() {
        Throwable throwable = new Throwable();
        return true;
    }

    public String getDecimalString() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getDecimalFormatText() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public int computeSampleRate() {
        int rate = 1;
        while (2133 / rate >= 1213 || 2112 / rate >= 244) {
            rate *= 2;
        }
        return rate;
    }

    public Boolean getTrueStatus() {
        Throwable throwable = new Throwable();
        return true;
    }

    public void runEmptyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Float parseFloatValue() {
        // Unlike the parse methods above, nothing here catches a NumberFormatException. The
        // literal with its f suffix parses to 1233.33.
        return Float.parseFloat("1233.33f");
    }

    public Boolean getDisabledFlag() {
        return false;
    }

    public String getFormattedString() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public int computeSampleSize() {
        int size = 1;
        while (2133 / size >= 1213 || 2112 / size >= 244) {
            size *= 2;
        }
        return size;
    }

    public Boolean getEnabledFlag() {
        Throwable throwable = new Throwable();
        return true;
    }

    public String getFormattedText() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean getFalseIndicator() {
        return false;
    }

    public Boolean isEmptyList() {
        List list = new ArrayList();
        return list.size() > 0 ? false : true;
    }
}
