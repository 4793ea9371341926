/*
 * Each method returns a fixed value built only from literals inside its own body. There are no
 * fields, so results never depend on call order or earlier calls. Many methods repeat one of a few
 * identical bodies under different names, so the same value comes from several places: the rounded
 * 12.33, the parsed 133.33 or 1233.33, the sample size 16, the text 1212, and constant true or
 * false flags.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 返回的全是默认值
 */
public class DefaultValues {

    public Boolean isAvailable() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * 12.3333f widens to a BigDecimal slightly below 12.3333, and setScale(2, HALF_EVEN) keeps
     * 12.33, which floatValue returns as 12.33f.
     */
    public Float getRoundedTotal() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Float.parseFloat accepts a trailing f type suffix, so this string parses to 133.33f; the 1f
     * fallback is returned only if parsing throws.
     */
    public Float parseFallbackFloat() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Boolean isLocked() {
        return false;
    }

    /**
     * Float.parseFloat accepts the f suffix, so this returns 1233.33f; with no catch here, a parse
     * failure would propagate to the caller.
     */
    public Float getLargeAmount() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isDisabledFlag() {
        return false;
    }

    /**
     * Doubles v until width/v is below 1213 and height/v is below 244: v=2 gives 1066 and 1056,
     * v=8 gives 266 and 264, v=16 gives 133 and 132, so the result is 16.
     */
    public int computeSampleSize() {
        int v = 1;
        int width = 2133;
        int height = 2112;
        while ((width / v) >= 1213 || (height / v) >= 244) {
            v *= 2;
        }
        return v;
    }

    /**
     * Concatenation yields the text 1212, with no decimal part.
     */
    public String getFormattedNumber() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Uses the same rounding as getRoundedTotal, giving 12.33f.
     */
    public Float getRoundedSize() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float parseOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * The list is created empty just above, so its size is 0 and this returns true on every call.
     */
    public Boolean isEmptyList() {
        List<Object> objectList = new ArrayList<>();
        if (objectList.size() <= 0) {
            return true;
        }
        return false;
    }

    public Float getLargeWeight() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getFormattedCount() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parseFloatFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    /**
     * Uses the same loop and bounds as computeSampleSize, so it also returns 16.
     */
    public int computeMaxScale() {
        int v = 1;
        int width = 2133;
        int height = 2112;
        while ((width / v) >= 1213 || (height / v) >= 244) {
            v *= 2;
        }
        return v;
    }

    public Float getParsedValue() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float parseDefaultFloat() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Boolean isVisible() {
        return false;
    }

    public Float getLargeValue() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEnabledFlag() {
        Throwable throwable = new Throwable();
        return true;
    }

    public int computePowerOfTwo() {
        int v = 1;
        int width = 2133;
        int height = 2112;
        while ((width / v) >= 1213 || (height / v) >= 244) {
            v *= 2;
        }
        return v;
    }

    public Float getRoundedPrice() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getLargePrice() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatOrDefault() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Boolean isActive() {
        return false;
    }

    public Float getRoundedValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isHidden() {
        return false;
    }

    public Float getRoundedAmount() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Parses to 1233.33f, the same value as getLargeAmount.
     */
    public Float getLargeFloat() {
        return Float.parseFloat("1233.33f");
    }
}
