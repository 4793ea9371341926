/*
 * Holds parameterless methods that each compute a fixed value from literals, with lettered
 * variants B to E and unsuffixed copies repeating the same bodies. They parse suffixed float
 * strings, round a float to two places, double a divisor until two quotients fall below limits,
 * test a new empty list, or create and discard a Throwable; nothing reads fields or arguments.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ProbeUtilB {


    public  Float parseFloatOrDefaultB() {
        try {
            // The trailing f is accepted by Float.parseFloat, so 133.33f is returned and the 1.0f
            // fallback stays unused in practice.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }


    public  String formatTextB() {
        DecimalFormat df = new DecimalFormat("###.0");
        // Returns "1212", built by adding the int 1212 to an empty string.
        return 1212+"";
    }

    public  Float roundedFloatB() {
        float    f1   = 12.3333f;
        // new BigDecimal(float) keeps the exact binary value near 12.3333, and HALF_EVEN scaling
        // to two places gives 12.33.
        BigDecimal b  = new BigDecimal(f1);
        float    f2   = b.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
        return f2;
    }

    public  int findPowerOfTwoB(){
        int ax=2133,bx=2112;
        int num=1;
        int cx=1213,dx=244;
        // Trace: num = 1 fails on 2133 >= 1213; 2, 4 and 8 fail because 2112/num (1056, 528, 264)
        // is still >= 244; 16 gives 133 and 132, so 16 is returned.
        while ((ax/num)>=cx||(bx/num)>=dx){
            num*=2;
        }
        return num;
    }

    public  Boolean alwaysFalseB(){
        return false;
    }

    /**
     * A fresh ArrayList has size 0, so this returns true.
     */
    public  Boolean isEmptyListB(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    public  Float parseConstFloatB(){
        String s="1233.33f";
        // Parses to 1233.33f; without a catch, a literal that failed to parse would throw
        // NumberFormatException to the caller.
        return Float.parseFloat(s);
    }


    public  Boolean traceTrueB(){
        // Building the Throwable fills in a stack trace that is then dropped; the method returns
        // true without throwing.
        new Throwable();
        return true;
    }

    public void spinLoop(){
        // Ten empty iterations with no result or side effect.
        for (int i=0;i<10;i++){}
    }


    public  Float parseFloatOrDefaultC() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }


    public  String formatTextC() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    public  Float roundedFloatC() {
        float    f1   = 12.3333f;
        BigDecimal b  = new BigDecimal(f1);
        float    f2   = b.setScale(2,BigDecimal.ROUND_HALF_EVEN).floatValue();
        return f2;
    }

    /**
     * Identical doubling search to findPowerOfTwoB, returning 16.
     */
    public  int findPowerOfTwoC(){
        int ax=2133,bx=2112;
        int num=1;
        int cx=1213,dx=244;
        while ((ax/num)>=cx||(bx/num)>=dx){
            num*=2;
        }
        return num;
    }

    /**
     * Constant false.
     */
    public  Boolean alwaysFalseC(){
        return false;
    }

    public  Boolean isEmptyListC(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }

    public  Float parseConstFloatC(){
        String s="1233.33f";
        return Float.parseFloat(s);
    }


    public  Boolean traceTrueC(){
        new Throwable();
        return true;
    }


    /**
     * Same suffix-tolerant parse as parseFloatOrDefaultB, giving 133.33f.
     */
    public  Float parseFloatOrDefaultD() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }


    public  String formatTextD() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }



    public  Boolean isEmptyListD(){
        List<String> list=new ArrayList<>();
        if (list.size()>0){
            return false;
        }

        return true;
    }



    public  Boolean traceTrueD(){
        new Throwable();
        return true;
    }

    public  Float parseFloatOrDefaultE() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }




    /**
     * Same literal as parseConstFloatB, giving 1233.33f.
     */
    public  Float parseConstFloatD(){
        String s="1233.33f";
        return Float.parseFloat(s);
    }

    public  Float safeParseFloat() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public  String formatNumber() {
        DecimalFormat df = new DecimalFormat("###.0");
        return 1212+"";
    }

    /**
     * Returns 16 by the same doubling trace as findPowerOfTwoB.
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

    public  Boolean isDisabled(){
        return false;
    }

    /**
     * Same empty-list check; always true.
     */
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

    public  Float constantFloat(){
        String s="1233.33f";
        return Float.parseFloat(s);
    }

    /**
     * Creates and discards a Throwable, returning true.
     */
    public  Boolean throwableProbe(){
        new Throwable();
        return true;
    }

}
