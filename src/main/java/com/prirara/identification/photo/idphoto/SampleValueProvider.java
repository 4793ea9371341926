/*
 * Methods that return fixed values computed from literals: parsed floats, a rounded float, a
 * number turned into a string, a power-of-two search, an empty-list check and Boolean.TRUE. None
 * of them takes an argument, reads a field or has a visible side effect, so each call returns the
 * same result.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SampleValueProvider {
    public Float parseSampleFloat() {
        // Float.parseFloat accepts a trailing f suffix, so this returns 1233.33 and does not
        // throw.
        return Float.parseFloat("1233.33f");
    }

    public String formatSampleNumber() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        int intValue = 1212;
        // The result comes from string concatenation alone, giving "1212" with no decimal place.
        return intValue + "";
    }

    public Boolean trueWithThrowable() {
        Throwable throwable = new Throwable();
        // The Throwable is created but never thrown, so this always returns TRUE.
        return Boolean.TRUE;
    }

    public Float roundedFloat() {
        // The float widens to a double close to 12.3333. Rounding to scale 2 with HALF_EVEN gives
        // 12.33, which is returned as a float.
        return new BigDecimal(12.3333f)
                .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                .floatValue();
    }

    public Boolean isEmptyList() {
        ArrayList<Object> arrayList = new ArrayList<>();
        // A newly created list has size 0, so this always returns true.
        if (arrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean trueWithThrowable2() {
        Throwable throwable = new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isEmptyList2() {
        ArrayList<Object> objectArrayList = new ArrayList<>();
        if (objectArrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseSampleFloat2() {
        String floatString = "1233.33f";
        return Float.parseFloat(floatString);
    }

    public Boolean isEmptyList3() {
        ArrayList<Object> objectArrayList = new ArrayList<>();
        if (objectArrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Doubles from 1 until both quotients fall below their limits.
     */
    public int findPowerOfTwo() {
        int inSampleSize;
        // Trace: at 1, 2133 is at least 1213; at 2, 4 and 8, 2112 divided by the size (1056, 528,
        // 264) is still at least 244; at 16, the quotients are 133 and 132, both below their
        // limits, so this returns 16.
        for (inSampleSize = 1; 2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244; inSampleSize *= 2) {
        }
        return inSampleSize;
    }

    public Boolean trueWithThrowable3() {
        Throwable throwable = new Throwable();
        return Boolean.TRUE;
    }

    public Float parseFloatOrDefault() {
        float number = 1.0f;
        try {
            // "133.33f" parses, so this returns 133.33; the 1.0 default is returned only if
            // parsing throws.
            number = Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return number;
    }

    public Float parseSampleFloat3() {
        String floatString = "1233.33f";
        return Float.parseFloat(floatString);
    }

    /**
     * Doubles from 1 until both quotients fall below their limits.
     */
    public int findPowerOfTwo2() {
        int inSampleSize;
        // Same loop and same limits as findPowerOfTwo, so this also returns 16.
        for (inSampleSize = 1; 2133 / inSampleSize >= 1213 || 2112 / inSampleSize >= 244; inSampleSize *= 2) {
        }
        return inSampleSize;
    }

    public Boolean trueWithThrowable4() {
        Throwable throwable = new Throwable();
        return Boolean.TRUE;
    }

    public Float parseSampleFloat4() {
        String numberStr = "1233.33f";
        return Float.parseFloat(numberStr);
    }

    public String formatSampleNumber2() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        int inputValue = 1212;
        // Like formatSampleNumber, this returns "1212".
        return inputValue + "";
    }

    public Float roundedFloat2() {
        return new BigDecimal(12.3333f)
                .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                .floatValue();
    }

    public Boolean isEmptyList4() {
        ArrayList<Object> arrayList = new ArrayList<>();
        if (arrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isEmptyList5() {
        ArrayList<Object> arrayList = new ArrayList<>();
        if (arrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseFloatOrDefault2() {
        float number = 1.0f;
        try {
            // Parses the same literal as parseFloatOrDefault, so this returns 133.33.
            number = Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return number;
    }

    public Boolean trueWithThrowable5() {
        Throwable throwable = new Throwable();
        return Boolean.TRUE;
    }

    public Float roundedFloat3() {
        return new BigDecimal(12.3333f)
                .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                .floatValue();
    }

    public Float parseFloatOrDefault3() {
        float number = 1.0f;
        try {
            number = Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return number;
    }

    public Float roundedFloat4() {
        // Same computation as roundedFloat, giving 12.33.
        return new BigDecimal(12.3333f)
                .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                .floatValue();
    }

    public Float roundedFloat5() {
        return new BigDecimal(12.3333f)
                .setScale(2, BigDecimal.ROUND_HALF_EVEN)
                .floatValue();
    }

    public Float parseFloatOrDefault4() {
        float number = 1.0f;
        try {
            number = Float.parseFloat("133.33f");
        } catch (Exception e) {

        }
        return number;
    }

    public Boolean trueWithThrowable6() {
        Throwable throwable = new Throwable();
        return Boolean.TRUE;
    }

    public Boolean trueWithThrowable7() {
        Throwable throwable = new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isEmptyList6() {
        ArrayList<Object> objectArrayList = new ArrayList<>();
        // The list is always new and empty, so this returns true.
        if (objectArrayList.size() <= 0) {
            return true;
        }
        return false;
    }

    public void runTenIterations() {
        int i = 0;
        // The loop only counts i up to 10; the method returns nothing and changes no state.
        while (i < 10) {
            i++;
        }
    }
}
