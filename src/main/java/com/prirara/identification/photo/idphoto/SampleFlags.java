/*
 * Methods with no inputs and no shared state. Each non-void one returns a fixed result: the
 * empty-list checks build a new list and so return true, and the flags return constant booleans.
 * The float parsers return 1233.33 or 133.33, the rounding methods return 12.33 and the text
 * methods return "1212". The three sample-size methods run a doubling loop over fixed dimensions
 * and return 16. Calls can be made in any order.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Sample methods returning fixed values.
 */
public class SampleFlags {


    public Boolean isListEmpty(){
        // The list is created empty and never filled, so size is 0 and the method returns true.
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public Float parseSampleFloat(){
        // Float.parseFloat accepts a trailing f suffix, so this yields 1233.33f without throwing.
        return Float.parseFloat("1233.33f");
    }

    public Boolean isTrueFlag(){
        // The Throwable is created and discarded, capturing a stack trace without throwing, and
        // the result is always true.
        new Throwable();
        return true;
    }
    public Float parseFloatOrDefault() {
        // Starts at 1 and is replaced by 133.33f because the parse succeeds; it stays 1 only if
        // parsing throws.
        float  default_value =  1;
        try {
            float size = Float.parseFloat("133.33f");
            default_value = size ;
        } catch (Exception e) {
        }
        return default_value;
    }

    public Boolean isFalseFlag(){
        return false;
    }

    public Boolean isDisabledFlag(){
        return false;
    }

    public Float roundedFloat() {

        // new BigDecimal(float) holds the float's exact binary value, about 12.3333. Rounding
        // half-even at two decimals gives 12.33.
        BigDecimal bd3 = new BigDecimal(12.3333F);
        bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd3.floatValue() ;
    }

    public Float parseFloatFallback(){
        try {
            // The parse succeeds, so 133.33f is returned and the fallback of 1 is not reached.
            float size = Float.parseFloat("133.33f");
            return size ;
        } catch (Exception e) {
        }
        return 1f;
    }

    public Float roundedSample() {
        BigDecimal bd3 = new BigDecimal(12.3333F);
        bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd3.floatValue() ;
    }

    public Boolean isNoItems(){
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public void runTenTimes() {
        // The loop body is empty, so the method only counts i from 0 to 9 and has no other effect.
        for (int i = 0; i < 10; ++i) {

        }
    }

    public Boolean isEmptyEntries(){
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public  String formatPlainText() {
        DecimalFormat df = new DecimalFormat("###.0");
        // The result is the integer 1212 concatenated into the text "1212".
        return 1212+"";
    }

    public Boolean isNoValues() {
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public  String formatSampleText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Boolean isFalseSignal() {
        return false;
    }

    public Boolean isTrueSentinel() {
        new Throwable();
        return true;
    }

    public Float parseFloatSafe(){
        try {
            float size = Float.parseFloat("133.33f");
            return size ;
        } catch (Exception e) {
        }
        return 1f;
    }

    public Boolean isEmptyItems(){
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public  int computeImageSize() {
        int inWidth = 2133;
        int inHeight = 2112;
        int reqWidth = 1213;
        int reqHeight = 244;
        // At 1, the width 2133 reaches 1213, so the size becomes 2. At 2 the width 1066 falls
        // short, but the height 1056 reaches 244, giving 4. Heights 528 and 264 then give 8 and
        // 16. At 16, 133 < 1213 and 132 < 244, so 16 is returned.
        int inSampleSize = 1;

        // Doubles the sample size while either dimension still reaches its requested size.
        while ((inWidth / inSampleSize) >= reqWidth
                || (inHeight / inSampleSize) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public Boolean isFalseMarker() {
        return false;
    }

    public Boolean isEmptyCollection(){
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public Float parseFloatPlain(){
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatRaw(){
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmptyValues(){
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public Float parseFloatLenient(){
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmptyBucket(){
        List<SampleFlags> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public Boolean isHiddenFlag(){
        return false;
    }

    public Boolean isUnsetFlag(){
        return false;
    }

    public  int computePowerLimit() {
        int inWidth = 2133;
        int inHeight = 2112;
        int reqWidth = 1213;
        int reqHeight = 244;
        // Uses the same fixed inputs as computeImageSize, so the loop also ends at 16.
        int inSampleSize = 1;

        // Doubles the sample size while either dimension still reaches its requested size.
        while ((inWidth / inSampleSize) >= reqWidth
                || (inHeight / inSampleSize) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

    public  int computeDoublingLimit() {
        int inWidth = 2133;
        int inHeight = 2112;
        int reqWidth = 1213;
        int reqHeight = 244;
        // Uses the same inputs and loop as computeImageSize and returns 16.
        int inSampleSize = 1;

        // Doubles the sample size while either dimension still reaches its requested size.
        while ((inWidth / inSampleSize) >= reqWidth
                || (inHeight / inSampleSize) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

}
