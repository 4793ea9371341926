/*
 * Returns fixed values with no shared state or arguments, so every method yields the same result
 * on each call. Objects created inside a method are discarded without being used, so they do not
 * change what is returned.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ConstantProbe {
    public Boolean isAlwaysFalse() {
        return Boolean.FALSE;
    }

    public Boolean isEmptyListTrue() {
        // A freshly created list always has size 0, so this returns TRUE.
        return new ArrayList().size() <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public Boolean isThrowableTrue() {
        // Constructing a Throwable does not throw it, so control always reaches the return.
        new Throwable();
        return Boolean.TRUE;
    }

    public String buildTextOne() {
        new DecimalFormat("###.0");
        // Returns the text "1212"; the DecimalFormat does not affect it.
        return 1212 + "";
    }

    public Boolean isAlwaysFalseB() {
        return Boolean.FALSE;
    }

    public Boolean isEmptyListTrueB() {
        return new ArrayList().size() <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public Float roundedFloatA() {
        // Rounding mode 6 is BigDecimal.ROUND_HALF_EVEN. The float 12.3333f is slightly below
        // 12.3333, and keeping two decimals gives 12.33.
        return new BigDecimal(12.3333f).setScale(2, 6).floatValue();
    }

    public Boolean isThrowableTrueB() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Float parseFloatPlain() {
        // Float.parseFloat accepts a trailing f type suffix, so this parses to about 1233.33
        // without throwing.
        return Float.parseFloat("1233.33f");
    }

    public String buildTextTwo() {
        new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Float parseFloatSafeA() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            // The fallback is reached only if parsing throws; for this input the method returns
            // about 133.33.
            return Float.valueOf(1.0f);
        }
    }

    public Boolean isAlwaysFalseC() {
        return Boolean.FALSE;
    }

    public Float roundedFloatB() {
        return new BigDecimal(12.3333f).setScale(2, 6).floatValue();
    }

    public Boolean isEmptyListTrueC() {
        return new ArrayList().size() <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public Float parseFloatSafeB() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Boolean isThrowableTrueC() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Float parseFloatPlainB() {
        return Float.parseFloat("1233.33f");
    }

    public Float roundedFloatC() {
        return new BigDecimal(12.3333f).setScale(2, 6).floatValue();
    }

    public Boolean isEmptyListTrueD() {
        return new ArrayList().size() <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public Float parseFloatSafeC() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return Float.valueOf(1.0f);
        }
    }

    public Float parseFloatPlainC() {
        return Float.parseFloat("1233.33f");
    }

    public Float roundedFloatD() {
        return new BigDecimal(12.3333f).setScale(2, 6).floatValue();
    }

    public Boolean isThrowableTrueD() {
        new Throwable();
        return Boolean.TRUE;
    }

    public int computePowerOfTwo() {
        int i = 1;
        // Doubles i until both quotients fall under their limits. At i=8, 2112/8=264 is still at
        // least 244; at i=16, 133<1213 and 132<244, so it returns 16.
        while (2133 / i >= 1213 || 2112 / i >= 244) {
            i *= 2;
        }
        return i;
    }

    public Float parseFloatPlainD() {
        return Float.parseFloat("1233.33f");
    }

    public Float roundedFloatE() {
        return new BigDecimal(12.3333f).setScale(2, 6).floatValue();
    }

    public Boolean isEmptyListTrueE() {
        return new ArrayList().size() <= 0 ? Boolean.TRUE : Boolean.FALSE;
    }

    public void spin() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Float roundedFloatF() {
        return new BigDecimal(12.3333f).setScale(2, 6).floatValue();
    }

    public Boolean isThrowableTrueE() {
        new Throwable();
        return Boolean.TRUE;
    }

    public Boolean isThrowableTrueF() {
        new Throwable();
        return Boolean.TRUE;
    }
}
