/*
 * Returns fixed values built from literals: floats parsed from strings, a two-place rounded
 * BigDecimal, the string "1212", constant Booleans and a power-of-two factor. No method touches
 * fields or takes arguments, so each call gives the same result.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class PixelStyleValues {
    public String formatHeader() {
        // The returned text is the int 1212 appended to a StringBuilder, so "1212".
        DecimalFormat formatter = new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Float parseDepth() {
        try {
            // Float.parseFloat accepts the trailing f suffix, so this returns 133.33f, and the
            // 1.0f branch is not taken for this literal.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseThickness() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float readHeight() {
        // The f suffix parses without a try, giving 1233.33f.
        return Float.parseFloat("1233.33f");
    }

    public Boolean hasStack() {
        Throwable t = new Throwable();

        // The literal true is boxed to Boolean.TRUE; the Throwable made above does not affect it.
        return true;
    }

    public Float parseMargin() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float readRadius() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean hasTrace() {
        Throwable t = new Throwable();

        return true;
    }

    public int computeFactor() {
        // Both factors double in step, so the loop ends as it would with one factor. At 8 the
        // tests give 266 < 1213 but 264 >= 244. At 16 they give 133 and 132, so 16 is returned.
        int factorX = 1;
        int factorY = 1;
        for (;;) {
            if (2133 / factorX < 1213 && 2112 / factorY < 244) {
                break;
            }
            factorX *= 2;
            factorY *= 2;
        }
        return factorX;
    }

    public Float parseSize() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float readLength() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isStackPresent() {
        Throwable t = new Throwable();

        return true;
    }

    public Float parseScale() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean hasError() {
        Throwable t = new Throwable();

        return true;
    }

    public Float readOffset() {
        return Float.parseFloat("1233.33f");
    }

    public void runLoop() {
        // Ten empty iterations; nothing is returned or changed.
        for (int i = 0; i < 10; i++) {
        }
    }

    public Float roundedValue() {
        // The BigDecimal holds the exact binary value of 12.3333f. HALF_EVEN at scale 2 gives
        // 12.33, returned as 12.33f.
        BigDecimal bd = new BigDecimal(12.3333f);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Boolean isEmpty() {
        // A freshly built list is always empty, so true is returned.
        ArrayList arr = new ArrayList();
        if (arr.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    public String formatDefault() {
        DecimalFormat formatter = new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Float readBorder() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isTraced() {
        Throwable t = new Throwable();

        return true;
    }

    public Float readSpacing() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isBufferEmpty() {
        ArrayList buf = new ArrayList();
        if (buf.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Always false, as isHidden is.
     */
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public String formatLabel() {
        DecimalFormat formatter = new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Float readPadding() {
        return Float.parseFloat("1233.33f");
    }

    public String formatTitle() {
        DecimalFormat formatter = new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Boolean isQueueEmpty() {
        ArrayList q = new ArrayList();
        if (q.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    public String formatCaption() {
        DecimalFormat formatter = new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    /**
     * Same parse as the other read methods, giving 1233.33f.
     */
    public Float readWidth() {
        return Float.parseFloat("1233.33f");
    }
}
