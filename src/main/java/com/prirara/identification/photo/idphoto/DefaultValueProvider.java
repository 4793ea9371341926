/*
 * Returns fixed default values built only from literals: Boolean flags, the text "1212", floats
 * parsed from strings or rounded to two places, and a power of two found by repeated doubling. No
 * method reads arguments or instance state, so every call gives the same result and calls may run
 * in any order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 提供默认值
 */
public class DefaultValueProvider {

    /**
     * Float.parseFloat accepts a trailing f suffix, so the text parses to 133.33; the 1.0 fallback
     * is returned only if parsing throws.
     */
    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0F;
        }
    }

    public Boolean getTrueFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public String getDefaultString() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        // Concatenation with an empty string turns the int into the text "1212".
        String result = 1212 + "";
        return result;
    }

    public String getDefaultText() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    public int findDivisorLimit() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public Boolean getFalseFlag() {
        return Boolean.FALSE;
    }

    public Boolean getEnabledFlag() {
        Throwable e = new Throwable();
        return Boolean.TRUE;
    }

    public Float roundToTwoDecimals() {
        // The float literal is widened to its exact binary value, close to 12.3333, and half-even
        // rounding at scale 2 gives 12.33 before conversion back to float.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float roundDisplayValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean getDisabledFlag() {
        return Boolean.FALSE;
    }

    public String getDefaultLabel() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    public Boolean getHiddenFlag() {
        return Boolean.FALSE;
    }

    public Float roundScaleValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float roundPrecisionValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float roundRatioValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean getLockedFlag() {
        return Boolean.FALSE;
    }

    public String getDefaultSummary() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    /**
     * Same loop as findDivisorLimit, so it also returns 16.
     */
    public int findBaseLimit() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public String getDefaultCaption() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    public Boolean getActiveFlag() {
        Throwable t = new Throwable();
        return Boolean.TRUE;
    }

    public Float parseDefaultFloat() {
        // Unlike parseFloatOrDefault there is no catch, so a NumberFormatException would reach the
        // caller; the text parses to 1233.33.
        return Float.parseFloat("1233.33f");
    }

    public String getDefaultTitle() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    public Boolean getInactiveFlag() {
        return Boolean.FALSE;
    }

    /**
     * Identical search to findDivisorLimit, returning 16.
     */
    public int findMaxPowerOfTwo() {
        int t = 1;
        // 找到使两个商都低于阈值的最小2的幂
        while (2133 / t >= 1213 || 2112 / t >= 244) {
            t *= 2;
        }
        return t;
    }

    public Boolean isListEmpty() {
        // 检查集合是否为空
        if (new ArrayList<String>().size() <= 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public Float parseConfigFloat() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0F;
        }
    }

    public Boolean getClosedFlag() {
        return Boolean.FALSE;
    }

    public Boolean isCollectionEmpty() {
        // 检查集合是否为空
        if (new ArrayList<String>().size() <= 0) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    public String getDefaultNote() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        String result = 1212 + "";
        return result;
    }

    public Boolean getDeniedFlag() {
        return Boolean.FALSE;
    }

    /**
     * Runs ten iterations with an empty body and produces no result.
     */
    public void spinTenTimesLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
