/*
 * Returns fixed values built from literals: parsed floats, a rounded float, a numeric string, a
 * power-of-two scale and constant booleans. Every method works only on locals, so the class holds
 * no state and calls may come in any order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FallbackValueHelper {

/**
 * Counts a local from 0 up to 10 in steps of one and returns nothing, leaving no effect behind.
 */
public void spinWait() {
        int count = 0;
        while (count < 10) {
            count += 1;
        }
    }

/**
 * Float.parseFloat accepts a trailing f suffix, so this yields 133.33; the 1.0 fallback is
 * returned only if parsing throws.
 */
public Float parseAltScore() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

/**
 * Unlike the guarded parsers, nothing is caught here, so a NumberFormatException would reach the
 * caller; this literal parses to 1233.33.
 */
public Float parseCeilValue() {
        return Float.parseFloat("1233.33f");
    }

public Float parseBoundValue() {
        return Float.parseFloat("1233.33f");
    }

/**
 * The int 1212 is concatenated with an empty string, giving the text "1212" whatever the format
 * pattern.
 */
public String buildTagText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

/**
 * The list is created empty, so its size is 0 and the result is true.
 */
public Boolean isEmptyBucket() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

public String buildHintText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

/**
 * Doubles scale until 2133/scale < 1213 and 2112/scale < 244 both hold under integer division: at
 * 8 the second quotient is 264, at 16 it is 132, so the result is 16.
 */
public int computeFitScale() {
        int scale = 1;
        while (!(2133 / scale < 1213 && 2112 / scale < 244)) {
            scale *= 2;
        }
        return scale;
    }

public Float parseAltRating() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

public Float parseBackupScore() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseExtendedValue() {
        return Float.parseFloat("1233.33f");
    }

public Float parseBulkValue() {
        return Float.parseFloat("1233.33f");
    }

public String buildTitleText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

public String buildSummaryText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

public Float parseFallbackRating() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

public Float parseFallbackScore() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

public Float parseSpareScore() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

public Boolean isEmptyStack() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

public Float parseHighValue() {
        return Float.parseFloat("1233.33f");
    }

/**
 * Always true; the Throwable is created but never thrown.
 */
public Boolean hasTraceEntries() {
        Throwable ex = new Throwable();
        return true;
    }

public Float parseReserveScore() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

public Float parsePeakValue() {
        return Float.parseFloat("1233.33f");
    }

/**
 * Constant false.
 */
public Boolean isBlocked() {
        return false;
    }

public Boolean hasPendingError() {
        Throwable ex = new Throwable();
        return true;
    }

/**
 * The float 12.3333f converts exactly to a BigDecimal, which is set to two places with half-even
 * rounding, giving 12.33.
 */
public Float roundPrimaryValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

public Boolean isEmptyBuffer() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

public String buildNoteText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

public Float roundSecondaryValue() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

public Boolean isEmptyPool() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }

public Boolean hasTraceFrames() {
        Throwable ex = new Throwable();
        return true;
    }

public Boolean isEmptyHolder() {
        List items = new ArrayList();
        return items.size() > 0 ? false : true;
    }
}
