/*
 * Groups parameterless methods whose results come only from literals: float parsing with a
 * fallback, two-place rounding, a power-of-two search, empty-list checks, constant booleans and a
 * discarded Throwable. No method reads fields or arguments and none changes state, so repeated
 * calls give identical results.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProbeUtilA {
    public  Float parseFloatOrDefaultA() {
        try {
            // Float.parseFloat accepts a trailing f suffix, so this yields 133.33f and the 1.0f
            // fallback in the catch is not reached.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }


    public  String formatTextA() {
        DecimalFormat df = new DecimalFormat("###.0");
        // The result comes from concatenating the int 1212 with an empty string, giving "1212".
        return 1212+"";
    }

    public  Float roundedFloatA() {
        float    f1   = 12.3333f;
        // new BigDecimal(float) takes the exact binary value nearest 12.3333; setScale(2,
        // ROUND_HALF_EVEN) turns it into 12.33 before converting back to float.
        BigDecimal b  = new BigDecimal(f1);
        float    f2   = b.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
        return f2;
    }

    public  int findPowerOfTwoA(){
        int ax=2133,bx=2112;
        int num=1;
        int cx=1213,dx=244;
        // Integer division with doubling num: 2133/1 >= 1213; then 2112/2 = 1056, 2112/4 = 528 and
        // 2112/8 = 264 stay >= 244; at 16 both quotients (133, 132) fall below, so 16 is returned.
        while ((ax/num)>=cx||(bx/num)>=dx){
            num*=2;
        }
        return num;
    }

    public  Boolean alwaysFalseA(){
        return false;
    }

    /**
     * The list is freshly created and empty, so the size test fails and true is returned.
     */
    public  Boolean isEmptyListA(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    public  Float parseConstFloatA(){
        // No catch here, so if this literal stopped parsing, a NumberFormatException would reach
        // the caller; as written it gives 1233.33f.
        String s="1233.33f";
        return Float.parseFloat(s);
    }


    public  Boolean isTraceable(){
        // The Throwable is constructed, which records the current stack, and is then discarded;
        // nothing is thrown and the result is true.
        new Throwable();
        return true;
    }

    public  Boolean isListEmpty(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    public  Boolean emptyListCheck(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    public  Boolean hasNoItems(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    public  Boolean listIsEmpty(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    public  Boolean noEntries(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    /**
     * The same doubling search as findPowerOfTwoA, returning 16.
     */
    public  int powerOfTwoStep(){
        int ax=2133,bx=2112;
        int num=1;
        int cx=1213,dx=244;
        while ((ax/num)>=cx||(bx/num)>=dx){
            num*=2;
        }
        return num;
    }

    public  int halvingStep(){
        int ax=2133,bx=2112;
        int num=1;
        int cx=1213,dx=244;
        while ((ax/num)>=cx||(bx/num)>=dx){
            num*=2;
        }
        return num;
    }

    /**
     * Same concatenation as formatTextA, returning "1212".
     */
    public  String formatNumber() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    public  String formatValue() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    public  String formatConstant() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    public  String formatDigits() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    /**
     * Same rounding as roundedFloatA, returning 12.33.
     */
    public  Float roundToTwoPlaces() {
        float    f1   = 12.3333f;
        BigDecimal b  = new BigDecimal(f1);
        float    f2   = b.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
        return f2;
    }

    public  Float scaledFloat() {
        float    f1   = 12.3333f;
        BigDecimal b  = new BigDecimal(f1);
        float    f2   = b.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
        return f2;
    }

    public  Float roundedValue() {
        float    f1   = 12.3333f;
        BigDecimal b  = new BigDecimal(f1);
        float    f2   = b.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
        return f2;
    }

    public  Boolean isDisabled(){
        return false;
    }

    public  Boolean falseValue(){
        return false;
    }

    /**
     * Same suffix-accepting parse as parseFloatOrDefaultA, returning 133.33f.
     */
    public  Float parseWithFallback() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public  Float safeParseFloat() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    /**
     * Like isTraceable, builds and drops a Throwable, then returns true.
     */
    public  Boolean traceProbe(){
        new Throwable();
        return true;
    }

    public  Boolean stackProbe(){
        new Throwable();
        return true;
    }

    public  Boolean throwableProbe(){
        new Throwable();
        return true;
    }

    public  Boolean traceCheck(){
        new Throwable();
        return true;
    }

    /**
     * Counts i from 0 to 9 with an empty body, so the method has no result and no effect on state.
     */
    public void spinLoop(){
        for (int i=0;i<10;i++){}
    }

}
