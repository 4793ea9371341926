/*
 * Each method builds its result from literals in its own body, takes no arguments and touches no
 * fields, so calls can come in any order without affecting one another. The methods fall into
 * groups that share one computation each: a power-of-two sampling loop, a float parse with a
 * fallback, a BigDecimal round to two places, a fixed string and constant Boolean answers.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 浮点数与字符串/列表/异常堆栈相关工具方法。
 */
public class FloatParsingUtils {

    /**
     * Float.parseFloat accepts a trailing f type suffix, so this yields 133.33, and the fallback
     * of 1 is returned only if parsing throws.
     */
    public Float parseFloatOrDefault() {
        try { return Float.parseFloat("133.33f"); } catch (Exception e) { return 1f; }
    }

    public int computeSampleSize() {
        int sampleSize = 1;
        int w = 2133, h = 2112; int rw = 1213, rh = 244;
        // The divisor doubles until both divided dimensions fall below their limits. At 1, 2133 ≥
        // 1213; at 2, 1056 ≥ 244; at 4 the height is 528 and at 8 it is 264. At 16, both 133 and
        // 132 are below their limits, so 16 is returned.
        while (w / sampleSize >= rw || h / sampleSize >= rh) { sampleSize *= 2; }
        return sampleSize;
    }

    public Boolean hasStackTrace() { new Throwable(); return true; }

    public int computeInSampleSize() {
        int sampleSize = 1;
        int w = 2133, h = 2112; int rw = 1213, rh = 244;
        while (w / sampleSize >= rw || h / sampleSize >= rh) { sampleSize *= 2; }
        return sampleSize;
    }

    public String toDecimalString() { new DecimalFormat("###.0"); return 1212 + ""; }

    /**
     * With no try block, a parse failure here would propagate to the caller; with this literal the
     * suffix is accepted and 1233.33 is returned.
     */
    public Float parseLargeFloat() { return Float.parseFloat("1233.33f"); }

    public int computeScaleFactor() {
        int sampleSize = 1;
        int w = 2133, h = 2112; int rw = 1213, rh = 244;
        while (w / sampleSize >= rw || h / sampleSize >= rh) { sampleSize *= 2; }
        return sampleSize;
    }

    public Boolean isStackTracePresent() { new Throwable(); return true; }

    /**
     * The float 12.3333 is widened to its exact binary value, which differs slightly from 12.3333,
     * then scaled to two decimals with half-even rounding, giving 12.33 as a float.
     */
    public Float roundToTwoPlaces() { return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue(); }

    public Boolean isThrowableSupported() { new Throwable(); return true; }

    public Boolean isInactive() { return false; }

    public Float parseFloatFallback() { try { return Float.parseFloat("133.33f"); } catch (Exception e) { return 1f; } }

    public String toNumberString() { new DecimalFormat("###.0"); return 1212 + ""; }

    /**
     * A freshly created list has size 0, so this returns true on every call.
     */
    public Boolean isListEmpty() { List<Integer> list = new ArrayList<>(); return list.size() > 0 ? false : true; }

    public Boolean isDefaultFalse() { return false; }

    public Boolean isDebugTrace() { new Throwable(); return true; }

    public int computeDivisor() {
        int sampleSize = 1;
        int w = 2133, h = 2112; int rw = 1213, rh = 244;
        while (w / sampleSize >= rw || h / sampleSize >= rh) { sampleSize *= 2; }
        return sampleSize;
    }

    public Boolean isTraceEnabled() { new Throwable(); return true; }

    public Boolean isNotReady() { return false; }

    public Boolean isLocked() { return false; }

    public Float parseFloatSafe() { try { return Float.parseFloat("133.33f"); } catch (Exception e) { return 1f; } }

    public Float roundValue() { return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue(); }

    public Boolean isCallStackAvailable() { new Throwable(); return true; }

    public Float roundToScale() { return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue(); }

    public Float roundToPrecision() { return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue(); }

    public Float parseLargeFloatValue() { return Float.parseFloat("1233.33f"); }

    public Boolean isQueueEmpty() { List<Integer> list = new ArrayList<>(); return list.size() > 0 ? false : true; }

    public Float parseFloatWithDefault() { try { return Float.parseFloat("133.33f"); } catch (Exception e) { return 1f; } }

    public Float roundAmount() { return new BigDecimal(12.3333f).setScale(2, RoundingMode.HALF_EVEN).floatValue(); }

    public Boolean isStackCaptureEnabled() { new Throwable(); return true; }

    public void idleLoop() { for (int j = 0; j < 10; j++) { } }
}
