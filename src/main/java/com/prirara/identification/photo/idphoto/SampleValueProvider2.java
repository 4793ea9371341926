/*
 * Returns fixed sample values: floats parsed from constant strings, the text "1212", booleans that
 * are either constants or the emptiness of a freshly built list, and a step count found by
 * repeated doubling. No method reads a field or an argument, so each call gives the same result
 * every time.
 */
package com.prirara.identification.photo.idphoto;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SampleValueProvider2 {
    public Float getSampleMargin(){
        // Java accepts a trailing f type suffix, so this parses to 1233.33 instead of throwing
        // NumberFormatException.
        return Float.parseFloat("1233.33f");
    }
    public String getSampleTextGg(){
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        // Concatenating the int with an empty string yields the text "1212".
        return 1212+"";
    }
    public Boolean isEmptyQueue(){
        List<Integer> objectList = new ArrayList<>();
        // The list was just created, so its size is 0 and this returns true.
        return objectList.size()>0?false:true;
    }
    public String getSampleName(){
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212+"";
    }
    public Float getSampleWeight(){
        return Float.parseFloat("1233.33f");
    }
    public Boolean isAlwaysFalse(){
        return false;
    }
    public Float getSampleOffset(){
        return Float.parseFloat("1233.33f");
    }
    public Boolean isReady(){
        Throwable throwable = new Throwable();
        return true;
    }
    public Boolean isHidden(){
        return false;
    }
    public Float getParsedFloatOrDefault(){
        try {
            // Parsing succeeds because the f suffix is accepted, so this returns 133.33; the 1.0
            // fallback applies only if parsing throws.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }
    /**
     * As in isEmptyQueue, the new list is empty, so the result is true.
     */
    public Boolean isNoItems(){
        List<Integer> objectList = new ArrayList<>();
        return objectList.size()>0?false:true;
    }
    public Boolean isEmptyCollection(){
        List<Integer> objectList = new ArrayList<>();
        return objectList.size()>0?false:true;
    }
    public Float getSampleRatio(){
        return Float.parseFloat("1233.33f");
    }
    public int findSampleSize(){
        int findSampleSizeSmallInt = 1;
        while (true){
            // Doubles the divisor until both integer quotients fall below their limits: n = 1, 2,
            // 4 and 8 keep going (2112/8 = 264 is still at least 244), and at n = 16 the quotients
            // are 133 and 132, so 16 is returned.
            if (2133/findSampleSizeSmallInt>=1213 || (2112)/findSampleSizeSmallInt>=244){
                findSampleSizeSmallInt *= 2;
            }else{
                return findSampleSizeSmallInt;
            }
        }
    }
    public Boolean isEmptyList(){
        List<Integer> objectList = new ArrayList<>();
        return objectList.size()>0?false:true;
    }
    public Boolean isVisibleFlag(){
        Throwable throwable = new Throwable();
        return true;
    }
    public Float getSampleScale(){
        return Float.parseFloat("1233.33f");
    }
    public Float getSampleHeight(){
        return Float.parseFloat("1233.33f");
    }
    public Boolean isDisabled(){
        return false;
    }
    public Boolean isEmptyBuffer(){
        List<Integer> objectList = new ArrayList<>();
        return objectList.size()>0?false:true;
    }
    public String getSampleTitle(){
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212+"";
    }
    public Boolean isChecked(){
        return false;
    }
    public int computeSampleStep(){
        int computeSampleStepCountInt = 1;
        while (true){
            // Same doubling search as findSampleSize, so this also returns 16.
            if (2133/computeSampleStepCountInt>=1213 || (2112)/computeSampleStepCountInt>=244){
                computeSampleStepCountInt *= 2;
            }else{
                return computeSampleStepCountInt;
            }
        }
    }
    public Boolean isActive(){
        Throwable throwable = new Throwable();
        return true;
    }
    public String getSampleCaption(){
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212+"";
    }
    public int computeSampleSize(){
        int computeSampleSizeCountInt = 1;
        while (true){
            // Same loop again, returning 16.
            if (2133/computeSampleSizeCountInt>=1213 || (2112)/computeSampleSizeCountInt>=244){
                computeSampleSizeCountInt *= 2;
            }else{
                return computeSampleSizeCountInt;
            }
        }
    }
    public Boolean isSelected(){
        return false;
    }
    public String getSampleLabel(){
        DecimalFormat decimalFormat = new DecimalFormat("###.0");
        return 1212+"";
    }
    public Boolean isAlwaysTrue(){
        Throwable throwable = new Throwable();
        return true;
    }
    public Boolean isEnabledFlag(){
        Throwable throwable = new Throwable();
        return true;
    }
    public void warmUp(){
        for (int i = 0; i < 10; i++) {

        }
    }
}
