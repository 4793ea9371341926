/*
 * Self-contained methods that return fixed values computed from literals. None of them reads
 * fields or arguments, and each numbered variant repeats the computation of the unnumbered method
 * with the same stem.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class StubValues {

    public void spinDelay() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Doubles x until both 2133/x < 1213 and 2112/x < 244. x = 2 fails on 1056, x = 4 on 528 and x
     * = 8 on 264, while x = 16 gives 133 and 132, so the method returns 16.
     */
    public int computeShift() {
        int x = 1;
        while (2133 / x >= 1213 || 2112 / x >= 244) {
            x *= 2;
        }
        return x;
    }

    /**
     * A fresh list has size 0, so this returns true on every call.
     */
    public Boolean emptyListFlag() {
        ArrayList<Integer> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns true on every call.
     */
    public Boolean throwableFlag() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean falseFlag() {
        return false;
    }

    /**
     * Returns the string 1212, made by appending the int to an empty string.
     */
    public String formatVersion() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String versionName = 1212 + "";
        return versionName;
    }

    public Float roundedFloat() {
        float s = 12.3333f;
        // Rounding mode 6 is BigDecimal.ROUND_HALF_EVEN. new BigDecimal(float) holds the float's
        // exact binary value, which is within a millionth of 12.3333 and rounds to 12.33, returned
        // as 12.33f.
        return new BigDecimal(s).setScale(2, 6).floatValue();
    }

    public Float parseFloatValue() {
        // Float.parseFloat accepts a trailing f or F type suffix, so this yields 1233.33f instead
        // of throwing NumberFormatException.
        String s = "1233.33f";
        return Float.parseFloat(s);
    }

    public Float safeParseFloat() {
        String s = "133.33f";
        try {
            // The same suffix rule applies, so 133.33f is returned, and the 1f fallback is used
            // only if parsing throws.
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 1f;
        }
    }

    public int computeShift2() {
        int x = 1;
        while (2133 / x >= 1213 || 2112 / x >= 244) {
            x *= 2;
        }
        return x;
    }

    public Boolean emptyListFlag2() {
        ArrayList<Integer> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same parse as parseFloatValue, so it returns 1233.33f.
     */
    public Float parseFloatValue2() {
        String s = "1233.33f";
        return Float.parseFloat(s);
    }

    public Float safeParseFloat2() {
        String s = "133.33f";
        try {
            return Float.parseFloat(s);
        } catch (Exception e) {
            return 1f;
        }
    }

    public String formatVersion2() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String versionName = 1212 + "";
        return versionName;
    }

    public Boolean emptyListFlag3() {
        ArrayList<Integer> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean falseFlag2() {
        return false;
    }

    public Float roundedFloat2() {
        float s = 12.3333f;
        return new BigDecimal(s).setScale(2, 6).floatValue();
    }

    public Boolean throwableFlag2() {
        Throwable t = new Throwable();
        return true;
    }

    /**
     * Same rounding as roundedFloat, so it returns 12.33f.
     */
    public Float roundedFloat3() {
        float s = 12.3333f;
        return new BigDecimal(s).setScale(2, 6).floatValue();
    }

    public Boolean falseFlag3() {
        return false;
    }

    public Boolean throwableFlag3() {
        Throwable t = new Throwable();
        return true;
    }

    public Float roundedFloat4() {
        float s = 12.3333f;
        return new BigDecimal(s).setScale(2, 6).floatValue();
    }

    /**
     * Same loop as computeShift, so it returns 16.
     */
    public int computeShift3() {
        int x = 1;
        while (2133 / x >= 1213 || 2112 / x >= 244) {
            x *= 2;
        }
        return x;
    }

    public int computeShift4() {
        int x = 1;
        while (2133 / x >= 1213 || 2112 / x >= 244) {
            x *= 2;
        }
        return x;
    }

    public Float parseFloatValue3() {
        String s = "1233.33f";
        return Float.parseFloat(s);
    }

    public Boolean emptyListFlag4() {
        ArrayList<Integer> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public Float parseFloatValue4() {
        String s = "1233.33f";
        return Float.parseFloat(s);
    }

    /**
     * Same check as emptyListFlag, so it always returns true.
     */
    public Boolean emptyListFlag5() {
        ArrayList<Integer> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        } else {
            return false;
        }
    }

    public String formatVersion3() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String versionName = 1212 + "";
        return versionName;
    }

    /**
     * Same rounding as roundedFloat, so it returns 12.33f.
     */
    public Float roundedFloat5() {
        float s = 12.3333f;
        return new BigDecimal(s).setScale(2, 6).floatValue();
    }

    /**
     * Same as formatVersion, so it returns the string 1212.
     */
    public String formatVersion4() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String versionName = 1212 + "";
        return versionName;
    }
}
