/*
 * Returns fixed values worked out from literals: a counted empty loop, integer text, parsed and
 * rounded floats, constant flags, a list-emptiness check and a power-of-two search. The class has
 * no fields and no method calls another. So each non-void method gives the same result on every
 * call, and many methods repeat one computation under a different suffix.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SampleValueProvider3 {
    public void spin() {
        int n = 10;
        // The post-decrement test runs the empty body ten times, for n from 10 down to 1, and
        // leaves n at -1.
        while (n-- > 0) {
        }
    }

    public String formatDummyString() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        int number = 1212;
        // Yields "1212" by joining the int to an empty string; no decimal digit is added.
        return number + "";
    }

    public Float parseDummyFloat() {
        try {
            // Float.parseFloat accepts a trailing f type suffix, so this returns 133.33f; 1f is
            // returned only if parsing throws.
            return Float.parseFloat("133.33f");
        } catch (Exception exception) {
        }
        return 1f;
    }

    public Boolean getFalseFlag() {
        // Gives Boolean.FALSE through autoboxing.
        return false;
    }

    public Boolean getTrueFlagA() {
        Throwable throwable = new Throwable();
        // Returns Boolean.TRUE; the Throwable is created but neither thrown nor returned.
        return true;
    }

    public int findPowerOfTwoA() {
        int numerator = 2133;
        int denominator = 2112;
        int quotient = 1;
        // Doubles quotient until both limits fail. At 1 the first test holds (2133). At 2, 4 and 8
        // only the second test holds (1056, 528, 264). At 16 both fail (133, 132), so the method
        // returns 16.
        while (numerator / quotient >= 1213 || denominator / quotient >= 244) {
            quotient *= 2;
        }
        return quotient;
    }

    public Boolean getTrueFlagB() {
        Throwable throwable = new Throwable();
        return true;
    }

    public int findPowerOfTwoB() {
        int numerator = 2133;
        int denominator = 2112;
        int quotient = 1;
        // Same constants and loop as findPowerOfTwoA, so this also returns 16.
        while (numerator / quotient >= 1213 || denominator / quotient >= 244) {
            quotient *= 2;
        }
        return quotient;
    }

    public String formatDummyStringB() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        int number = 1212;
        // Same "1212" result as formatDummyString.
        return number + "";
    }

    public Float parseDummyFloatB() {
        try {
            // The suffixed literal parses, so this returns 133.33f without entering the catch.
            return Float.parseFloat("133.33f");
        } catch (Exception exception) {
        }
        return 1f;
    }

    public int findPowerOfTwoC() {
        int numerator = 2133;
        int denominator = 2112;
        int quotient = 1;
        // Traces exactly like findPowerOfTwoA and ends at 16.
        while (numerator / quotient >= 1213 || denominator / quotient >= 244) {
            quotient *= 2;
        }
        return quotient;
    }

    public String formatDummyStringC() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        int number = 1212;
        return number + "";
    }

    public Boolean getTrueFlagC() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean getTrueFlagD() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean isEmptyListTrue() {
        List<String> list = new ArrayList<String>();
        // A newly built list has size 0, so b is false and the method returns true.
        boolean b = list.size() > 0;
        if (b) {
            return false;
        }
        return true;
    }

    public String formatDummyStringD() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        int number = 1212;
        return number + "";
    }

    public Float parseDummyFloatC() {
        // There is no catch here; the literal parses to 1233.33f, so nothing is thrown.
        return Float.parseFloat("1233.33f");
    }

    public int findPowerOfTwoD() {
        int numerator = 2133;
        int denominator = 2112;
        int quotient = 1;
        // Returns 16, by the same doubling trace as findPowerOfTwoA.
        while (numerator / quotient >= 1213 || denominator / quotient >= 244) {
            quotient *= 2;
        }
        return quotient;
    }

    public Float roundedDummyFloat() {
        // new BigDecimal(float) holds the exact binary value of 12.3333f, not decimal 12.3333; at
        // scale 2 with HALF_EVEN it becomes 12.33, which then converts back to a float.
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        return bigDecimal.setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public String formatDummyStringE() {
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        int number = 1212;
        return number + "";
    }

    public Boolean getTrueFlagE() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean isEmptyListTrueB() {
        List<String> list = new ArrayList<String>();
        // Same empty-list check as isEmptyListTrue, so it returns true.
        boolean b = list.size() > 0;
        if (b) {
            return false;
        }
        return true;
    }

    public Float parseDummyFloatD() {
        // Parses the suffixed literal to 1233.33f.
        return Float.parseFloat("1233.33f");
    }

    public Float parseDummyFloatE() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean getTrueFlagF() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Float roundedDummyFloatB() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        // Rounds like roundedDummyFloat and gives 12.33f.
        return bigDecimal.setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Boolean isEmptyListTrueC() {
        List<String> list = new ArrayList<String>();
        boolean b = list.size() > 0;
        if (b) {
            return false;
        }
        return true;
    }

    public Boolean getFalseFlagB() {
        return false;
    }

    public Float roundedDummyFloatC() {
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        return bigDecimal.setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }

    public Float parseDummyFloatF() {
        try {
            // Parses to 133.33f, so the fallback 1f is not reached.
            return Float.parseFloat("133.33f");
        } catch (Exception exception) {
        }
        return 1f;
    }

    public Float roundedDummyFloatD() {
        // Same scale-2 HALF_EVEN rounding as roundedDummyFloat, so it returns 12.33f.
        BigDecimal bigDecimal = new BigDecimal(12.3333f);
        return bigDecimal.setScale(2, RoundingMode.HALF_EVEN).floatValue();
    }
}
