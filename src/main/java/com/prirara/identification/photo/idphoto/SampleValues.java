/*
 * Holds fixed-value helpers with no fields and no parameters, each computing its result only from
 * constants inside the method, so every non-void method returns the same value on each call. They
 * fall into float parsing with a fallback, two-place rounding, a power-of-two search, constant
 * booleans, an empty-list check and a plain counting loop. Many methods repeat another one
 * exactly.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class SampleValues {

    /**
     * Float.parseFloat accepts a trailing f suffix, so this returns 133.33. The 1.0 fallback is
     * used only if parsing throws. The same holds for the other parseFloat methods with a catch.
     */
    public Float parseFloatSafe() {
        Float str = 0.0f;
        try {
            str = Float.parseFloat("133.33f");
        } catch (Exception e) {
            str = 1.0f;
        }
        return str;
    }

    /**
     * Has no fallback, so a parse failure would propagate to the caller.
     */
    public Float parseFloatRaw() {
        return Float.parseFloat("1233.33f");
    }

    /**
     * Returns the string "1212" from plain concatenation; the DecimalFormat plays no part in the
     * result.
     */
    public String formatNumber() {
        String str = "";
        DecimalFormat df = new DecimalFormat("###.0");
        str = 1212 + "";
        return str;
    }

    public Float parseFloatOrDefault() {
        float str = 0.0f;
        try {
            str = Float.parseFloat("133.33f");
        } catch (Exception e) {
            str = 1.0f;
        }
        return str;
    }

    /**
     * new BigDecimal(12.3333f) holds the float's exact binary value, just under 12.3333. HALF_EVEN
     * rounding to two places gives 12.33, which is then converted back to float.
     */
    public Float roundToTwoPlaces() {
        BigDecimal decimal = new BigDecimal(12.3333f);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float roundToTwoDecimals() {
        BigDecimal decimal = new BigDecimal(12.3333f);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    /**
     * Always returns true; the Throwable it creates has no effect on the result.
     */
    public Boolean isAlwaysTrue() {
        Throwable e = new Throwable();
        return true;
    }

    public Boolean isAlwaysFalse() {
        return false;
    }

    public Float parseFloatFallback() {
        float str = 0.0f;
        try {
            str = Float.parseFloat("133.33f");
        } catch (Exception e) {
            str = 1.0f;
        }
        return str;
    }

    public Boolean isAlwaysTrueAlt() {
        Throwable e = new Throwable();
        return true;
    }

    /**
     * Doubles nu until both quotients fall below their limits. At 8, 2112/8 = 264 is still at
     * least 244; at 16, 2133/16 = 133 and 2112/16 = 132 both pass, so the result is 16.
     */
    public int findPowerOfTwo() {
        int nu = 1;
        while (2133 / nu >= 1213 || 2112 / nu >= 244) {
            nu *= 2;
        }
        return nu;
    }

    public Float parseFloatChecked() {
        float str = 0.0f;
        try {
            str = Float.parseFloat("133.33f");
        } catch (Exception e) {
            str = 1.0f;
        }
        return str;
    }

    public int findPowerOfTwoAlt() {
        int nu = 1;
        while (2133 / nu >= 1213 || 2112 / nu >= 244) {
            nu *= 2;
        }
        return nu;
    }

    public Boolean isTrueCheck() {
        Throwable e = new Throwable();
        return true;
    }

    public Float roundToTwoPlacesAlt() {
        BigDecimal decimal = new BigDecimal(12.3333f);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float parseFloatSafeAlt() {
        float str = 0.0f;
        try {
            str = Float.parseFloat("133.33f");
        } catch (Exception e) {
            str = 1.0f;
        }
        return str;
    }

    public int findPowerOfTwoLoop() {
        int nu = 1;
        while (2133 / nu >= 1213 || 2112 / nu >= 244) {
            nu *= 2;
        }
        return nu;
    }

    public Float roundFloatValue() {
        BigDecimal decimal = new BigDecimal(12.3333f);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isFalseFlag() {
        return false;
    }

    public Boolean isTrueFlag() {
        Throwable e = new Throwable();
        return true;
    }

    /**
     * The list is created empty just before the check, so this always returns true.
     */
    public Boolean isListEmpty() {
        ArrayList<String> items = new ArrayList<>();
        return items.size() <= 0 ? true : false;
    }

    public Boolean isFalseCheck() {
        return false;
    }

    public Boolean isListEmptyAlt() {
        ArrayList<String> items = new ArrayList<>();
        return items.size() <= 0 ? true : false;
    }

    public Boolean isTrueMarker() {
        Throwable e = new Throwable();
        return true;
    }

    public Boolean isFalseMarker() {
        return false;
    }

    /**
     * Gives the same "1212" result as formatNumber.
     */
    public String formatNumberAlt() {
        String str = "";
        DecimalFormat df = new DecimalFormat("###.0");
        str = 1212 + "";
        return str;
    }

    public Float roundFloatValueAlt() {
        BigDecimal decimal = new BigDecimal(12.3333f);
        return decimal.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isListEmptyFlag() {
        ArrayList<String> items = new ArrayList<>();
        return items.size() <= 0 ? true : false;
    }

    public Boolean isFalseSwitch() {
        return false;
    }

    /**
     * Returns 133.33 like the other fallback parsers.
     */
    public Float parseFloatLenient() {
        float str = 0.0f;
        try {
            str = Float.parseFloat("133.33f");
        } catch (Exception e) {
            str = 1.0f;
        }
        return str;
    }

    /**
     * Increments a local counter ten times and returns nothing, leaving no state changed.
     */
    public void idleLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }
}
