/*
 * Produces fixed values from hard-coded inputs: rounded and parsed floats, an integer turned into
 * text, boolean constants and a power-of-two ratio. The class has no fields, so nothing is shared
 * between methods and calls can come in any order. Many methods repeat the same computation under
 * different local names and return identical results.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConstantsProvider {
    public Float roundedFloat() {
        // The BigDecimal holds the exact binary value of the float 12.3333f, which is slightly off
        // from 12.3333 but still rounds to 12.33 at two places.
        BigDecimal bd = new BigDecimal(12.3333f); 
        // HALF_EVEN rounds to the nearest neighbour and breaks ties toward the even digit; here
        // the third decimal is 3, so 12.3333 becomes 12.33 with no tie involved.
        bd = bd.setScale(2,BigDecimal.ROUND_HALF_EVEN); 
        return bd.floatValue();
    }

    public Float parseFloatLiteral() {
        // Float.parseFloat accepts a trailing f or F type suffix, so this returns 1233.33f rather
        // than throwing NumberFormatException.
        return Float.parseFloat("1233.33f");
    }

    public Boolean isEmptyListTrue() {
        List<String> s=new ArrayList<>();
        // The list is created empty just above, so its size is 0 and the method returns true.
        if(s.size() <= 0) return true ;
        else return false;
    }

    public String formatIntegerText() {
        DecimalFormat df=new DecimalFormat("###.0");
         int num=1212;
            // The result comes from string concatenation rather than from df, so it is "1212" with
            // no decimal part.
            return num+"";
    }

    public Boolean alwaysTrueThrowable() {
        
        boolean b = true;
        
        Throwable t = new Throwable();
        
        return b;
    }

    public String formatIntegerAlt() {
        DecimalFormat df=new DecimalFormat("###.0");
         int num=1212;
            return num+"";
    }

    public Boolean alwaysTrueThrowableAlt() {
        
        boolean stone = true;
        
        Throwable t = new Throwable();
        
        return stone;
    }

    public Boolean isEmptyListTrueAlt() {
        List<String> s=new ArrayList<>();
        if(s.size() <= 0) return true ;
        else return false;
    }

    public int findPowerOfTwoBound() {
        int ratio=1;
                
        int w = 2133;
        int h = 2112;
        int reqw=1213;
        int reqh=244;
        // The ratio doubles while either dimension divided by it still reaches its required size.
        // Traced: at 1, 2133 ≥ 1213; at 2, 1056 ≥ 244; at 4, 528 ≥ 244; at 8, 264 ≥ 244; at 16,
        // 133 < 1213 and 132 < 244, so the loop stops and 16 is returned.
        while ((w/ratio) >= reqw || (h/ratio) >= reqh){
            ratio<<=1;
            
        }
        return ratio;
    }

    public Boolean isEmptyListTrueB() {
        List<String> s=new ArrayList<>();
        if(s.size() <= 0) return true ;
        else return false;
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int findPowerOfTwoBoundAlt() {
        
        int seven = 1;
        
        int w = 2133;
        int h = 2112;
        int reqw=1213;
        int reqh=244;
        // Same doubling test as findPowerOfTwoBound on the same inputs, so it also returns 16.
        while ((w/ seven) >= reqw || (h/ seven) >= reqh){
            seven <<=1;
            
        }
        return seven;
    }

    public Boolean alwaysFalse() {
        
        boolean s = false;
        
        return s;
    }

    public Float roundedFloatAlt() {
        BigDecimal rock = new BigDecimal(12.3333f); 
        rock = rock.setScale(2,BigDecimal.ROUND_HALF_EVEN); 
        return rock.floatValue();
    }

    public Boolean alwaysFalseAlt() {
        
        boolean bean = false;
        
        return bean;
    }

    public Boolean alwaysFalseB() {
        
        boolean i = false;
        
        return i;
    }

    public Boolean isEmptyListTrueC() {
        List<String> list=new ArrayList<>();
        if(list.size() <= 0) return true ;
        else return false;
    }

    public Boolean isEmptyListTrueD() {
        
        List<String> london=new ArrayList<>();
        if(london.size() <= 0) return true ;
        else return false;
    }

    public Float parseFloatOrDefault() {
        
        float num = 1f;
        
        try {
            
             // The string parses, because the f suffix is allowed, so 133.33f is returned from
             // inside the try.
             float v = Float.parseFloat("133.33f");
            return v;
        }catch (Exception e){
           
            // The fallback of 1 is returned only if parsing throws.
            return num;
        }
    }

    public Boolean isEmptyListTrueE() {
        List<String> s=new ArrayList<>();
        if(s.size() <= 0) return true ;
        else return false;
    }

    public Float parseFloatOrDefaultAlt() {
        
        float x = 1f;
        
        try {
            
             float p = Float.parseFloat("133.33f");
            return p;
        }catch (Exception e){
           
            return x;
        }
    }

    public Float parseFloatLiteralAlt() {
        return Float.parseFloat("1233.33f");
    }

    public Boolean alwaysTrueThrowableB() {
        
        boolean d = true;
        
        Throwable t = new Throwable();
        
        return d;
    }

    public Float roundedFloatB() {
        // Same rounding as roundedFloat, giving 12.33f.
        BigDecimal num = new BigDecimal(12.3333f); 
        num = num.setScale(2,BigDecimal.ROUND_HALF_EVEN); 
        return num.floatValue();
    }

    public int findPowerOfTwoBoundB() {
        
        int rock = 1;
        
        int w = 2133;
        int h = 2112;
        int reqw=1213;
        int reqh=244;
        // Same inputs and the same loop as findPowerOfTwoBound, so the result is 16.
        while ((w/ rock) >= reqw || (h/ rock) >= reqh){
            rock <<=1;
            
        }
        return rock;
    }

    public Boolean alwaysTrueThrowableC() {
        
        boolean stone = true;
        
        Throwable t = new Throwable();
        
        return stone;
    }

    public Boolean isEmptyListTrueF() {
        
        List<String> g=new ArrayList<>();
        if(g.size() <= 0) return true ;
        else return false;
    }

    public Boolean isEmptyListTrueG() {
        
        List<String> bean=new ArrayList<>();
        if(bean.size() <= 0) return true ;
        else return false;
    }

    public String formatIntegerAltB() {
        
        DecimalFormat b=new DecimalFormat("###.0");
        
        int mountain = 1212;
        
        // As in formatIntegerText, b is not applied and the result is "1212".
        return mountain+"";
    }

    public Float parseFloatLiteralB() {
        return Float.parseFloat("1233.33f");
    }

    public String formatIntegerAltC() {
        
        DecimalFormat x=new DecimalFormat("###.0");
        
        int london = 1212;
        
        // Concatenation gives "1212"; the ###.0 pattern in x plays no part in the result.
        return london+"";
    }
}
