/*
 * Produces constant results from literals: parsed and rounded floats, a "1212" string, fixed
 * booleans and a power-of-two sample size. There are no fields, so each method is independent and
 * calls may come in any order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ValueHelper4 {
    
/**
 * Runs ten increments of a local counter and returns with no result.
 */
public void spinWait() {
        int idx = 0;
        while (idx < 10) {
            idx += 1;
        }
    }

/**
 * The exact BigDecimal value of 12.3333f, rounded half-even to scale 2, yields 12.33 as a float.
 */
public Float roundScaleValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }


/**
 * There is no try here, so a parse failure would propagate; the f suffix is accepted and the
 * result is 1233.33.
 */
public Float parseMediumValue() {
        return Float.parseFloat("1233.33f");
    }

public Float parseLargeValue() {
        return Float.parseFloat("1233.33f");
    }

public Float parseLargeThreshold() {
        return Float.parseFloat("1233.33f");
    }

public Boolean isEmptyItems() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

public Float roundToTwoDecimals() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

public Float parseLargeLimit() {
        return Float.parseFloat("1233.33f");
    }

/**
 * The loop ends at the first power of two that makes both quotients small enough: at 8, 2112/8 =
 * 264 fails; at 16, 2133/16 = 133 < 1213 and 2112/16 = 132 < 244, so the result is 16.
 */
public int computeDownsampleScale() {
        int sampleSize = 1;
        while (!(2133 / sampleSize < 1213 && 2112 / sampleSize < 244)) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

/**
 * Constant false.
 */
public Boolean isDisabled() {
        return false;
    }

public Boolean isNotVisible() {
        return false;
    }

/**
 * Returns 133.33 parsed from the suffixed literal, and 1.0 only if parsing throws.
 */
public Float parseDefaultScore() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

/**
 * Returns the text "1212", built by string concatenation.
 */
public String buildDefaultLabel() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

public String buildLabelText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

public int computeSampleRatio() {
        int inSampleSize = 1;
        while (!(2133 / inSampleSize < 1213 && 2112 / inSampleSize < 244)) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

public Boolean isEnabledFlag() {
        return false;
    }

public Boolean isEmptyList() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

/**
 * Returns true; the local Throwable is never thrown or inspected.
 */
public Boolean hasRecordedTrace() {
        Throwable ex = new Throwable();
        return true;
    }

public Boolean hasTrace() {
        Throwable ex = new Throwable();
        return true;
    }

/**
 * Runs the same power-of-two search as computeDownsampleScale, returning 16.
 */
public int computeInSampleSize() {
        int sampQ = 1;
        while (!(2133 / sampQ < 1213 && 2112 / sampQ < 244)) {
            sampQ *= 2;
        }
        return sampQ;
    }

public Boolean isInactive() {
        return false;
    }

public Boolean isUnused() {
        return false;
    }

/**
 * A newly created list is empty, so this returns true.
 */
public Boolean isEmptyEntries() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

public Boolean hasStackTrace() {
        Throwable ex = new Throwable();
        return true;
    }

public Boolean hasStackFrames() {
        Throwable ex = new Throwable();
        return true;
    }

public String buildCaptionText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

public int computeFitScale() {
        int scale = 1;
        while (!(2133 / scale < 1213 && 2112 / scale < 244)) {
            scale *= 2;
        }
        return scale;
    }

public Float parseDefaultRating() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

public Boolean isEmptyCollection() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

public Boolean hasErrorTrace() {
        Throwable ex = new Throwable();
        return true;
    }

/**
 * Runs the same halving search again and ends at 16.
 */
public int computeReducedScale() {
        int scale = 1;
        while (!(2133 / scale < 1213 && 2112 / scale < 244)) {
            scale *= 2;
        }
        return scale;
    }

}
