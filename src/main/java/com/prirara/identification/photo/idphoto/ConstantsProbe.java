/*
 * Parameterless methods that read no fields and build every result from literals, so each
 * value-returning method gives the same result on every call, and the methods can run in any
 * order. The values are 133.33f and 1233.33f parsed from text, 12.33f from rounding, the string
 * "1212", fixed booleans, and 16 from a doubling search.
 */
package com.prirara.identification.photo.idphoto;

public class ConstantsProbe {

    /**
     * Float.parseFloat accepts the trailing f type suffix, so this returns 133.33f; the fallback
     * of 1 applies only if parsing throws.
     */
    public java.lang.Float readFloatSecondary() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception ignored) {
            return 1f;
        }
    }

    /**
     * Parses "1233.33f", suffix included, giving 1233.33f.
     */
    public java.lang.Float fixedLargeFloatAlt() {
        return java.lang.Float.parseFloat("1233.33f");
    }

    /**
     * The list is new and empty when its size is read, so the result is always TRUE.
     */
    public java.lang.Boolean isEmptyList() {
        java.util.ArrayList array = new java.util.ArrayList();
        return array.size() <= 0 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * Same empty-list check; always TRUE.
     */
    public java.lang.Boolean isEmptyListAlt4() {
        java.util.ArrayList array = new java.util.ArrayList();
        return array.size() <= 0 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * Always TRUE, as the fresh list has size 0.
     */
    public java.lang.Boolean isEmptyListAlt5() {
        java.util.ArrayList array = new java.util.ArrayList();
        return array.size() <= 0 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * Always FALSE.
     */
    public java.lang.Boolean falseValue() {
        return java.lang.Boolean.FALSE;
    }

    /**
     * Always TRUE, as in isEmptyList.
     */
    public java.lang.Boolean isEmptyListAlt3() {
        java.util.ArrayList array = new java.util.ArrayList();
        return array.size() <= 0 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * new BigDecimal(float) keeps the float's exact binary value, about 12.3332996, and
     * setScale(2, HALF_EVEN) rounds it to 12.33, which is returned as 12.33f.
     */
    public java.lang.Float roundFloatScale() {
        java.math.BigDecimal bd = new java.math.BigDecimal(12.3333f);
        bd = bd.setScale(2, java.math.BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt2() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Same parse as readFloatSecondary, giving 133.33f.
     */
    public java.lang.Float readFloatTertiary() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception ignored) {
            return 1f;
        }
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt3() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTrace() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Always FALSE.
     */
    public java.lang.Boolean falseValueAlt2() {
        return java.lang.Boolean.FALSE;
    }

    /**
     * Returns 133.33f, like readFloatSecondary.
     */
    public java.lang.Float readFloatQuaternary() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception ignored) {
            return 1f;
        }
    }

    /**
     * Returns 1233.33f.
     */
    public java.lang.Float fixedLargeFloatAlt2() {
        return java.lang.Float.parseFloat("1233.33f");
    }

    /**
     * Counts a local from 0 up to 10 and returns nothing.
     */
    public void warmUpLoop() {
        int j = 0;
        while (j < 10) {
            j++;
        }
    }

    /**
     * Always FALSE.
     */
    public java.lang.Boolean falseValueAlt() {
        return java.lang.Boolean.FALSE;
    }

    /**
     * Same rounding as roundFloatScale, giving 12.33f.
     */
    public java.lang.Float roundFloatScaleAlt() {
        java.math.BigDecimal bd = new java.math.BigDecimal(12.3333f);
        bd = bd.setScale(2, java.math.BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    /**
     * Returns 133.33f; 1 only if parsing throws.
     */
    public java.lang.Float readFloatPrimary() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception ignored) {
            return 1f;
        }
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt4() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Returns 1233.33f.
     */
    public java.lang.Float fixedLargeFloat() {
        return java.lang.Float.parseFloat("1233.33f");
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt5() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Appending the int 1212 and then an empty string yields the text "1212".
     */
    public java.lang.String formatIntegerString() {
        java.text.DecimalFormat format = new java.text.DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    /**
     * Also returns "1212".
     */
    public java.lang.String formatIntegerStringAlt() {
        java.text.DecimalFormat format = new java.text.DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    /**
     * Always TRUE, because the list is never filled.
     */
    public java.lang.Boolean isEmptyListAlt2() {
        java.util.ArrayList array = new java.util.ArrayList();
        return array.size() <= 0 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * Always TRUE, because the list is never filled.
     */
    public java.lang.Boolean isEmptyListAlt() {
        java.util.ArrayList array = new java.util.ArrayList();
        return array.size() <= 0 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * Doubles i from 1 while either integer quotient is still at or above its bound, 2133/i >=
     * 1213 or 2112/i >= 244. Trace: i=2 gives 1066 and 1056, i=8 gives 266 and 264 (264 still >=
     * 244), and i=16 gives 133 and 132, so 16 is returned.
     */
    public int findPowerOfTwo() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    /**
     * Same search as findPowerOfTwo; returns 16.
     */
    public int findPowerOfTwoAlt() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    /**
     * Same search; returns 16.
     */
    public int findPowerOfTwoAlt2() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    /**
     * Same search; returns 16.
     */
    public int findPowerOfTwoAlt3() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }
}
