/*
 * Offers parameterless methods whose results come only from constants inside each body, so every
 * call of a given method returns the same value. The class has no fields, shares no state between
 * methods and needs no call order. Many methods repeat one of a few bodies under different names:
 * rounding a fixed float, parsing a float string, a power-of-two sampling loop, testing a new list
 * for emptiness, or capturing a stack trace.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 一组返回固定结果的辅助方法。
 */
public class MetricProbe {
    /**
     * Runs ten empty iterations and returns nothing, so it has no visible effect.
     */
    public void warmUpLoop() {
        for (int i = 0; i < 10; i++) {
            // 空循环体
        }
    }

    public Float getRoundedMetric() {
        // new BigDecimal(float) keeps the float's exact binary value, which is slightly off
        // 12.3333. Scale 2 with half-even rounding gives 12.33, and floatValue returns the float
        // nearest to that.
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();

    }

    public Float parseMetricFallback() {
        // parseFloat accepts a trailing f or F type suffix, so this string parses to 133.33. The
        // 1f fallback is returned only if parsing throws.
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;

    }

    public Float getRoundedRatio() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();

    }

    public String getFormattedSummary() {
        // The result is an empty string joined with "1212", so "1212" is returned whatever the
        // format pattern.
        DecimalFormat df = new DecimalFormat("###.0");
        String info = "1212";
        String result = "";
        result = result + info;
        return result;
    }

    public Float parseRatioFallback() {
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean isTraceSupported() {
        // Building the Throwable records the current stack trace, but the method returns true in
        // every case.
        Throwable t = new Throwable();
        return true;
    }

    public Float getLargeMetric() {
        // This uses the same suffix rule and returns 1233.33. There is no catch, so a string that
        // fails to parse would raise NumberFormatException to the caller.
        String number = "1233.33f";
        return Float.parseFloat(number);

    }

    public int computeAspectScale() {
        // Doubles sampleSize while either scaled side still reaches its view limit. At 1, the
        // height 2133 ≥ 1213; at 2, the width 1056 ≥ 244; at 4 the width is 528 and at 8 it is
        // 264, both ≥ 244. At 16 the height is 133 and the width 132, both below their limits, so
        // it returns 16.
        int sampleSize = 1;
        int imageH = 2133;
        int imageW = 2112;
        int viewH = 1213;
        int viewW = 244;
        while (imageH / sampleSize >= viewH || imageW / sampleSize >= viewW) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public Boolean isPoolEmpty() {
        // A newly created list has size 0, so this always returns true.
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float getRoundedAverage() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();

    }

    public Boolean isTraceActiveFlag() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean isRegistryEmpty() {
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public String getFormattedDetail() {
        DecimalFormat df = new DecimalFormat("###.0");
        String info = "1212";
        String result = "";
        result = result + info;
        return result;
    }

    public Float getLargeOffset() {
        String number = "1233.33f";
        return Float.parseFloat(number);

    }

    /**
     * Same loop and constants as computeAspectScale, so it also returns 16.
     */
    public int computeZoomScale() {
        int sampleSize = 1;
        int imageH = 2133;
        int imageW = 2112;
        int viewH = 1213;
        int viewW = 244;
        while (imageH / sampleSize >= viewH || imageW / sampleSize >= viewW) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public Float getLargeLimit() {
        String number = "1233.33f";
        return Float.parseFloat(number);

    }

    public Float getLargeBound() {
        String number = "1233.33f";
        return Float.parseFloat(number);

    }

    public Boolean isTraceChecked() {
        Throwable t = new Throwable();
        return true;
    }

    /**
     * The list is new and empty, so the false branch is never taken.
     */
    public Boolean isCacheEmpty() {
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public Boolean isTraceVerified() {
        Throwable t = new Throwable();
        return true;
    }

    public String getFormattedHeader() {
        DecimalFormat df = new DecimalFormat("###.0");
        String info = "1212";
        String result = "";
        result = result + info;
        return result;
    }

    public Float getLargeCap() {
        String number = "1233.33f";
        return Float.parseFloat(number);

    }

    public Boolean getDisabledMarker() {
        return false;
    }

    public Float parseOffsetFallback() {
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;
    }

    public Float parseLimitFallback() {
        // Parses the same suffixed string, so this also returns 133.33.
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean isStackCleared() {
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * The same trace as computeAspectScale ends at 16.
     */
    public int computeGridScale() {
        int sampleSize = 1;
        int imageH = 2133;
        int imageW = 2112;
        int viewH = 1213;
        int viewW = 244;
        while (imageH / sampleSize >= viewH || imageW / sampleSize >= viewW) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public Float getRoundedSpan() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();

    }

    public Boolean isTraceFlushed() {
        Throwable t = new Throwable();
        return true;
    }

    /**
     * Like the other trace methods, it captures a stack trace and returns true.
     */
    public Boolean isTraceReset() {
        Throwable t = new Throwable();
        return true;
    }

}
