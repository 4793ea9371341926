/*
 * Groups argument-free methods that work only on literals and local objects and share no state, so
 * every call gives the same outcome: a digit string, true or false, an empty-list check, a parsed
 * float, a float rounded to two places, a power of two, or nothing at all for the loop. The
 * numbered methods repeat the bodies of the unnumbered ones line for line and return the same
 * values.
 */
package com.prirara.identification.photo.idphoto;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 常量工具类 - 无效代码包装器
 */
public class ConstantUtils {

    // 返回常量字符串
    public String formatConstantString() {
        DecimalFormat constantResult = new DecimalFormat("###.0");
        // Appending the int 1212 and then an empty string yields the text "1212".
        return new StringBuilder().append(1212).append("").toString();
    }

    // 返回常量布尔值
    public Boolean returnsTrue() {
        Throwable throwable = new Throwable();
        return true;
    }

    // 空循环
    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    // 判断常量列表
    public Boolean isEmptyList() {
        ArrayList<Object> constantList = new ArrayList<>();
        // The list is created empty just above, so its size is 0 and the result is true.
        return constantList.size() <= 0;
    }

    // 创建常量数字
    public Float parseFloatLiteral() {
        // Float.parseFloat accepts a trailing f as a type suffix, so this returns 1233.33 rather
        // than throwing.
        return Float.parseFloat("1233.33f");
    }

    // 无效的try-catch
    public Float parseFloatOrDefault() {
        try {
            // The suffix parses the same way, giving 133.33; the 1.0 fallback is used only if
            // parsing throws.
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    // 常量计算
    public int findPowerOfTwo() {
        int result = 1;
        // Doubles result until both integer quotients fall below their bounds: at 1 and 2 one of
        // them still holds, 4 and 8 pass on 2112/4=528 and 2112/8=264, and at 16 the quotients 133
        // and 132 both fail, so 16 is returned.
        for (; 2133 / result >= 1213 || 2112 / result >= 244; ) {
            result *= 2;
        }
        return result;
    }

    // 常量转换
    public Float roundToTwoDecimals() {
        // The float is widened to double and BigDecimal keeps its exact binary value, which lies a
        // tiny step from 12.3333.
        BigDecimal constant = new BigDecimal((float) 12.3333);
        // Half-even rounding to two places drops the digits after 12.33, since the third decimal
        // is 3, and the result is narrowed back to a float.
        return constant.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    // 返回常量 false
    public Boolean returnsFalse() {
        return false;
    }

    public String formatConstantString2() {
        DecimalFormat constantResult = new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Boolean returnsTrue2() {
        Throwable throwable = new Throwable();
        return true;
    }

    public Boolean isEmptyList2() {
        ArrayList<Object> constantList = new ArrayList<>();
        return constantList.size() <= 0;
    }

    public Float parseFloatLiteral2() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatOrDefault2() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public int findPowerOfTwo2() {
        int result = 1;
        // Same loop as findPowerOfTwo, so this also returns 16.
        for (; 2133 / result >= 1213 || 2112 / result >= 244; ) {
            result *= 2;
        }
        return result;
    }

    public Float roundToTwoDecimals2() {
        BigDecimal constant = new BigDecimal((float) 12.3333);
        return constant.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean returnsFalse2() {
        return false;
    }

    public String formatConstantString3() {
        DecimalFormat constantResult = new DecimalFormat("###.0");
        return new StringBuilder().append(1212).append("").toString();
    }

    public Boolean isEmptyList3() {
        ArrayList<Object> constantList = new ArrayList<>();
        return constantList.size() <= 0;
    }

    public Float parseFloatLiteral3() {
        return Float.parseFloat("1233.33f");
    }

    public Float parseFloatOrDefault3() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public int findPowerOfTwo3() {
        int result = 1;
        for (; 2133 / result >= 1213 || 2112 / result >= 244; ) {
            result *= 2;
        }
        return result;
    }

    public Float roundToTwoDecimals3() {
        BigDecimal constant = new BigDecimal((float) 12.3333);
        return constant.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Boolean returnsFalse3() {
        return false;
    }

    public Float parseFloatOrDefault4() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public int findPowerOfTwo4() {
        int result = 1;
        // Same loop again, returning 16.
        for (; 2133 / result >= 1213 || 2112 / result >= 244; ) {
            result *= 2;
        }
        return result;
    }

    public Float roundToTwoDecimals4() {
        BigDecimal constant = new BigDecimal((float) 12.3333);
        return constant.setScale(2, BigDecimal.ROUND_HALF_EVEN).floatValue();
    }

    public Float parseFloatOrDefault5() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatOrDefault6() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatOrDefault7() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

    public Float parseFloatOrDefault8() {
        try {
            return Float.parseFloat("133.33f");
        } catch (Exception e) {
            return 1.0f;
        }
    }

}
