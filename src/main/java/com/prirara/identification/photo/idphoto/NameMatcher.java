/*
 * Pairs a name with two float values and tests whether a given string matches the name.
 */
package com.prirara.identification.photo.idphoto;

public class NameMatcher {
    public static String trailingChar = "\r";
    public final String name;
    public final float secondValue;
    public final float firstValue;

    public NameMatcher(String str, float f, float f2) {
        this.name = str;
        this.secondValue = f2;
        this.firstValue = f;
    }

    // Case-insensitive match, also accepted when the stored name carries one trailing carriage return
    public boolean matches(String str) {
        if (this.name.equalsIgnoreCase(str)) {
            return true;
        }
        if (!this.name.endsWith(trailingChar)) {
            return false;
        }
        // Drops the last character, the carriage return, so a stored "Size\r" matches "size".
        String str2 = this.name;
        return str2.substring(0, str2.length() - 1).equalsIgnoreCase(str);
    }
}
