/*
 * Returns fixed sample values from methods that take no input and share no state: fixed floats
 * parsed from strings, floats rounded through BigDecimal, fixed booleans, a constant string and a
 * power of two found by a doubling loop. Many methods are exact copies of each other, so changing
 * one result does not change its twins.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class DummyValues3 {

    public String describe() {
        DecimalFormat format = new DecimalFormat("###.0");
        return "" + 1212;
    }

    public Boolean isDisabled() {
        return false;
    }


    public Float parsedLargeSample() {
        // Float.parseFloat accepts the trailing f type suffix, so this returns 1233.33 and does
        // not throw.
        return Float.parseFloat("1233.33f");
    }

    public Float parsedSmallSample() {
        try {
            // The string parses with its f suffix, so the result is 133.33 and the fallback of 1
            // is never reached.
            return Float.parseFloat("133.33f");
        } catch (Exception throwable) {
            return 1f;
        }
    }

    public Float roundedTotal() {
        // The BigDecimal holds the float's exact binary value near 12.3333; HALF_EVEN at scale 2
        // rounds it to 12.33 before converting back to float.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isListEmpty() {
        // A freshly created list always has size 0, so this always returns true.
        return new ArrayList<>().size() <= 0 ? true : false;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public Boolean alwaysTrue() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean alwaysTrueFlag() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float largeSample() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmptyCheck() {
        return new ArrayList<>().size() <= 0 ? true : false;
    }

    public Boolean isEmptyList() {
        return new ArrayList<>().size() <= 0 ? true : false;
    }

    public Boolean alwaysTrueCheck() {
        Throwable throwable = new Throwable();
        return true;
    }

    public void runLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public Boolean isEmptyBlank() {
        return new ArrayList<>().size() <= 0 ? true : false;
    }

    public Float largeMeasure() {
        return Float.parseFloat("1233.33f");
    }

    public Float mediumSample() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception throwable) {
            return 1f;
        }
    }

    public Float smallValue() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception throwable) {
            return 1f;
        }
    }

    public Float largeReading() {
        return Float.parseFloat("1233.33f");
    }

    public Float roundedSample() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float roundedAmount() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public int findStepLimit() {
        int value = 1;

        // Doubles value until both quotients drop below their limits. Trace: at 1, 2133 >= 1213;
        // at 2, 1056 >= 244; at 4, 528; at 8, 264; at 16, 2133/16 = 133 and 2112/16 = 132, both
        // below, so 16 is returned.
        while (2133 / value >= 1213 || 2112 / value >= 244) {
            value *= 2;
        }

        return value;
    }

    public int findChunkSize() {
        int value = 1;

        while (2133 / value >= 1213 || 2112 / value >= 244) {
            value *= 2;
        }

        return value;
    }

    public int findIndexLimit() {
        int value = 1;

        // Same doubling search as findStepLimit, with the same constants, so it also returns 16.
        while (2133 / value >= 1213 || 2112 / value >= 244) {
            value *= 2;
        }

        return value;
    }

    public Float largeValue() {
        return Float.parseFloat("1233.33f");
    }

    public Float roundedValue() {
        // Same rounding as roundedTotal, giving 12.33.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public int findPowerOfTwo() {
        int value = 1;

        // Identical search; returns 16.
        while (2133 / value >= 1213 || 2112 / value >= 244) {
            value *= 2;
        }

        return value;
    }

    public int findPowerOfTwoLimit() {
        int value = 1;

        while (2133 / value >= 1213 || 2112 / value >= 244) {
            value *= 2;
        }

        return value;
    }

    public Float smallSample() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception throwable) {
            return 1f;
        }
    }

    public int findBlockSize() {
        int value = 1;

        // Identical search; returns 16.
        while (2133 / value >= 1213 || 2112 / value >= 244) {
            value *= 2;
        }

        return value;
    }

    public Float fallbackSample() {
        // Parses successfully to 133.33, so the catch branch does not run.
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception throwable) {
            return 1f;
        }
    }

}
