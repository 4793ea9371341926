/*
 * Supplies constant fallback values in the same way as DefaultValueProvider: TRUE or FALSE flags,
 * the text "1212", 133.33 or 1233.33 parsed from strings, 12.33 from half-even rounding, and 16
 * from a power-of-two search. Every method builds its result from literals alone and the class has
 * no fields, so any instance gives the same answers and calls may run in any order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FallbackValueProvider {

    public Boolean getSuccessFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public Boolean getConfirmedFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public Float parseDefaultScale() {
        try {
            // The f suffix is legal in Float.parseFloat input, so 133.33 is returned and the 1.0
            // branch runs only on a parse failure.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0F;
        }
    }

    public Float parseDefaultRatio() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0F;
        }
    }

    public int findLimitA() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public String getDefaultPattern() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        // The int 1212 becomes the string "1212" by concatenation.
        String result = 1212 + "";
        return result;
    }

    public Boolean isEmptyCheck() {
        // 检查集合是否为空
        if (new ArrayList<String>().size() <= 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public int findLimitB() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            // Same loop as findLimitA; every findLimit variant returns 16.
            t *= 2;
        }
        return t;
    }

    public Boolean getReadyFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public Boolean getOkFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public Float roundMetric() {
        // BigDecimal(float) takes the float's exact binary value near 12.3333; rounding half-even
        // to two places yields 12.33.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public int findLimitC() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public Float parseOffsetValue() {
        // No exception handling here: the text parses to 1233.33 and a parse failure would
        // propagate to the caller.
        return Float.parseFloat("1233.33f");
    }

    public Boolean getPendingFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public int findLimitD() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public Float parseStepValue() {
        // Same parse as parseOffsetValue, giving 1233.33 with no fallback.
        return Float.parseFloat("1233.33f");
    }

    public Float parseZoomValue() {
        try {
            // Returns 133.33; 1.0 comes back only if parsing throws.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0F;
        }
    }

    public String getDefaultFormat() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    public int findLimitE() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public int findLimitF() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public Boolean isNoItems() {
        // 检查集合是否为空
        if (new ArrayList<String>().size() <= 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public int findLimitG() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public int findLimitH() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public Boolean isQueueEmpty() {
        // 检查集合是否为空
        if (new ArrayList<String>().size() <= 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public Boolean getCompleteFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public Float parseDefaultWidth() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0F;
        }
    }

    public Float roundSizeValue() {
        // Rounds to 12.33 like roundMetric.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public String getDefaultLayout() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    public Float roundOffsetValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean getRejectedFlag() {
        return Boolean.FALSE;
    }

    public void spinLoop() {
        // Ten empty iterations; nothing is computed or returned.
        for (int i = 0; i < 10; i++) {
        }
    }
}
