/*
 * Each method returns a fixed value that does not depend on any state: the string "1212", true or
 * false, floats parsed from "1233.33f" or rounded from 12.3333F, or a sample size from a loop over
 * fixed numbers. The class has no fields, so the methods can be called in any order and always
 * give the same result.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConstantValueProvider {

    public String getFormattedNumber() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isAlwaysTrue() {
        new Throwable();
        return true;
    }

    public String getCountText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getDisplayNumber() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isAlwaysFalse() {
        return false;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isEmptyList() {
        // A newly created list always has size 0, so this method always returns true.
        int size = new ArrayList<>().size();
        if (size <= 0) {
            return true;
        }
        return false;
    }

    public Float getParsedFloat() {
        // Float.parseFloat accepts a trailing f type suffix, so this yields 1233.33f with no
        // NumberFormatException.
        return Float.parseFloat("1233.33f");
    }

    public Float getRoundedFloat() {
        // new BigDecimal(float) keeps the exact binary value of 12.3333F, which is not exactly
        // 12.3333. Rounding mode 6 is ROUND_HALF_EVEN, so scaling to 2 places gives 12.33.
        BigDecimal bigDecimal = new BigDecimal(12.3333F);
        bigDecimal = bigDecimal.setScale(2, 6);
        return bigDecimal.floatValue();
    }

    public Boolean hasNoItems() {
        int size = new ArrayList<>().size();
        if (size <= 0) {
            return true;
        }
        return false;
    }

    public Float getRoundedValue() {
        return new BigDecimal(12.3333F).setScale(2, 6).floatValue();
    }

    public Boolean isExpired() {
        return false;
    }

    public Float getScaledFloat() {
        return new BigDecimal(12.3333F).setScale(2, 6).floatValue();
    }

    public Float getParsedValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float getDefaultFloat() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isDebug() {
        return false;
    }

    public Boolean isEnabled() {
        new Throwable();
        return true;
    }

    public Float getBaseValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float getScaledValue() {
        return new BigDecimal(12.3333F).setScale(2, 6).floatValue();
    }

    public Float getRatio() {
        return new BigDecimal(12.3333F).setScale(2, 6).floatValue();
    }

    public String getNumberLabel() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isBlocked() {
        return false;
    }

    // Doubles the divisor until both quotients fall below their limits
    public int getSampleSize() {
        int sampleSize;
        // Uses integer division. Trace: at 1 and 2 a limit is still reached (2112/2 = 1056 ≥ 244);
        // at 4 the quotients are 533 and 528, at 8 they are 266 and 264; at 16 they are 133 and
        // 132, both under their limits, so the result is 16.
        for (sampleSize = 1; 2133 / sampleSize >= 1213 || 2112 / sampleSize >= 244; sampleSize *= 2) {
        }
        return sampleSize;
    }

    public Boolean isAvailable() {
        new Throwable();
        return true;
    }

    public Float getFactor() {
        return new BigDecimal(12.3333F).setScale(2, 6).floatValue();
    }

    public Float getInitialValue() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isListEmpty() {
        int size = new ArrayList<>().size();
        if (size <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isReady() {
        new Throwable();
        return true;
    }

    public Boolean isSupported() {
        new Throwable();
        return true;
    }

    public String getValueText() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
