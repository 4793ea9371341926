/*
 * Collects no-argument helpers that return fixed values; none reads fields or arguments, so each
 * call gives the same result. The Boolean checks return constant true or false. The float helpers
 * parse or round literals, and computeSampleSize halves hard-coded dimensions until they fit.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ValueHelper2 {

    public Boolean isReady() {
        new java.lang.Throwable();
        return true;
    }

    /**
     * Doubles inSampleSize until 2133 divided by it is below 1213 and 2112 divided by it is below
     * 244. At 1, 2, 4 and 8 the loop condition still holds, for example 2112/8 is 264. At 16 the
     * quotients are 133 and 132, both falling short, so it returns 16.
     */
    public int computeSampleSize() {
        int inSampleSize = 1;

        while (2133/inSampleSize >= 1213 || 2112/inSampleSize >= 244) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public Float parseStoredFloat() {
        // Float.parseFloat accepts a trailing f type suffix, so this returns 1233.33 rather than
        // throwing.
        return Float.parseFloat("1233.33f");
    }

    public Float roundToTwoDecimals() {
        // The BigDecimal holds the float's exact binary value, which is close to 12.3333, and
        // rounding it to two places with half-even gives 12.33.
        BigDecimal bg = new BigDecimal(12.3333f);
        return bg.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean hasNoItems() {
        // A freshly created list has size 0, so this always returns true.
        return new ArrayList().size() <= 0;
    }

    public Float roundResult() {
        BigDecimal bg = new BigDecimal(12.3333f);
        return bg.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public String getFormattedCode() {
        DecimalFormat df = new DecimalFormat("###.0");
        // Returns the fixed text 1212.
        return 1212+"";
    }

    public void runWarmupLoop() {
        for (int i=0;i<10;i++){

        }
    }

    public Boolean isNotActive() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public Float roundFloatValue() {
        BigDecimal bg = new BigDecimal(12.3333f);
        return bg.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isConnected() {
        new java.lang.Throwable();
        return true;
    }

    public Float parseFloatValue() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isRemoved() {
        return false;
    }

    public Boolean isListEmpty() {
        return new ArrayList().size() <= 0;
    }

    public Float roundAmount() {
        BigDecimal bg = new BigDecimal(12.3333f);
        return bg.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float parseFloatOrDefault() {
        try {
            // The literal parses successfully with its f suffix, so the catch is not reached and
            // the result is 133.33.
            return Float.parseFloat("133.33f");
        }catch (Exception exception){
            return 1f;
        }
    }

    public Boolean isEmptyResult() {
        return new ArrayList().size() <= 0;
    }

    public Boolean isSupported() {
        new java.lang.Throwable();
        return true;
    }

    public Float roundToScale() {
        BigDecimal bg = new BigDecimal(12.3333f);
        return bg.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float parseDefaultFloat() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isCollectionEmpty() {
        return new ArrayList().size() <= 0;
    }

    public Float roundPrice() {
        BigDecimal bg = new BigDecimal(12.3333f);
        return bg.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float parseFloatSafely() {
        try {
            return Float.parseFloat("133.33f");
        }catch (Exception exception){
            return 1f;
        }
    }

    public Boolean isLocked() {
        return false;
    }

    public Float parseSafeFloat() {
        try {
            return Float.parseFloat("133.33f");
        }catch (Exception exception){
            return 1f;
        }
    }

    public Boolean isAccessible() {
        new java.lang.Throwable();
        return true;
    }

    public Boolean isDeprecated() {
        return false;
    }

    public Float parseFloatLiteral() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isValid() {
        new java.lang.Throwable();
        return true;
    }
}
