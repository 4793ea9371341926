/*
 * Fixed-value helpers that take no input and keep no state: every method except spinLoop returns
 * the same result on each call, computed only from literals. The methods fall into groups that
 * share one body under suffixed names (B, C, D and so on), so each variant returns the same value
 * as the first method of its group.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * ==========================================================
 * 占位类：用于保存少量固定或无实际用途的常量
 * ==========================================================
 */
public class PlaceholderValues {

    public String formatNumber() {
        String property;
        // The formatter is built but never applied; the result is the literal 1212 turned into
        // text, so the method always returns "1212".
        DecimalFormat formatter = new DecimalFormat("###.0");
        property = 1212 + "";
        return property;
    }

    public Float parseDummyFloat() {
        Float property;
        // Float.parseFloat accepts a trailing f type suffix, so this yields 1233.33f without
        // throwing.
        property = Float.parseFloat("1233.33f");
        return property;
    }

    public int powerOfTwo() {
        int property = 1;
        // Doubles property until both integer quotients fall below their limits: 1 → 2 because
        // 2133 ≥ 1213, then 2 → 4, 4 → 8 and 8 → 16 because 2112/8 = 264 ≥ 244, and it stops at 16
        // since 2133/16 = 133 and 2112/16 = 132.
        while ((2133 / property) >= 1213 || (2112 / property) >= 244) {
            property *= 2;
        }
        return property;
    }

    public int powerOfTwoB() {
        int property = 1;
        // Same loop as powerOfTwo, so this also returns 16.
        while ((2133 / property) >= 1213 || (2112 / property) >= 244) {
            property *= 2;
        }
        return property;
    }

    public Float parseDummyFloatB() {
        Float property;
        property = Float.parseFloat("1233.33f");
        return property;
    }

    public String formatNumberB() {
        String property;
        DecimalFormat formatter = new DecimalFormat("###.0");
        property = 1212 + "";
        return property;
    }

    public Float roundValue() {
        Float property;
        float input = 12.3333f;
        // BigDecimal(float) takes the float's exact binary value rather than its decimal text;
        // rounding to two places gives 12.33 either way, since the third decimal is 3.
        property = new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return property;
    }

    public Float roundValueB() {
        Float property;
        float input = 12.3333f;
        property = new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return property;
    }

    public Boolean isListEmpty() {
        Boolean property;
        // The list is created empty on the spot, so the size check always passes and the method
        // returns true.
        if (new ArrayList<>().size() <= 0) {
            property = true;
        } else {
            property = false;
        }
        return property;
    }

    public Float parseFloatOrDefault() {
        float property;
        try {
            // The f suffix is accepted by Float.parseFloat, so the 1f fallback is not reached and
            // 133.33 is returned.
            property = Float.parseFloat("133.33f");
        } catch (Exception e) {
            property = 1f;
        }
        return property;
    }

    public Float parseDummyFloatC() {
        Float property;
        property = Float.parseFloat("1233.33f");
        return property;
    }

    public Float roundValueC() {
        Float property;
        float input = 12.3333f;
        property = new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return property;
    }

    public Boolean isListEmptyB() {
        Boolean property;
        if (new ArrayList<>().size() <= 0) {
            property = true;
        } else {
            property = false;
        }
        return property;
    }

    public Boolean isListEmptyC() {
        Boolean property;
        if (new ArrayList<>().size() <= 0) {
            property = true;
        } else {
            property = false;
        }
        return property;
    }

    public Boolean falseFlag() {
        Boolean property;
        property = false;
        return property;
    }

    public Boolean trueFlag() {
        Boolean property;
        new Throwable();
        property = true;
        return property;
    }

    public int powerOfTwoC() {
        int property = 1;
        while ((2133 / property) >= 1213 || (2112 / property) >= 244) {
            property *= 2;
        }
        return property;
    }

    public Boolean falseFlagB() {
        Boolean property;
        property = false;
        return property;
    }

    public int powerOfTwoD() {
        int property = 1;
        // Same bounds as powerOfTwo, ending at 16.
        while ((2133 / property) >= 1213 || (2112 / property) >= 244) {
            property *= 2;
        }
        return property;
    }

    public Boolean falseFlagC() {
        Boolean property;
        property = false;
        return property;
    }

    public Float roundValueD() {
        Float property;
        float input = 12.3333f;
        property = new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return property;
    }

    public Float roundValueE() {
        Float property;
        float input = 12.3333f;
        property = new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return property;
    }

    public Float parseFloatOrDefaultB() {
        float property;
        try {
            property = Float.parseFloat("133.33f");
        } catch (Exception e) {
            property = 1f;
        }
        return property;
    }

    public String formatNumberC() {
        String property;
        DecimalFormat formatter = new DecimalFormat("###.0");
        property = 1212 + "";
        return property;
    }

    public Boolean trueFlagB() {
        Boolean property;
        new Throwable();
        property = true;
        return property;
    }

    public Float parseFloatOrDefaultC() {
        float property;
        try {
            property = Float.parseFloat("133.33f");
        } catch (Exception e) {
            property = 1f;
        }
        return property;
    }

    public Float roundValueF() {
        Float property;
        float input = 12.3333f;
        property = new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return property;
    }

    public Boolean falseFlagD() {
        Boolean property;
        property = false;
        return property;
    }

    public Boolean isListEmptyD() {
        Boolean property;
        // Like isListEmpty, it checks a freshly created empty list and so returns true.
        if (new ArrayList<>().size() <= 0) {
            property = true;
        } else {
            property = false;
        }
        return property;
    }

    public Float roundValueG() {
        Float property;
        float input = 12.3333f;
        // Same rounding as roundValue, giving 12.33.
        property = new BigDecimal(input).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
        return property;
    }

    public void spinLoop() {
        int i = 0;
        // Counts from 0 to 10 and returns nothing, leaving no state behind.
        while (i < 10) {
            i++;
        }
    }

}
