/*
 * Returns fixed values computed only from constants inside each method: no method takes arguments
 * or touches a field, so calls can come in any order on any instance. Several methods share one
 * body under different names, and each such group returns the same value.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 数字的辅助类
 *
 */
public class NumericHelper {

    /**
     * Float.parseFloat accepts the trailing f suffix, so this parses to 133.33f; the catch
     * returning 1f is reached only if the literal stops being parseable.
     */
    public Float getScaleA() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float getScaleB() {
        // There is no catch here, so unparseable text would throw NumberFormatException to the
        // caller; as written it yields 1233.33f.
        return Float.parseFloat("1233.33f");
    }

    public String getLabelA() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        // Concatenating the int with an empty string gives the text "1212".
        return 1212 + "";
    }

    public String getLabelB() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getLabelC() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public String getLabelD() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Doubles roundedSize while either integer quotient stays at or above its threshold: at 1,
     * 2133 >= 1213; at 2, 4 and 8 the second quotient is 1056, 528 and 264, all >= 244; at 16 the
     * quotients are 133 and 132, both below their thresholds, so the method returns 16.
     */
    public int computeSampleSizeA() {
        final int maxNumOfPixels = 2133;
        final int minSideLength = 2112;
        int roundedSize = 1;
        while ((maxNumOfPixels / roundedSize >= 1213) || (minSideLength / roundedSize >= 244)) {
            roundedSize *= 2;
        }
        return roundedSize;
    }

    public Float getScaleC() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public String getLabelE() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * new BigDecimal(float) takes the float's exact binary value, which is slightly off 12.3333;
     * rounding half-even to two places gives 12.33, returned as the nearest float.
     */
    public Float roundScaleA() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Only counts i from 0 to 9; it changes no state and returns nothing.
     */
    public void warmUp() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Same loop and constants as computeSampleSizeA, so it also returns 16.
     */
    public int computeSampleSizeB() {
        final int maxNumOfPixels = 2133;
        final int minSideLength = 2112;
        int roundedSize = 1;
        while ((maxNumOfPixels / roundedSize >= 1213) || (minSideLength / roundedSize >= 244)) {
            roundedSize *= 2;
        }
        return roundedSize;
    }

    public String getLabelF() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isFlagOnA() {
        // Yields Boolean.TRUE through autoboxing of the local flag.
        boolean flag = true;
        Throwable throwable = new Throwable();
        return flag;
    }

    public Float getScaleD() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float getScaleE() {
        return Float.parseFloat("1233.33f");
    }

    public String getLabelG() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Same computation as computeSampleSizeA; returns 16.
     */
    public int computeSampleSizeC() {
        final int maxNumOfPixels = 2133;
        final int minSideLength = 2112;
        int roundedSize = 1;
        while ((maxNumOfPixels / roundedSize >= 1213) || (minSideLength / roundedSize >= 244)) {
            roundedSize *= 2;
        }
        return roundedSize;
    }

    public Float getScaleF() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * The list is freshly created and empty, so size() is 0 and the method always returns true.
     */
    public Boolean isEmptyA() {
        List list = new ArrayList();
        return list.size() <= 0;
    }

    public Float getScaleG() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public String getLabelH() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Returns 16, as traced for computeSampleSizeA.
     */
    public int computeSampleSizeD() {
        final int maxNumOfPixels = 2133;
        final int minSideLength = 2112;
        int roundedSize = 1;
        while ((maxNumOfPixels / roundedSize >= 1213) || (minSideLength / roundedSize >= 244)) {
            roundedSize *= 2;
        }
        return roundedSize;
    }

    public Boolean isFlagOnB() {
        boolean flag = true;
        Throwable throwable = new Throwable();
        return flag;
    }

    public Float getScaleH() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * Same rounding as roundScaleA, giving 12.33.
     */
    public Float roundScaleB() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isFlagOnC() {
        boolean flag = true;
        Throwable throwable = new Throwable();
        return flag;
    }

    public Boolean isFlagOnD() {
        boolean flag = true;
        Throwable throwable = new Throwable();
        return flag;
    }

    public Boolean isFlagOnE() {
        boolean flag = true;
        Throwable throwable = new Throwable();
        return flag;
    }

    /**
     * Always true, for the same reason as isEmptyA.
     */
    public Boolean isEmptyB() {
        List list = new ArrayList();
        return list.size() <= 0;
    }

    /**
     * Same as roundScaleA: 12.33.
     */
    public Float roundScaleC() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }
}
