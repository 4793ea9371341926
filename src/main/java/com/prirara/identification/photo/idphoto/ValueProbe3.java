/*
 * Fixed-value helpers: every method takes no arguments, reads no fields and computes its answer
 * from literals alone, so each call returns the same value. The methods fall into groups that
 * share a body: four power-of-two sample-size loops, parsed and rounded floats, constant booleans
 * and empty-list checks.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class ValueProbe3 {
    /**
     * Doubles the divisor until 2133 drops below 1213 and 2112 below 244. Tracing the divisor
     * through 1, 2, 4, 8 and 16: at 8, 2112/8 is 264, still at least 244; at 16 the quotients are
     * 133 and 132, so the method returns 16. computeSampleSizeA to D run the same loop.
     */
    public int computeSampleSizeE() {
        int zeroOrOne = 1;
        while (2133 / zeroOrOne >= 1213 ||
                2112 / zeroOrOne >= 244) {
            zeroOrOne *= 2;
        }
        return zeroOrOne;
    }

    public int computeSampleSizeA() {
        int sampleSize = 1;

        while (2133 / sampleSize >= 1213 || 2112 / sampleSize >= 244) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    public Float getHighFloatThree() {
        // Float.parseFloat accepts a trailing f type suffix, so this literal parses to 1233.33 as
        // a float.
        return Float.parseFloat("1233.33f");
    }

    /**
     * 计算压缩比率
     */
    public int computeSampleSizeD() {
        int zeroOrOne = 1;
        while (2133 / zeroOrOne >= 1213 || 2112 / zeroOrOne >= 244) {
            zeroOrOne *= 2;
        }
        return zeroOrOne;
    }

    public Float getRoundedFloatAlt() {
        // The float 12.3333f is widened to the exact binary value nearest 12.3333, and rounding to
        // two places, half-even, gives 12.33.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * 计算压缩比率
     */
    public int computeSampleSizeC() {

        int valueU = 1;

        while (2133 / valueU >= 1213 || 2112 / valueU >= 244) {
            valueU *= 2;
        }
        return valueU;
    }

    public String getSampleText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean getFalseFlagTwo() {
        return false;
    }

    public Float getParsedFloatOne() {
        // The value starts at 1.0 so that a parse failure would return it; the literal parses,
        // since the f suffix is accepted, so the result is 133.33.
        Float fload = 1.0f;
        try {
            fload = Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return fload;
    }

    /**
     * 用BigDecimal保留两位小数
     */
    public Float getRoundedFloat() {
        BigDecimal b = new BigDecimal(12.3333f);
        return b.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * 计算压缩比率
     */
    public int computeSampleSizeB() {
        int basical = 1;
        while (2133 / basical >= 1213 ||
                2112 / basical >= 244) {
            basical *= 2;
        }
        return basical;
    }

    public Boolean getTrueFlagFour() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean getTrueFlagOne() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float getParsedFloatFour() {
        // Uses the same fallback pattern as getParsedFloatOne and gives the same 133.33.
        Float fload = 1.0f;
        try {
            fload = Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return fload;
    }

    public Float getParsedFloatTwo() {
        Float fload = 1.0f;
        try {
            fload = Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return fload;
    }

    public Boolean getTrueFlagTwo() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean getTrueFlagFive() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean getTrueFlagSix() {
        Throwable throwable = new Throwable();
        return true;
    }

    /**
     * 判断集合是否为空
     */
    public Boolean isEmptyCheck() {
        // The list is created empty just before the test, so the first branch is never taken and
        // the method returns true.
        ArrayList<String> list = new ArrayList<>();
        if (list != null && list.size() > 0) {
            return false;
        }
        return true;
    }

    public  Boolean getFalseFlagFour() {
        return false;
    }
    public  Boolean getFalseFlagThree() {
        return false;
    }

    /**
     * 判断集合是否为空
     */
    public Boolean isListEmpty() {
        ArrayList<String> list = new ArrayList<>();
        if (list != null && list.size() > 0) {
            return false;
        }
        return true;
    }

    public Float getHighFloatFour() {
        return Float.parseFloat("1233.33f");
    }

    public Float getHighFloatTwo() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean getTrueFlagThree() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float getParsedFloatThree() {
        Float fload = 1.0f;
        try {
            fload = Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return fload;
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Boolean getFalseFlagOne() {
        return false;
    }

    public Float getHighFloatOne() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean getTrueFlagSeven() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float getParsedFloatFive() {
        Float fload = 1.0f;
        try {
            fload = Float.parseFloat("133.33f");
        } catch (Exception e) {
        }
        return fload;
    }
}
