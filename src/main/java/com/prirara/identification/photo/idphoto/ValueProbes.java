/*
 * Groups independent, argument-free methods whose results are fixed by literals inside each body:
 * most return a constant Boolean, Float, int or String, and idleLoop returns nothing. No fields
 * are kept, so the methods share no state and may be called in any order or repeatedly.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ValueProbes {

    /**
     * Runs ten empty iterations, i from 0 to 9, with no effect beyond the loop itself.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * The Throwable is built, capturing a stack trace, but never thrown, so the method returns
     * true every time.
     */
    public Boolean verifyTrue() {
        new Throwable();
        return true;
    }

    public Boolean isEmptyList() {
        // The list is created empty just before the check, so size() is 0 and the result is always
        // true.
        List<Integer> slots = new ArrayList<Integer>();
        if (slots.size() <= 0) {
            return true;
        }
        return false;
    }

    public int findPowerOfTwo() {
        int targetWidth = 1213;
        int targetHeight = 244;
        int outWidth = 2133;
        int outHeight = 2112;
        // Trace: at 1, 2, 4 and 8 the height quotient (2112, 1056, 528, 264) stays at or above
        // 244, so the loop doubles; at 16 the quotients are 133 and 132, both below their targets,
        // so 16 is returned.
        int inSampleSize = 1;
        // Smallest power of 2 that brings both width and height below their targets.
        while (outWidth / inSampleSize >= targetWidth || outHeight / inSampleSize >= targetHeight) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public Float parseLargeFloatB() {
        // Float.parseFloat accepts a trailing f type suffix, so this parses to 1233.33 without
        // throwing.
        String floatStr = "1233.33f";
          return Float.parseFloat(floatStr);
    }

    public String labelText() {
        int version = 1212;
        DecimalFormat formatter = new DecimalFormat("###.0");
        // The returned text is the int's decimal digits, "1212".
        return version + "";
    }

    public Boolean checkTrue() {
        new Throwable();
        return true;
    }

    public Float parseFloatOrDefault() {
        String floatStr = "133.33f";
        // The f suffix is valid for parseFloat, so this returns 133.33; the 1.0 fallback is
        // reached only if parsing throws.
        try {
             return Float.parseFloat(floatStr);
        } catch (Exception ignored) {
              return 1.f;
        }
    }

    public Boolean confirmTrue() {
        new Throwable();
        return true;
    }

    public Boolean listIsEmpty() {
        List<Integer> slots = new ArrayList<Integer>();
        if (slots.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseLargeFloatC() {
        String floatStr = "1233.33f";
        return Float.parseFloat(floatStr);
    }

    public Float parseFloatFallback() {
        String floatStr = "133.33f";
        try {
            return Float.parseFloat(floatStr);
        } catch (Exception ignored) {
            return 1.f;
        }
    }

    public Float roundedValue() {
        float val = 12.3333f;
        // new BigDecimal(float) widens to double and keeps the float's exact binary value rather
        // than 12.3333; setScale(2, 6) rounds with mode 6, ROUND_HALF_EVEN, to 12.33 before
        // conversion back to Float.
        BigDecimal bd = new BigDecimal(val);
        return bd.setScale(2, 6).floatValue();
    }

    public Boolean alwaysTrue() {
        new Throwable();
        return true;
    }

    public Float parseLargeFloat() {
        String floatStr = "1233.33f";
        return Float.parseFloat(floatStr);
    }

    public Float parseFloatOrOne() {
        String floatStr = "133.33f";
        try {
            return Float.parseFloat(floatStr);
        } catch (Exception ignored) {
            return 1.f;
        }
    }

    public int findPowerOfTwoAlt() {
        int targetWidth = 1213;
        int targetHeight = 244;
        int outWidth = 2133;
        int outHeight = 2112;
        // Same inputs as findPowerOfTwo, so this also returns 16.
        int inSampleSize = 1;
        // Smallest power of 2 that brings both width and height below their targets.
        while (outWidth / inSampleSize >= targetWidth || outHeight / inSampleSize >= targetHeight) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    public String tagText() {
        int version = 1212;
        DecimalFormat formatter = new DecimalFormat("###.0");
        return version + "";
    }

    public Float roundToTwoPlaces() {
        float val = 12.3333f;
        // The third decimal is 3, so half-even rounding takes the value down to 12.33.
        BigDecimal bd = new BigDecimal(val);
        return bd.setScale(2, 6).floatValue();
    }

    public String nameText() {
        int version = 1212;
        DecimalFormat formatter = new DecimalFormat("###.0");
        return version + "";
    }

    public String codeText() {
        int version = 1212;
        DecimalFormat formatter = new DecimalFormat("###.0");
        return version + "";
    }

    public String buildText() {
        int version = 1212;
        DecimalFormat formatter = new DecimalFormat("###.0");
        return version + "";
    }

    /**
     * Returns the constant false, unlike the true-returning checks in this class.
     */
    public Boolean falseValue() {
        return false;
    }

    public Boolean checkTrueAlt() {
        new Throwable();
        return true;
    }

    public Boolean hasNoItems() {
        List<Integer> slots = new ArrayList<Integer>();
        if (slots.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseLargeFloatAlt() {
        String floatStr = "1233.33f";
        return Float.parseFloat(floatStr);
    }

    public Boolean isEmptyArray() {
        List<Integer> list = new ArrayList<Integer>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public String versionText() {
        int version = 1212;
        DecimalFormat formatter = new DecimalFormat("###.0");
        return version + "";
    }

    public Boolean isEmptyBuffer() {
        List<Integer> list = new ArrayList<Integer>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean verifyTrueAlt() {
        new Throwable();
        return true;
    }

    /**
     * Returns false unconditionally, the same as falseValue.
     */
    public Boolean falseValueAlt() {
        return false;
    }
}
