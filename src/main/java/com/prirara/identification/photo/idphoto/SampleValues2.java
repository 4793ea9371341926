/*
 * Groups parameterless methods that work only on constants inside their bodies, so each call gives
 * the same result and no state is kept between calls. All but runEmptyLoop return a Float,
 * Boolean, String or int.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressWarnings("ALL")
public class SampleValues2 {

    /**
     * Returns 1233.33f boxed as a Float; every other getSampleFloat method returns the same value.
     */
    public Float getSampleFloatA() {
        float f = (float) 1233.33f;
        return f;
    }

    public Boolean getFlagFalseA() {
        return false;
    }

    /**
     * Always returns true, as do getFlagTrueB through getFlagTrueF, while every getFlagFalse
     * method always returns false.
     */
    public Boolean getFlagTrueA() {
        boolean flag = true;
        Throwable throwable = new Throwable();

        return flag;
    }

    public Boolean getFlagTrueB() {
        boolean flag = true;
        Throwable throwable = new Throwable();

        return flag;
    }

    public Float getSampleFloatB() {
        float f = (float) 1233.33f;
        return f;
    }

    public Boolean getFlagFalseB() {
        return false;
    }

    public Boolean getFlagTrueC() {
        boolean flag = true;
        Throwable throwable = new Throwable();

        return flag;
    }

    public Boolean getFlagTrueD() {
        boolean flag = true;
        Throwable throwable = new Throwable();

        return flag;
    }

    public Float getSampleFloatC() {
        float f = (float) 1233.33f;
        return f;
    }

    public Boolean getFlagFalseC() {
        return false;
    }

    /**
     * A freshly created ArrayList has size 0, so the check always succeeds and true is returned;
     * isListEmptyB to isListEmptyD repeat this.
     */
    public Boolean isListEmptyA() {
        int size = new ArrayList<>().size();
        if (size <= 0) {
            return true;
        }
        return false;
    }

    public Boolean getFlagTrueE() {
        boolean flag = true;
        Throwable throwable = new Throwable();

        return flag;
    }

    public Boolean isListEmptyB() {
        int size = new ArrayList<>().size();
        if (size <= 0) {
            return true;
        }
        return false;
    }

    public Boolean getFlagTrueF() {
        boolean flag = true;
        Throwable throwable = new Throwable();

        return flag;
    }

    public Boolean getFlagFalseD() {
        return false;
    }

    public Float getSampleFloatD() {
        float f = (float) 1233.33f;
        return f;
    }

    public Boolean isListEmptyC() {
        int size = new ArrayList<>().size();
        if (size <= 0) {
            return true;
        }
        return false;
    }

    public Boolean getFlagFalseE() {
        return false;
    }

    public Boolean getFlagFalseF() {
        return false;
    }

    public Float getSampleFloatE() {
        float f = (float) 1233.33f;
        return f;
    }

    /**
     * The result comes from concatenating 1212 with an empty string, giving the text "1212".
     */
    public String formatNumberText() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");

        return 1212 + "";
    }

    public Boolean isListEmptyD() {
        int size = new ArrayList<>().size();
        if (size <= 0) {
            return true;
        }
        return false;
    }

    public Float getSampleFloatF() {
        float f = (float) 1233.33f;
        return f;
    }

    public Float getSampleFloatG() {
        float f = (float) 1233.33f;
        return f;
    }

    /**
     * Float.parseFloat accepts a trailing f type suffix, so "133.33f" parses to 133.33f. The 1.0f
     * fallback is reached only if parsing throws, and parseFloatOrDefaultB and C behave
     * identically.
     */
    public Float parseFloatOrDefaultA() {
        try {
            float f = Float.parseFloat("133.33f");
            return f;
        } catch (Exception e) { }

        return 1.0f;
    }

    public Float parseFloatOrDefaultB() {
        try {
            float f = Float.parseFloat("133.33f");
            return f;
        } catch (Exception e) { }

        return 1.0f;
    }

    /**
     * new BigDecimal(float) holds the float's exact binary value, slightly away from 12.3333.
     * setScale(2, ROUND_HALF_EVEN) gives 12.33, which floatValue turns back into 12.33f.
     */
    public Float roundFloatValue() {
        float origin= 12.3333f;
        BigDecimal b = new BigDecimal(origin);
        float f1 = b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();

        return f1;
    }


    public Float getSampleFloatH() {
        float f = (float) 1233.33f;
        return f;
    }

    /**
     * Doubles ratio until both height/ratio < width and mHeight/ratio < mWidth hold. Trace: 2
     * gives 1066 and 1056, 4 gives 533 and 528, 8 gives 266 and 264, still at least 244, and 16
     * gives 133 and 132, both below their limits, so it returns 16.
     */
    public int findStepCount() {
        int height = 2133;
        int width = 1213;

        int mHeight = 2112;
        int mWidth = 244;

        int ratio = 1;
        while ((height / ratio >= width) ||(mHeight / ratio >= mWidth)) {
            ratio = ratio * 2;
        }
        return ratio;
    }

    public Float parseFloatOrDefaultC() {
        try {
            float f = Float.parseFloat("133.33f");
            return f;
        } catch (Exception e) { }

        return 1.0f;
    }

    /**
     * The inner loop adds 0 through 9 for a sum of 45, then break leaves the outer loop after one
     * pass; nothing is returned.
     */
    public void runEmptyLoop() {
        while (true) {
            int sum = 0;

            for (int i = 0; i < 10; i++) {
                sum += i;
            }
            break;
        }
    }
}
