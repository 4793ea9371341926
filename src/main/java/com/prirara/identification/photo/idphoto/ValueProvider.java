/*
 * Returns fixed values computed only from literals. No method takes an argument or reads a field,
 * so every result is the same on each call and calls can come in any order. Many methods repeat
 * another method's body under a different letter suffix, and editing one does not change its
 * copies.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ValueProvider {

    public ValueProvider() {
    }

    /**
     * Building the Throwable captures the calling thread's stack on every call, but the result is
     * still always true.
     */
    public Boolean trackedTrue() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    /**
     * The list is new and empty each time, so its size is 0 and the result is always true.
     */
    public Boolean isListEmpty() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    /**
     * Doubles i until 2133 / i < 1213 and 2112 / i < 244 under integer division. At i=1 the first
     * test holds; at 2, 4 and 8 the second holds (1056, 528, 264); at 16 both fail (133, 132), so
     * 16 is returned.
     */
    public int findPowerOfTwo() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    /**
     * Java's float syntax accepts a trailing f suffix, so this parses to 1233.33 without throwing.
     */
    public Float parseFloatLiteral() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatSafe() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return 1f;
    }

    /**
     * The float nearest 12.3333 becomes an exact BigDecimal; half-even rounding to scale 2 gives
     * 12.33, and floatValue returns the nearest float to that.
     */
    public Float roundedFloatA() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Float roundedFloatB() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Boolean isListEmptyB() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    /**
     * The result is the concatenated text of 1212, that is "1212"; the DecimalFormat built above
     * is not applied to it.
     */
    public String formatConstantString() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Boolean trackedTrueB() {
        Throwable t = new Throwable();
        return true;
    }

    public Boolean trackedTrueC() {
        Throwable t = new Throwable();
        return true;
    }

    public Float parseFloatLiteralB() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isListEmptyC() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    public Boolean trackedTrueD() {
        Throwable t = new Throwable();
        return true;
    }

    public Float parseFloatSafeB() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean trackedTrueE() {
        Throwable t = new Throwable();
        return true;
    }

    public int findPowerOfTwoB() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Boolean isListEmptyD() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    public Float roundedFloatC() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public String formatConstantStringB() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float roundedFloatD() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Boolean trackedTrueF() {
        Throwable t = new Throwable();
        return true;
    }

    public Float roundedFloatE() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public Boolean alwaysFalseB() {
        return false;
    }

    public Float roundedFloatF() {
        BigDecimal b = (new BigDecimal(12.3333F));
        b = b.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return b.floatValue();
    }

    public int findPowerOfTwoC() {
        int i = 1;
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Boolean alwaysFalseC() {
        return false;
    }

    public Boolean isListEmptyE() {
        List data = new ArrayList();
        return data.size() <= 0;
    }

    /**
     * Returns 1233.33, like the other parseFloatLiteral variants.
     */
    public Float parseFloatLiteralC() {
        return Float.parseFloat("1233.33f");
    }
}
