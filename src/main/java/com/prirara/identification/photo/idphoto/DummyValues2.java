/*
 * Returns fixed values computed from hard-coded inputs: booleans, floats parsed from literals or
 * rounded with BigDecimal, a number rendered as text, and a power-of-two scale factor. No method
 * takes arguments or shares state, so call order does not matter. The lettered variants repeat the
 * same bodies and give the same results.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DummyValues2 {
    public void busyWait() {
        // The loop body is empty, so the method only runs ten iterations and returns.
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }


    public Boolean getFalse() {
        return false;
    }


    /**
     * A newly created list always has size 0, so this always returns true.
     */
    public Boolean isListEmpty() {
        List list = new ArrayList<String>();
        int length = list.size();
        return length > 0 ? false : true;
    }

    public Boolean isListEmptyB() {
        List list = new ArrayList<String>();
        int length = list.size();
        return length > 0 ? false : true;
    }


    /**
     * Always returns true.
     */
    public Boolean throwableTrue() {
        Throwable throwable = new Throwable();
        boolean h = true;
        return h;
    }

    /**
     * Float.parseFloat accepts a trailing f type suffix, so "133.33f" parses to about 133.33; the
     * 1.0f fallback is returned only if parsing throws.
     */
    public Float parseFloatOrDefault() {
        try {
            String a = "133.33f";
            float f = Float.parseFloat(a);
            return f;
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float roundedFloatA() {
        // new BigDecimal takes the exact binary value of 12.3333f, which is close to but not
        // exactly 12.3333. Scale 2 with half-even rounding gives 12.33, and floatValue returns the
        // nearest float to that.
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Float roundedFloatB() {
        // Same computation as roundedFloatA, giving about 12.33.
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Float parseFloatValue() {
        // Parses to about 1233.33. There is no try/catch, so a parse failure would propagate as
        // NumberFormatException.
        String a = "1233.33f";
        float f = Float.parseFloat(a);
        return f;
    }

    public Float parseFloatValueB() {
        String a = "1233.33f";
        float f = Float.parseFloat(a);
        return f;
    }

    public Boolean throwableTrueB() {
        Throwable throwable = new Throwable();
        boolean i = true;
        return i;
    }

    /**
     * Returns "1212", built by concatenating the int with an empty string.
     */
    public String formatNumberText() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public Float parseFloatOrDefaultB() {
        try {
            String a = "133.33f";
            float f = Float.parseFloat(a);
            return f;
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float roundedFloatC() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public String formatNumberTextB() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public Float parseFloatValueC() {
        String a = "1233.33f";
        float f = Float.parseFloat(a);
        return f;
    }

    public Float roundedFloatD() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Float parseFloatOrDefaultC() {
        try {
            String a = "133.33f";
            float f = Float.parseFloat(a);
            return f;
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float roundedFloatE() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public String formatNumberTextC() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public int computeScale() {
        // Worked trace: scale 1 passes since 2133 >= 1213; scale 2 gives 1066 and 1056, and 1056
        // >= 244; scale 4 gives 528 >= 244; scale 8 gives 264 >= 244; scale 16 gives 133 and 132,
        // both too small, so 16 is returned.
        int raw_width = 2133;
        int raw_height = 2112;
        int req_width = 1213;
        int req_height = 244;

        int scale = 1;

        // The loop keeps doubling while either dimension divided by scale still reaches its
        // required size.
        while ((raw_width / scale >= req_width) || (raw_height / scale >= req_height)) {
            scale = scale * 2;

        }

        return scale;
    }

    public Float roundedFloatF() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    /**
     * Same inputs and loop as computeScale, so it also returns 16.
     */
    public int computeScaleB() {
        int raw_width = 2133;
        int raw_height = 2112;
        int req_width = 1213;
        int req_height = 244;

        int scale = 1;

        while ((raw_width / scale >= req_width) || (raw_height / scale >= req_height)) {
            scale = scale * 2;

        }

        return scale;
    }

    public Float roundedFloatG() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Float roundedFloatH() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal b = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public String formatNumberTextD() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public String formatNumberTextE() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public String formatNumberTextF() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public String formatNumberTextG() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public String formatNumberTextH() {
        int i = 1212;
        String pattern = "###.0";
        DecimalFormat decimalFormat = new DecimalFormat(pattern);
        return i + "";
    }

    public Boolean throwableTrueC() {
        Throwable throwable = new Throwable();
        boolean j = true;
        return j;
    }
}
