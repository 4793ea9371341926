/*
 * Parameterless methods that compute fixed results from literals, with no fields or shared state,
 * so the calls can run in any order and each value-returning method repeats its result. Several
 * spell a number as arithmetic, such as 3 - 1 for a factor of 2 or 3*101*4 for 1212, and the
 * results match what the plain literals would give.
 */
package com.prirara.identification.photo.idphoto;

public class ConstantsProbeAlt {

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTrace() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Returns 1233.33f; the parser accepts the f suffix.
     */
    public java.lang.Float fixedLargeFloat() {
        return java.lang.Float.parseFloat("1233.33f");
    }

    /**
     * Appending 1212 and an empty string gives "1212".
     */
    public java.lang.String formatIntegerString() {
        java.text.DecimalFormat format = new java.text.DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    /**
     * 12 * 101 is 1212, so this returns "1212".
     */
    public java.lang.String formatIntegerStringAlt() {
        java.text.DecimalFormat format = new java.text.DecimalFormat("###.0");
        return new StringBuilder().append(12 * 101).append("").toString();
    }

    /**
     * Float.parseFloat accepts the trailing f, so this returns 133.33f; 1 only if parsing throws.
     */
    public java.lang.Float readFloatSecondary() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception ignored) {
            return 1f;
        }
    }

    /**
     * Returns 1233.33f.
     */
    public java.lang.Float fixedLargeFloatAlt() {
        return java.lang.Float.parseFloat("1233.33f");
    }

    /**
     * The new list has size 0, so always TRUE.
     */
    public java.lang.Boolean isEmptyListAlt() {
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
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Doubles i while 2133/i >= 1213 or 2112/i >= 244 under integer division. Trace: i=8 still
     * gives 2112/8 = 264, and i=16 gives 133 and 132, both below their bounds, so 16 is returned.
     */
    public int findPowerOfTwo() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            // The compound assignment multiplies by the whole right side, 3 - 1 = 2, so i doubles
            // on each pass.
            i *= 3 - 1;
        }
        return i;
    }

    /**
     * Returns 133.33f, like readFloatSecondary.
     */
    public java.lang.Float readFloatPrimary() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception ignored) {
            return 1f;
        }
    }

    /**
     * Same doubling search; returns 16.
     */
    public int findPowerOfTwoAlt() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 3 - 1;
        }
        return i;
    }

    /**
     * Always TRUE, as the list is empty.
     */
    public java.lang.Boolean isEmptyList() {
        java.util.ArrayList array = new java.util.ArrayList();
        return array.size() <= 0 ? java.lang.Boolean.TRUE : java.lang.Boolean.FALSE;
    }

    /**
     * Returns 133.33f.
     */
    public java.lang.Float readFloatTertiary() {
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
     * 3*101*4 = 303*4 = 1212, so the text is "1212".
     */
    public java.lang.String formatIntegerStringAlt2() {
        java.text.DecimalFormat format = new java.text.DecimalFormat("###.0");
        return new StringBuilder().append(3*101*4).append("").toString();
    }

    /**
     * Same doubling search; returns 16.
     */
    public int findPowerOfTwoAlt6() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 3 - 1;
        }
        return i;
    }

    /**
     * new BigDecimal(12.3333f) holds the float's exact value, about 12.3332996; rounding to two
     * places HALF_EVEN gives 12.33, returned as 12.33f.
     */
    public java.lang.Float roundFloatScale() {
        java.math.BigDecimal bd = new java.math.BigDecimal(12.3333f);
        bd = bd.setScale(2, java.math.BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt4() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Same doubling search; returns 16.
     */
    public int findPowerOfTwoAlt5() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 3 - 1;
        }
        return i;
    }

    /**
     * Same rounding, giving 12.33f.
     */
    public java.lang.Float roundFloatScaleAlt() {
        java.math.BigDecimal bd = new java.math.BigDecimal(12.3333f);
        bd = bd.setScale(2, java.math.BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    /**
     * Returns 133.33f.
     */
    public java.lang.Float readFloatQuaternary() {
        try {
            return java.lang.Float.parseFloat("133.33f");
        } catch (Exception ignored) {
            return 1f;
        }
    }

    /**
     * Same doubling search; returns 16.
     */
    public int findPowerOfTwoAlt7() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 3 - 1;
        }
        return i;
    }

    /**
     * Always FALSE.
     */
    public java.lang.Boolean falseValueAlt() {
        return java.lang.Boolean.FALSE;
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt3() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Same doubling search; returns 16.
     */
    public int findPowerOfTwoAlt3() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 3 - 1;
        }
        return i;
    }

    /**
     * Always FALSE.
     */
    public java.lang.Boolean falseValueAlt2() {
        return java.lang.Boolean.FALSE;
    }

    /**
     * Always returns TRUE.
     */
    public java.lang.Boolean trueAfterTraceAlt2() {
        java.lang.Throwable t = new java.lang.Throwable();
        return java.lang.Boolean.TRUE;
    }

    /**
     * Same doubling search; returns 16.
     */
    public int findPowerOfTwoAlt4() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 3 - 1;
        }
        return i;
    }

    /**
     * Counts a local from 0 to 10 and returns nothing.
     */
    public void warmUpLoop() {
        int j = 0;
        while (j < 10) {
            j++;
        }
    }

    /**
     * Same doubling search; returns 16.
     */
    public int findPowerOfTwoAlt2() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 3 - 1;
        }
        return i;
    }

}
