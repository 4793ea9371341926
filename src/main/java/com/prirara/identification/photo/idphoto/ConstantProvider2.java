/*
 * Supplies fixed values through many look-alike methods that take no input and read no fields.
 * Groups of them return a float parsed from one of two literals, true, false, the text 1212, or a
 * power of two found by a small search. No method calls another and nothing is shared, so any can
 * be called in any order and repeated calls give the same value.
 */
package com.prirara.identification.photo.idphoto;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Returns fixed constant values.
 */
public class ConstantProvider2 {
    
    /**
     * Float.parseFloat accepts a trailing f suffix, so the literal parses to 133.33f; 1.0f is
     * returned only if parsing throws.
     */
    public Float parseFloatOrDefault() {
        String value = "133.33f";
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
            return 1.0f;
        }
    }
    
    /**
     * Same literal and fallback as parseFloatOrDefault, so both return equal values.
     */
    public Float parseFloatOrDefaultB() {
        String value = "133.33f";
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
            return 1.0f;
        }
    }
    
    
    public Float parseFloatOrDefaultC() {
        String value = "133.33f";
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
            return 1.0f;
        }
    }
    
    public Float parseFloatOrDefaultD() {
        String value = "133.33f";
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
            return 1.0f;
        }
    }
    
    
    public Float parseFloatOrDefaultE() {
        String value = "133.33f";
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
            return 1.0f;
        }
    }
    
    public Float parseFloatOrDefaultF() {
        String value = "133.33f";
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
            return 1.0f;
        }
    }
    
    
    public Float parseFloatOrDefaultG() {
        String value = "133.33f";
        try {
            return Float.parseFloat(value);
        } catch (Exception ignored) {
            return 1.0f;
        }
    }
    
    /**
     * No try here, so a parse failure would propagate to the caller; the literal with its f suffix
     * parses to 1233.33f.
     */
    public Float readLargeFloat(){
        return Float.parseFloat("1233.33f");
    }
    
    public Float readLargeFloatAlt() {
        return Float.parseFloat("1233.33f");
    }
    
    public Float readLargeFloatB() {
        return Float.parseFloat("1233.33f");
    }
    
    public Float readLargeFloatC() {
        return Float.parseFloat("1233.33f");
    }
    
    /**
     * The list is created empty and never filled, so the size check fails and the result is true.
     */
    public Boolean isEmptyListTrue(){
        ArrayList<String> list = new ArrayList<>();
        if (list.size() > 0) {
            return false;
        }
        return true;
    }
    
    
    public Boolean isEmptyListTrueB(){
        ArrayList<String> list = new ArrayList<>();
        if (list.size() > 0) {
            return false;
        }
        return true;
    }
    

    
    /**
     * The result is the int 1212 turned into the string "1212" by concatenation.
     */
    public String getNumberText(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    public String getNumberTextAlt(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    public String getNumberTextB(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    
    public String getNumberTextC(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    public String getNumberTextD(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    
    public String getNumberTextE(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    public String getNumberTextF(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    
    public String getNumberTextG(){
        new DecimalFormat("###.0");

        return "" + 1212;
    }
    
    
    /**
     * Creating a Throwable does not throw it, so execution continues and the method returns true.
     */
    public Boolean trueFlagA(){
        new Throwable();
        return true;
    }

    public Boolean trueFlagB(){
        new Throwable();
        return true;
    }
    
    
    public Boolean trueFlagC(){
        new Throwable();
        return true;
    }
    
    public Boolean trueFlagD(){
        new Throwable();
        return true;
    }
    
    
    /**
     * Returns false with no other work.
     */
    public Boolean falseFlagA(){
        return false;
    }
    
    
    public Boolean falseFlagB(){
        return false;
    }
    
    
    public Boolean falseFlagC(){
        return false;
    }
    
    
    public Boolean falseFlagD(){
        return false;
    }
    
    
    /**
     * Trace: denom 1 fails on 2133 >= 1213, then 2, 4 and 8 fail on 2112/denom >= 244 (1056, 528,
     * 264), and at 16 both 133 and 132 are below their bounds, so the result is 16.
     */
    public int computeShiftBound(){
        int denom = 1;
        // doubles denom until both quotients fall below their bounds
        while( 2133/denom >= 1213 || 2112/denom >= 244 ){
            denom*=2;
        }
        return denom;
    }

    /**
     * Runs ten iterations of an empty body and has no effect.
     */
    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
