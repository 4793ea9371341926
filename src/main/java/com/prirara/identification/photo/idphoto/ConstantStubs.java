/*
 * Holds parameterless methods whose results depend only on literals in their bodies, so each call
 * returns the same value. There are no fields, no shared state and no required call order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConstantStubs {
    public Boolean getFalseFlag() {
        return false;
    }

    public Float getParsedFloat() {
        // Float.parseFloat accepts the trailing f type suffix, so this yields 1233.33 as a float
        // instead of throwing.
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmptyList() {
        // A newly created list always has size zero, so this comparison is true on every call.
        return new ArrayList<>().size() <= 0;
    }

    public Boolean getDisabledFlag() {
        return false;
    }

    public Float getSafeFloat() {
        // The literal parses with its f suffix, so 133.33 is returned; the fallback of 1 is
        // reached only if parsing throws.
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean isListEmptyCheck() {
        return new ArrayList<>().size() <= 0;
    }

    public Float getSafeFloatB() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return 1f;
    }

    public Float getParsedFloatB() {
        return Float.parseFloat("1233.33f");
    }

    public int computePowerOfTwo() {
        int i = 1;
        // Doubles i while either integer quotient stays at or above its bound, and the second
        // bound decides. 2112/8 is 264, still at least 244, but 2112/16 is 132 and 2133/16 is 133,
        // so the loop stops and 16 is returned.
        while ((2133 / i) >= 1213 || (2112 / i) >= 244) {
            i *= 2;
        }
        return i;
    }

    public String getFormattedText() {
        DecimalFormat df = new DecimalFormat("###.0");
        // Concatenating with an empty string yields the text 1212.
        return 1212 + "";
    }

    public Boolean spinDelay() {
        return false;
    }

    public Boolean getFalseFlagC() {
        return false;
    }

    public Float roundToTwoDecimals() {
        // The float 12.3333f is converted using its exact binary value, then rounded half-even to
        // scale 2, which gives 12.33 as a float.
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Boolean isTrueThrowable() {
        Throwable th = new Throwable();
        return true;
    }

    public Boolean isListEmptyC() {
        return new ArrayList<>().size() <= 0;
    }

    public Float getSafeFloatC() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean getFalseFlagE() {
        return false;
    }

    public Float getSafeFloatD() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean getFalseFlagF() {
        return false;
    }

    public Float getSafeFloatE() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean isListEmptyD() {
        return new ArrayList<>().size() <= 0;
    }

    public int computePowerOfTwoB() {
        // Same loop and bounds as computePowerOfTwo, so this also returns 16.
        int i = 1;
        while ((2133 / i) >= 1213 || (2112 / i) >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float getParsedFloatC() {
        return Float.parseFloat("1233.33f");
    }

    public int computePowerOfTwoC() {
        int i = 1;
        while ((2133 / i) >= 1213 || (2112 / i) >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float getParsedFloatD() {
        return Float.parseFloat("1233.33f");
    }

    public int computePowerOfTwoD() {
        int i = 1;
        while ((2133 / i) >= 1213 || (2112 / i) >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float roundToTwoDecimalsB() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public int computePowerOfTwoE() {
        int i = 1;
        while ((2133 / i) >= 1213 || (2112 / i) >= 244) {
            i *= 2;
        }
        return i;
    }

    public Boolean isListEmptyE() {
        return new ArrayList<>().size() <= 0;
    }

    public Float roundToTwoDecimalsC() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public void spinDelayB() {
        // Runs ten empty iterations and changes no state.
        for(int i = 0; i < 10; i++) {

        }
    }
}
