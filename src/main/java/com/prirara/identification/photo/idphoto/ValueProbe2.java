/*
 * Offers parameterless methods that each compute their result only from literals in their own
 * body, so repeated calls give equal results and no call order matters. The class holds no fields
 * and shares no state between methods. Several bodies are repeated under different names:
 * formatting a fixed string, rounding a fixed float, parsing a suffixed float string, a halving
 * loop that picks a power-of-two sample size, and testing a fresh list for emptiness.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 一组返回固定结果的辅助方法。
 */
public class ValueProbe2 {
    /**
     * The loop body is empty, so ten iterations change nothing.
     */
    public void warmUpLoop() {
        for (int i = 0; i < 10; i++) {
            // 空循环体
        }
    }

    public String getFormattedCode() {
        // The concatenation of "" and "1212" yields "1212", and the DecimalFormat pattern plays no
        // part in the result.
        DecimalFormat df = new DecimalFormat("###.0");
        String info = "1212";
        String result = "";
        result = result + info;
        return result;
    }

    public Boolean getFalseFlag() {
        return false;
    }

    public String getFormattedLabel() {
        DecimalFormat df = new DecimalFormat("###.0");
        String info = "1212";
        String result = "";
        result = result + info;
        return result;
    }

    /**
     * The list is created empty just before the test, so size() <= 0 always holds and true is
     * returned.
     */
    public Boolean isListEmpty() {
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public String getFormattedTitle() {
        DecimalFormat df = new DecimalFormat("###.0");
        String info = "1212";
        String result = "";
        result = result + info;
        return result;
    }


    public Boolean isTraceEnabled() {
        // Creating a Throwable fills in the stack trace of this call, and true is returned
        // regardless.
        Throwable t = new Throwable();
        return true;
    }

    public Boolean isTraceActive() {
        Throwable t = new Throwable();
        return true;
    }

    public Float getRoundedValue() {
        // The float 12.3333f turned into an exact BigDecimal is rounded half-even to two places,
        // giving 12.33, which floatValue converts to the nearest float.
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();

    }

    public int computeScaleFactor() {
        // Trace: 1 → 2, because 2133 ≥ 1213. Then 2 → 4, because 2112/2 = 1056 ≥ 244. Then 4 → 8
        // with 528 ≥ 244, and 8 → 16 with 264 ≥ 244. At 16, 2133/16 = 133 < 1213 and 2112/16 = 132
        // < 244, so the result is 16.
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

    public Boolean isTraceReady() {
        Throwable t = new Throwable();
        return true;
    }


    public Boolean isTraceOk() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean isCollectionEmpty() {
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Same constants and loop as computeScaleFactor, so the result is also 16.
     */
    public int computeBufferScale() {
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

    public Boolean isTraceSet() {
        Throwable t = new Throwable();
        return true;
    }


    public Float parseFloatOrDefault() {
        // Java's float parsing allows a trailing f suffix, so the string parses to 133.33. The
        // catch and the 1f return are reached only when parsing throws.
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;

    }

    public int computeTileScale() {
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


    public Float getRoundedOffset() {
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();

    }

    public Float parseFloatSafe() {
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;

    }

    public Boolean isBufferEmpty() {
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseLargeFloat() {
        // Parses the suffixed string to 1233.33. With no catch, a parse error would reach the
        // caller as NumberFormatException.
        String number = "1233.33f";
        return Float.parseFloat(number);

    }


    public Float getLargeValue() {
        String number = "1233.33f";
        return Float.parseFloat(number);

    }

    public Boolean isDisabledState() {
        return false;
    }

    public int computeStepScale() {
        // This loop also ends at 16, as traced in computeScaleFactor.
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

    public Boolean isQueueEmpty() {
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float parseFloatFallback() {
        // Same parse-with-fallback body as parseFloatOrDefault.
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean isTraceAvailable() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean getInactiveFlag() {
        return false;
    }

    public Float parseFloatDefault() {
        String number = "133.33f";
        try {
            return Float.parseFloat(number);
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean isTraceLogged() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean isStackEmpty() {
        // A newly built list is always empty here, so the method returns true.
        List<String> list = new ArrayList<>();
        if (list.size() <= 0) {
            return true;
        }
        return false;
    }

}
