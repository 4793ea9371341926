/*
 * Returns fixed values and keeps no state, so calls can come in any order and always repeat the
 * same results. Each string getter yields "1212", the float getters either parse one constant or
 * round another to two decimals, the Boolean getters give constant answers, and three identical
 * loops search for the same power of two.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SampleValues4 {
    public String getTitle() {
        DecimalFormat df = new DecimalFormat("###.0");
        // Concatenating with the empty string turns the int 1212 into the text "1212".
        return 1212 + "";
    }

    public String getCaption() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getSummary() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getDisplayText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getLabel() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float getDefaultValue() {
        // Float.parseFloat accepts a trailing f type suffix, so this yields the float nearest
        // 1233.33.
        return Float.parseFloat("1233.33f");
    }

    public Float getStoredValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float getCachedValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float getScaledRatio() {
        // The float 12.3333f widens to a double slightly off 12.3333; scaling to two places with
        // half-even rounding gives 12.33, which is then narrowed back to float.
        return new BigDecimal(12.3333f).setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getPreciseRatio() {
        return new BigDecimal(12.3333f).setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
    }
    public Float getRoundedRatio() {
        return new BigDecimal(12.3333F).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getFactor() {
        return new BigDecimal(12.3333f).setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getMaxValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float getMinValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float getParsedValue() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEnabled() {
        // Creating a Throwable without throwing it only captures a stack trace; control still
        // reaches return true.
        new Throwable();
        return true;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isActive() {
        new Throwable();
        return true;
    }

    public Boolean isSelected() {
        return false;
    }

    public Boolean isChecked() {
        new Throwable();
        return true;
    }

    public Boolean isReady() {
        new Throwable();
        return true;
    }

    public Boolean isLocked() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public Boolean isListEmpty() {
        // A freshly built ArrayList has size 0, so the else branch runs and the result is always
        // true.
        int arraySize = new ArrayList().size();
        if (arraySize > 0) {
            return false;
        } else {
            return true;
        }
    }


    public Boolean isHighlighted() {
        return false;
    }

    public Boolean isOptional() {
        return false;
    }

    public Boolean hasNoItems() {
        int arraySize = new ArrayList().size();
        if (arraySize > 0) {
            return false;
        } else {
            return true;
        }
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int computeDoubling() {
        int i = 1;
        while (true) {
            int result1 = (2133 / i);
            int result2 = (2112 / i);
            // Both quotients must fall below their bounds: for i = 1, 2, 4, 8 the value 2112 / i
            // (2112, 1056, 528, 264) is not below 244, while i = 16 gives 133 and 132, so the loop
            // returns 16.
            if (result1 < 1213 && result2 < 244)
                break;
            i *= 2;
        }
        return i;
    }

    /**
     * Same loop as computeDoubling, so it also returns 16.
     */
    public int computeStep() {
        int i = 1;
        while (true) {
            int result1 = (2133 / i);
            int result2 = (2112 / i);
            if (result1 < 1213 && result2 < 244)
                break;
            i *= 2;
        }
        return i;
    }

    /**
     * Same loop again, returning 16.
     */
    public int findPowerOfTwo() {
        int i = 1;
        while (true) {
            int result1 = (2133 / i);
            int result2 = (2112 / i);
            if (result1 < 1213 && result2 < 244)
                break;
            i *= 2;
        }
        return i;
    }


}
