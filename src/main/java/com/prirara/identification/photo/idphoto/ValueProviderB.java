/*
 * Provides another stateless set of methods that take no arguments. Each body matches one in
 * ValueProvider under a new letter suffix, so every method with a result returns one of the same
 * constants: 12.33, 133.33, 1233.33, true, false, 16 or "1212". Nothing is shared between calls or
 * between the two classes, so each method can be changed without affecting the others.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ValueProviderB {

    public ValueProviderB() {
    }

    /**
     * Rounding to scale 2 drops the digits after 12.33; the first dropped digit is 3, so the value
     * rounds down to 12.33 before it is converted back to float.
     */
    public Float roundedFloatG() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    /**
     * Float.parseFloat throws NumberFormatException on text it cannot read; this literal parses to
     * 133.33, so the return of 1 below is reached only if the literal is edited.
     */
    public Float parseFloatSafeC() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Float parseFloatLiteralD() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * Checks the size of a list created on the line before, which is always empty, so the result
     * is true.
     */
    public Boolean isListEmptyF() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    public String formatConstantStringC() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * The loop stops at the first power of two where both quotients fall below their bounds; with
     * these constants that is 16, after four doublings.
     */
    public int findPowerOfTwoD() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Boolean alwaysFalseD() {
        return false;
    }

    public int findPowerOfTwoE() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float parseFloatLiteralE() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatLiteralF() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * Counts i from 0 to 9, returns nothing and changes no state.
     */
    public void spinTenTimesB() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Float parseFloatLiteralG() {
        return Float.parseFloat("1233.33f");
    }

    public Float roundedFloatH() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Boolean alwaysFalseE() {
        return false;
    }

    public Boolean trackedTrueG() {
        Throwable t = new Throwable();
        return true;
    }

    public Float roundedFloatI() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Boolean trackedTrueH() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean trackedTrueI() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean isListEmptyG() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    public Boolean isListEmptyH() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    public Boolean alwaysFalseF() {
        return false;
    }

    public Float parseFloatSafeD() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Float parseFloatSafeE() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public int findPowerOfTwoF() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Boolean trackedTrueJ() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean isListEmptyI() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    public Boolean isListEmptyJ() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    public Float parseFloatSafeF() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return 1f;
    }

    public Float roundedFloatJ() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    /**
     * Returns 16, the same as every other findPowerOfTwo variant in both classes.
     */
    public int findPowerOfTwoG() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Boolean trackedTrueK() {
        Throwable t = new Throwable();
        return true;
    }
}
