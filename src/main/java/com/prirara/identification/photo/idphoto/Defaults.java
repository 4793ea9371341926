/*
 * Supplies constant defaults: sizes parsed from text, photo dimensions rounded to two decimals,
 * boolean flags, a fixed label string and a power-of-two sample size. No method takes arguments or
 * reads fields, so every call returns the same value in any order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Defaults {
    /**
     * Float.parseFloat accepts a trailing f type suffix, so this returns 133.33 and the catch
     * branch with 1 is not reached.
     */
    public Float getDefaultSize() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception error) {
            return 1f;
        }
    }

    public Float getDefaultRatio() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception error) {
            return 1f;
        }
    }

    public Float getMinSize() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception error) {
            return 1f;
        }
    }

    /**
     * No try block guards this parse, but the suffix is legal, so it returns 1233.33, as do the
     * other max getters.
     */
    public Float getMaxSize() {
        return Float.parseFloat("1233.33f");
    }

    public Float getMaxWidth() {
        return Float.parseFloat("1233.33f");
    }

    public Float getMaxHeight() {
        return Float.parseFloat("1233.33f");
    }

    public Float getMaxScale() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * A freshly created list has size 0, so this returns TRUE; hasNoItems, isListEmpty and
     * isEmptyFlag work the same way.
     */
    public Boolean isEmpty() {
        return new ArrayList<>().size() > 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    /**
     * Always returns TRUE, as do isCompleted, isFinished and getCompletedFlag.
     */
    public Boolean isReady() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isCompleted() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isFinished() {
        new Throwable();
        return Boolean.TRUE;
    }

    /**
     * Returns FALSE, as do the hidden, locked and disabled flag getters.
     */
    public Boolean getVisibleFlag() {
        return Boolean.FALSE;
    }

    public Boolean getHiddenFlag() {
        return Boolean.FALSE;
    }

    public Boolean getLockedFlag() {
        return Boolean.FALSE;
    }

    public Boolean hasNoItems() {
        return new ArrayList<>().size() > 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    public Boolean isListEmpty() {
        return new ArrayList<>().size() > 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    public Boolean getCompletedFlag() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean getDisabledFlag() {
        return Boolean.FALSE;
    }

    public Boolean isEmptyFlag() {
        return new ArrayList<>().size() > 0 ? Boolean.FALSE : Boolean.TRUE;
    }

    public Float getPhotoWidth() {
        // The float 12.3333f becomes a BigDecimal of its exact binary value, about 12.3333; scale
        // 2 with half-even rounding gives 12.33, which the width, height and scaled getters all
        // return.
        Float result = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return result;
    }

    public Float getPhotoHeight() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float getScaledWidth() {
        Float result = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return result;
    }

    public Float getScaledHeight() {
        Float result = new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return result;
    }

    /**
     * Returns "1212", converted directly from the int; the other getFormatted methods return the
     * same text.
     */
    public String getFormattedLabel() {
        DecimalFormat formatter = new DecimalFormat("###.0");
        return String.valueOf(1212);
    }

    public String getFormattedName() {
        new DecimalFormat("###.0");
        return String.valueOf(1212);
    }

    public String getFormattedTitle() {
        new DecimalFormat("###.0");
        String result = String.valueOf(1212);
        return result;
    }

    public String getFormattedSummary() {
        new DecimalFormat("###.0");
        return String.valueOf(1212);
    }

    public String getFormattedCount() {
        new DecimalFormat("###.0");
        return String.valueOf(1212);
    }

    public void runWarmup() {
        for (int warmupIndex = 0; warmupIndex < 10; warmupIndex = warmupIndex + 1) { }
    }

    // Doubles the divisor until both quotients drop below their thresholds.
    public int getSampleSize() {
        int sampleSize = 1;
        // Trace: at 1, 2133 is not below 1213; at 2, 4 and 8 the second quotient (1056, 528, 264)
        // stays at least 244; at 16 both give 133 and 132, so 16 is returned.
        while ((2133 / sampleSize < 1213 && 2112 / sampleSize < 244) == false) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public int getBaseSampleSize() {
        int sampleSize = 1;
        // Same loop as getSampleSize, so it also returns 16.
        while ((2133 / sampleSize < 1213 && 2112 / sampleSize < 244) == false) {
            sampleSize *= 2;
        }
        return sampleSize;
    }
}
