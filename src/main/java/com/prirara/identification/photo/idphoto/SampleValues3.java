/*
 * Methods with no inputs and no shared state. Each non-void one returns a fixed result: the
 * empty-list checks return true, the flag methods return constant booleans, and the float parsers
 * return 1233.33 or 133.33. The four rounding methods return 12.33 and the text methods return
 * "1212". computeDoublingLimit returns 16.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Sample methods returning fixed values.
 */
public class SampleValues3 {


    public Boolean isEmptyItems(){
        // The list is created empty and never filled, so size is 0 and true is returned.
        List<SampleValues3> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public Boolean isDisabledFlag(){
        return false;
    }

    public Boolean isTrueFlag(){
        // The Throwable is created and discarded without being thrown, so the result is always
        // true.
        new Throwable();
        return true;
    }
    public Boolean isHiddenFlag(){
        return false;
    }

    public Boolean isUnsetFlag(){
        return false;
    }

    public Boolean isFalseMarker(){
        return false;
    }

    public Boolean isTrueMarker(){
        new Throwable();
        return true;
    }
    public Boolean isFalseFlag(){
        return false;
    }

    public Boolean isTrueSentinel(){
        new Throwable();
        return true;
    }
    public Boolean isNoValues(){
        List<SampleValues3> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public Boolean isTrueSignal(){
        new Throwable();
        return true;
    }
    public Boolean isListEmpty(){
        List<SampleValues3> data = new ArrayList<>();
        int size = data.size();
        if (size > 0) return false;
        return true;
    }

    public Float getValueOrDefault(){
        // Starts at 1 and is replaced by 133.33f, because parseFloat accepts the trailing f and
        // does not throw.
        float  default_value =  1;
        try {
            float size = Float.parseFloat("133.33f");
            default_value = size ;
        } catch (Exception e) {
        }
        return default_value;
    }

    public Float roundedValue() {

        // new BigDecimal(float) keeps the float's exact binary value, about 12.3333, which rounds
        // half-even at two decimals to 12.33.
        BigDecimal bd3 = new BigDecimal(12.3333F);
        bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd3.floatValue() ;
    }

    public Float roundedAmount() {
        BigDecimal bd3 = new BigDecimal(12.3333F);
        bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd3.floatValue() ;
    }

    public Float roundedSample() {
        BigDecimal bd3 = new BigDecimal(12.3333F);
        bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd3.floatValue() ;
    }

    public Float roundedFigure() {
        BigDecimal bd3 = new BigDecimal(12.3333F);
        bd3 = bd3.setScale(2, BigDecimal.ROUND_HALF_EVEN);
        return bd3.floatValue() ;
    }
    public Float parseSampleFloat() {
        // parseFloat accepts the trailing f suffix and returns 1233.33f.
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatPlain(){
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatLenient(){
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatDirect(){
        return Float.parseFloat("1233.33f");
    }

    public void runTenTimes() {
        // The loop body is empty, so the method has no effect beyond counting i from 0 to 9.
        for (int i = 0; i < 10; ++i) {

        }
    }

    public  String formatPlainText() {
        // The result is the integer 1212 concatenated into the text "1212".
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }



    public  String formatSampleText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    public  String formatNumberText() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    public Boolean isEmptyBucket() {
        List<SampleValues3> data = new ArrayList<>();
        int size = data.size();
        // This tests size <= 0 rather than size > 0, which for the always-empty list gives the
        // same true result.
        if (size <= 0) return true;
        return false;
    }

    public Float parseFloatFallback(){
        try {
            // The parse succeeds, so 133.33f is returned and the fallback of 1 is never reached.
            float size = Float.parseFloat("133.33f");
            return size ;
        } catch (Exception e) {
        }
        return 1f;
    }

    public Float parseFloatSafe(){
        try {
            float size = Float.parseFloat("133.33f");
            return size ;
        } catch (Exception e) {
        }
        return 1f;
    }

    public Float parseFloatChecked(){
        try {
            float size = Float.parseFloat("133.33f");
            return size ;
        } catch (Exception e) {
        }
        return 1f;
    }

    public Float parseFloatGuarded(){
        // Uses the same default-then-replace pattern as getValueOrDefault and returns 133.33f.
        float  value = 1f;
        try {
            float size = Float.parseFloat("133.33f");
            value = size ;
        } catch (Exception e) {
        }
        return value;
    }


    public  int computeDoublingLimit() {
        int inWidth = 2133;
        int inHeight = 2112;
        int reqWidth = 1213;
        int reqHeight = 244;
        // Width alone drives 1 to 2. Heights 1056, 528 and 264, each at least 244, drive it to 16.
        // At 16, 133 < 1213 and 132 < 244, so 16 is returned.
        int inSampleSize = 1;

        // Doubles the sample size while either dimension still reaches its requested size.
        while ((inWidth / inSampleSize) >= reqWidth
                || (inHeight / inSampleSize) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }

}
