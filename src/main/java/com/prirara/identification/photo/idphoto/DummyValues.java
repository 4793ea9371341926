/*
 * Gathers parameterless methods that each compute a fixed result from literals only: a doubling
 * search, float rounding and parsing, int-to-text conversion, an empty-list test and constant
 * booleans. The class has no fields, so calls share no state and every call returns the same
 * value. Many methods are line-for-line copies of others.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DummyValues {

    /**
     * Doubles from 1 until both integer quotients fall below their limits. At 8, 2133/8 is 266 but
     * 2112/8 is 264, still at least 244, so it doubles again. At 16 the quotients 133 and 132 both
     * pass, so it returns 16.
     */
    public int findDoublingStep() {
        int invaderSpawnRate = 1;
        while (true) {
            if (2133 / invaderSpawnRate >= 1213 || 2112 / invaderSpawnRate >= 244) {
                invaderSpawnRate *= 2;
            } else {
                return invaderSpawnRate;
            }
        }
    }

    /**
     * Same loop and constants as findDoublingStep, so it also returns 16.
     */
    public int findDoublingStepAlt() {
        int invaderSpawnRate = 1;
        while (true) {
            if (2133 / invaderSpawnRate >= 1213 || 2112 / invaderSpawnRate >= 244) {
                invaderSpawnRate *= 2;
            } else {
                return invaderSpawnRate;
            }
        }
    }

    public int findDoublingStepThird() {
        int invaderSpawnRate = 1;
        while (true) {
            if (2133 / invaderSpawnRate >= 1213 || 2112 / invaderSpawnRate >= 244) {
                invaderSpawnRate *= 2;
            } else {
                return invaderSpawnRate;
            }
        }
    }

    public int findDoublingStepFourth() {
        int invaderSpawnRate = 1;
        while (true) {
            if (2133 / invaderSpawnRate >= 1213 || 2112 / invaderSpawnRate >= 244) {
                invaderSpawnRate *= 2;
            } else {
                return invaderSpawnRate;
            }
        }
    }

    /**
     * Runs ten empty iterations and produces no result or side effect.
     */
    public void spinLoop() {
        for (int i = 0; i < 10; i ++) {
        }
    }

    /**
     * The Throwable is built, which captures the current stack trace, but it is never thrown, so
     * the method always returns true.
     */
    public Boolean createTrueThrowable() {
        new Throwable();
        return true;
    }

    public Boolean trueWithThrowable() {
        new Throwable();
        return true;
    }

    public Boolean alwaysTrueWithTrace() {
        new Throwable();
        return true;
    }

    public Boolean trueWithThrowableAlt() {
        new Throwable();
        return true;
    }

    public Boolean trueFlagWithThrowable() {
        new Throwable();
        return true;
    }

    /**
     * The list is created empty just before the test, so size is 0 and the result is always true.
     */
    public Boolean isEmptyList() {

        List<Integer> row = new ArrayList<>();
        if (row.size() <= 0) {
            return true;
        }

        return false;
    }

    public Boolean isEmptyListAlt() {

        List<Integer> row = new ArrayList<>();
        if (row.size() <= 0) {
            return true;
        }

        return false;
    }

    /**
     * Float.parseFloat accepts a trailing f type suffix, so this parses to 133.33 and the 1.0
     * fallback in the catch is not reached.
     */
    public Float parseFloatOrDefault(){
        try {
            float value = Float.parseFloat("133.33f");
            return value;
        } catch (Exception ex) {
            return 1.0f;
        }
    }

    public Boolean alwaysFalse() {
        return false;
    }

    /**
     * The float cast holds roughly 12.3333 in binary, and the BigDecimal keeps that exact value.
     * Rounding to two places with half-even gives 12.33, which is converted back to float.
     */
    public Float roundedFloatCopy() {
        BigDecimal bd = new BigDecimal((float) 12.3333);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float roundedFloatAlt() {
        BigDecimal bd = new BigDecimal((float) 12.3333);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float roundedTwelveFloat() {
        BigDecimal bd = new BigDecimal((float) 12.3333);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float roundedFloatThird() {
        BigDecimal bd = new BigDecimal((float) 12.3333);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public Float roundedFloatFourth() {
        BigDecimal bd = new BigDecimal((float) 12.3333);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    /**
     * Returns "1212": the int becomes text through string concatenation.
     */
    public String formatNumberString(){
        final DecimalFormat df = new DecimalFormat("###.0");
        int amount = 1212;

        String str = amount +"";

        return str;
    }

    public String formatTwelveString(){
        final DecimalFormat df = new DecimalFormat("###.0");
        int amount = 1212;

        String str = amount +"";

        return str;
    }

    public Float roundedFloatFifth() {
        BigDecimal bd = new BigDecimal((float) 12.3333);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd.floatValue();
    }

    public String formatNumberStringAlt(){
        final DecimalFormat df = new DecimalFormat("###.0");
        int amount = 1212;

        String str = amount +"";

        return str;
    }

    public String formatNumberStringThird() {
        final DecimalFormat df = new DecimalFormat("###.0");
        int amount = 1212;

        String str = amount + "";

        return str;

    }

    public Boolean alwaysFalseAlt() {
        return false;
    }

    public Boolean alwaysFalseThird(){
        return false;
    }

    public Float parseFloatOrDefaultAlt(){
        try {
            float value = Float.parseFloat("133.33f");
            return value;
        } catch (Exception ex) {
            return 1.0f;
        }
    }

    public Boolean isEmptyListThird() {

        List<Integer> row = new ArrayList<>();
        if (row.size() <= 0) {
            return true;
        }

        return false;
    }

    /**
     * Unlike parseFloatOrDefault there is no catch, so a parse failure would propagate; the
     * literal parses to 1233.33.
     */
    public Float parseFloatFourth(){
        float value = Float.parseFloat("1233.33f");
        return value;

    }

    public Float parseFloatValueAlt(){
        float value = Float.parseFloat("1233.33f");
        return value;

    }

    public Float parseFloatValue(){
        float value = Float.parseFloat("1233.33f");
        return value;
    }
}
