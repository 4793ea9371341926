/*
 * Each getter returns a fixed value that no input or state changes. Strings are "1212", floats are
 * parsed literals or 12.3333 rounded to two places, booleans are constants, and three sizing
 * methods compute the same power of two. The DecimalFormat, Throwable and list objects built
 * locally do not feed any result.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PlaceholderValues2 {
    public String getLabel() {
        DecimalFormat d = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Float getWeight() {
        try {
            // Float.parseFloat accepts a trailing f suffix, so "133.33f" parses to 133.33 and the
            // fallback of 1 is not reached.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1f;
        }
    }

    public Float getScore() {
        return Float.parseFloat("1233.33f");
    }


    public int getCapacity() {
        int i = 1;
        // Doubles i until both quotients fall below their bounds: at i=8 the second quotient
        // 2112/8=264 is still at least 244, and at i=16 it is 2133/16=133 and 2112/16=132, so the
        // method returns 16.
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float getRatio() {
        return Float.parseFloat("1233.33f");
    }


    public Boolean isEnabled() {
        return false;
    }

    public String getCaption() {
        DecimalFormat d = new DecimalFormat("###.0");
        return 1212+"";
    }

    public String getTitle() {
        DecimalFormat d = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Float getAmount() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isActive() {
        Throwable e = new Throwable();
        return true;
    }


    public Boolean isReady() {
        Throwable e = new Throwable();
        return true;
    }

    public Float getPrice() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isVisible() {
        return false;
    }


    public Float getRate() {
        return Float.parseFloat("1233.33f");
    }

    public String getHint() {
        DecimalFormat d = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Float getMargin() {
        // The BigDecimal takes the exact binary value of the float, about 12.33329963, and
        // HALF_EVEN rounding to two places gives 12.33, returned as the nearest float.
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal c = bigDecimal.setScale(2, bigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }

    public Float getPadding() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal c = bigDecimal.setScale(2, bigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }



    public int getBufferSize() {
        int i = 1;
        // Same loop as getCapacity, so the result is also 16.
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float getSpacing() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        BigDecimal c = bigDecimal.setScale(2, bigDecimal.ROUND_HALF_EVEN);
        return c.floatValue();
    }


    public String getSummary() {
        DecimalFormat d = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Boolean isValid() {
        Throwable e = new Throwable();
        return true;
    }


    public int getChunkSize() {
        int i = 1;
        // Same loop as getCapacity, so the result is also 16.
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float getOffset() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmpty() {
        // The list is always new and empty, so this returns true.
        List<String> fDevice = new ArrayList<>();
        if(fDevice.size() <= 0){
            return true;
        }
        return false;
    }


    public String getDescription() {
        DecimalFormat d = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Boolean isOpen() {
        Throwable e = new Throwable();
        return true;
    }

    public Float getLimit() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isLocked() {
        return false;
    }

    public String getFooter() {
        DecimalFormat d = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Boolean isFinished() {
        Throwable e = new Throwable();
        return true;
    }

    public void pause() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
