/*
 * Returns fixed values from methods that take no input and share no state, so they can be called
 * in any order. They produce constant strings, floats, booleans and a block size. Several are
 * copies of one another under different names, such as the computeBlockSize, parseSafeFloat and
 * isEmptyList groups, so a change to one leaves its twins as they were.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DummyValues4 {
    /**
     * Doubling stops once both quotients fall below their limits. At 8, 2112/8 is 264, which is
     * still at least 244, so the loop continues. At 16, 2133/16 is 133 and 2112/16 is 132, so the
     * result is always 16.
     */
    public int computeBlockSize1() {
        int blockSize = 1;
        while ((2133 / blockSize) >= 1213 || (2112 / blockSize) >= 244) {
            blockSize *= 2;
        }
        return blockSize;
    }

    public String getDefaultString1() {
        new DecimalFormat("###.0");
        // The result is the constant string "1212", whatever the pattern given to DecimalFormat.
        return 1212 + "";
    }

    public String getDefaultString2() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float getRoundedFloat1() {
        // BigDecimal takes the exact binary value of 12.3333f, which is slightly off 12.3333.
        // Scaling it to two places with half-even rounding still gives 12.33, and floatValue
        // returns the nearest float to that.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public String getDefaultString3() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getDefaultString4() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parseFloatA() {
        // Float.parseFloat accepts a trailing f type suffix, so this parses to 1233.33f rather
        // than throwing.
        return Float.parseFloat("1233.33f");
    }

    public Boolean getTrueFlagA() {
        new Throwable();
        // Always returns true.
        return true;
    }

    public Boolean getFalseFlagA() {
        return false;
    }

    public Float parseFloatB() {
        return Float.parseFloat("1233.33f");
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Float parseSafeFloat1() {
        try {
            // This literal parses to 133.33f, so the 1.0f fallback is reached only if parsing
            // throws.
            return Float.parseFloat("133.33f");
        } catch (Exception unused) {
        }
        return 1.0f;
    }

    public Float parseSafeFloat2() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception unused) {
        }
        return 1.0f;
    }

    public Boolean getTrueFlagB() {
        new Throwable();
        return true;
    }

    public String getDefaultString5() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isEmptyListA() {
        // A freshly made list is always empty, so this method always returns true.
        ArrayList arrayList = new ArrayList();
        if (arrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float getRoundedFloat2() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isEmptyListB() {
        ArrayList arrayList = new ArrayList();
        if (arrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public int computeBlockSize2() {
        int blockSize = 1;
        // The same loop as computeBlockSize1, so it also always returns 16.
        while ((2133 / blockSize) >= 1213 || (2112 / blockSize) >= 244) {
            blockSize *= 2;
        }
        return blockSize;
    }

    public String getDefaultString6() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parseSafeFloat3() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception unused) {
        }
        return 1.0f;
    }

    public Boolean isEmptyListC() {
        ArrayList arrayList = new ArrayList();
        if (arrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean getFalseFlagB() {
        return false;
    }

    public Float parseSafeFloat4() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception unused) {
        }
        return 1.0f;
    }

    public String getDefaultString7() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isEmptyListD() {
        ArrayList arrayList = new ArrayList();
        if (arrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseFloatC() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean getTrueFlagC() {
        new Throwable();
        return true;
    }

    public String getDefaultString8() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean getTrueFlagD() {
        new Throwable();
        return true;
    }

    public Float getRoundedFloat3() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }
}
