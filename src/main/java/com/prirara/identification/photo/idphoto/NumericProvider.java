/*
 * Each method derives a constant result from literals in its own body, with no arguments and no
 * fields, so no result depends on call order. Methods with matching bodies return equal values,
 * and the isFlagOff methods are the only ones that return false.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class NumericProvider {

    /**
     * The f suffix is accepted by Float.parseFloat, so the result is 133.33f and the 1.0f fallback
     * is not taken for this literal.
     */
    public Float getScaleA() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float getScaleB() {
        // This parse is unguarded: it yields 1233.33f, and different, unparseable text would
        // propagate NumberFormatException.
        return Float.parseFloat("1233.33f");
    }

    public Float getScaleC() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float getScaleD() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public String getLabelA() {
        DecimalFormat lDecimalFormat = new DecimalFormat("###.0");
        // Produces "1212" by string concatenation.
        return 1212 + "";
    }

    /**
     * The constants are declared in the reverse order of NumericHelper but used the same way:
     * scale doubles while 2133/scale >= 1213 or 2112/scale >= 244. With integer division the
     * second quotient runs 2112, 1056, 528, 264, which keeps the loop going; at 16 the quotients
     * are 133 and 132, both below their thresholds, so 16 is returned.
     */
    public int computeSampleSizea() {
        final int cMaxSize = 2112;
        final int cMaxPixel = 2133;
        int scale = 1;
        while (cMaxPixel / scale >= 1213 || cMaxSize / scale >= 244) {
            scale *= 2;
        }
        return scale;
    }

    public String getLabelB() {
        DecimalFormat lDecimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isFlagOffA() {
        // Always Boolean.FALSE.
        boolean flag = false;
        return flag;
    }

    public Boolean isFlagOnA() {
        boolean flag = true;
        Throwable lThrowable = new Throwable();
        return flag;
    }

    public String getLabelC() {
        DecimalFormat lDecimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    /**
     * Increments i from 0 up to 10 and exits; no state is kept or returned.
     */
    public void warmUp() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    /**
     * Identical to computeSampleSizea, returning 16.
     */
    public int computeSampleSizeb() {
        final int cMaxSize = 2112;
        final int cMaxPixel = 2133;
        int scale = 1;
        while (cMaxPixel / scale >= 1213 || cMaxSize / scale >= 244) {
            scale *= 2;
        }
        return scale;
    }

    public Float getScaleE() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float getScaleF() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Boolean isListEmptyA() {
        // A new list always has size 0, so this returns true.
        List<Object> lList = new ArrayList<>();
        return lList.size() <= 0;
    }

    public Float getScaleG() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean isListEmptyB() {
        List<Object> lList = new ArrayList<>();
        return lList.size() <= 0;
    }

    public Float roundScaleA() {
        // The BigDecimal is built from the float's exact binary value and rounded half-even to two
        // places, giving 12.33.
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isListEmptyC() {
        List<Object> lList = new ArrayList<>();
        return lList.size() <= 0;
    }

    public Float getScaleH() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float roundScaleB() {
        return new BigDecimal(12.3333f).setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean isListEmptyD() {
        List<Object> lList = new ArrayList<>();
        return lList.size() <= 0;
    }

    /**
     * Also returns 16.
     */
    public int computeSampleSizec() {
        final int cMaxSize = 2112;
        final int cMaxPixel = 2133;
        int scale = 1;
        while (cMaxPixel / scale >= 1213 || cMaxSize / scale >= 244) {
            scale *= 2;
        }
        return scale;
    }

    public String getLabelD() {
        DecimalFormat lDecimalFormat = new DecimalFormat("###.0");
        return 1212 + "";
    }

    public Boolean isFlagOnB() {
        // Boolean.TRUE via autoboxing.
        boolean flag = true;
        Throwable lThrowable = new Throwable();
        return flag;
    }

    public Boolean isListEmptyE() {
        List<Object> lList = new ArrayList<>();
        return lList.size() <= 0;
    }

    public Boolean isFlagOnC() {
        boolean flag = true;
        Throwable lThrowable = new Throwable();
        return flag;
    }

    public Boolean isListEmptyF() {
        List<Object> lList = new ArrayList<>();
        return lList.size() <= 0;
    }

    public Boolean isFlagOffB() {
        boolean flag = false;
        return flag;
    }

    public Boolean isFlagOnD() {
        boolean flag = true;
        Throwable lThrowable = new Throwable();
        return flag;
    }

    public Boolean isFlagOffC() {
        boolean flag = false;
        return flag;
    }

}
