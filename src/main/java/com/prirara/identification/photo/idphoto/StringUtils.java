package com.prirara.identification.photo.idphoto;

public class StringUtils {

    /**
     * Constructor of utilities.
     * <p>Only the static method can be called.</p>
     * */
    public StringUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Whether the string is null, empty or contains only whitespace.
     *
     * <p>str == null   -> true</p>
     * <p>str.trim().length() == 0  -> true</p>
     * <p>else    -> false</p>
     *
     * @param str The string.
     * @return {@code true}: yes<br>{@code false}: no
     */
    public static boolean isBlank(final String str) {
        // trim removes every char up to U+0020, so strings of only control characters also count
        // as blank.
        return str == null || str.trim().length() == 0;
    }
    /**
     * Returns the length of a CharSequence, but treats a null input as 0.
     *
     * @param cs A CharSequence or null
     * @return The length of cs, or 0 if cs is null
     * @see CharSequence#length()
     */
    public static int lengthOf(final CharSequence cs) {
        return cs == null ? 0 : cs.length();
    }

    /**
     * Changes the first character of a String to upper case.
     *
     * @param str The input string.
     * @return the string with its first character in upper case
     */
    public static String capitalize(final String str) {
        if (isEmpty(str)) return str;
        char firstChar = str.charAt(0);
        if (Character.isLowerCase(firstChar)) {
            // Subtracting 32 maps an ASCII letter to upper case, e.g. 'a' (97) becomes 'A' (65).
            return String.valueOf((char) (firstChar - 32)) + str.substring(1);
        }
        return str;
    }
    /**
     * Changes the first character of a String to lower case.
     *
     * @param str The input string.
     * @return the string with its first character in lower case
     */
    public static String uncapitalize(final String str) {
        if (isEmpty(str)) return str;
        char firstChar = str.charAt(0);
        if (Character.isUpperCase(firstChar)) {
            // Adding 32 maps an ASCII capital to lower case, e.g. 'A' (65) becomes 'a' (97).
            return String.valueOf((char) (firstChar + 32)) + str.substring(1);
        }
        return str;
    }

    /**
     * <p>Reverses a String.</p>
     *
     * <p>A null String returns null.</p>
     *
     * @param str  the String to reverse, may be null
     * @return the reversed String, <code>null</code> if null String input
     */
    public static String reverse(String str) {
        int count = lengthOf(str);
        // Null, empty and one-char strings are returned as they are; null stays null.
        if (count <= 1) {
            return str;
        }
        // Only the first half is swapped with its mirror, so an odd-length middle stays put: "abc"
        // gives "cba".
        int mid = count >> 1;
        char[] ch = str.toCharArray();
        char tmp;
        for (int i = 0; i < mid; i++) {
            tmp = ch[i];
            ch[i] = ch[count - i - 1];
            ch[count - i - 1] = tmp;
        }
        return new String(ch);
    }
    /**
     * Converts full-width characters and the ideographic space to their
     * half-width forms.
     *
     * @param str the String to convert
     * @return the converted String
     */
    public static String toHalfWidth(final String str) {
        if (isEmpty(str)) return str;
        char[] chArray = str.toCharArray();
        int length = chArray.length;
        for (int i = 0; i < length; i++) {
            // 12288 is the ideographic space U+3000, mapped to the ASCII space.
            if (chArray[i] == 12288) {
                chArray[i] = (char) 32;
            } else if (65281 <= chArray[i] && chArray[i] <= 65374) {
                // Full-width forms U+FF01..U+FF5E sit 65248 above ASCII 33..126, e.g. 65313 minus
                // 65248 gives 65, 'A'.
                chArray[i] -= 65248;
            } else {
                chArray[i] = chArray[i];
            }
        }
        return new String(chArray);
    }

    /**
     * Converts printable ASCII characters and the space to their
     * full-width forms.
     *
     * @param str the String to convert
     * @return the converted String
     */
    public static String toFullWidth(final String str) {
        if (isEmpty(str)) return str;
        char[] chArray = str.toCharArray();
        int length = chArray.length;
        for (int i = 0; i < length; i++) {
            // Reverse mapping: space becomes U+3000, and printable ASCII 33..126 moves up by
            // 65248, e.g. 'A' (65) becomes 65313.
            if (chArray[i] == 32) {
                chArray[i] = (char) 12288;
            } else if (33 <= chArray[i] && chArray[i] <= 126) {
                chArray[i] += 65248;
            } else {
                chArray[i] = chArray[i];
            }
        }
        return new String(chArray);
    }
    /**
     * <p>Compares two Strings, returning <code>true</code> if the Strings are equal, ignoring case.</p>
     *
     * <p><code>null</code>s are handled without exceptions. Two <code>null</code>
     * references are considered equal.</p>
     *
     * <pre>
     *   StringUtils.equalsIgnoreCase(null, null)   = true
     *   StringUtils.equalsIgnoreCase(null, &quot;abc&quot;)  = false
     *   StringUtils.equalsIgnoreCase(&quot;abc&quot;, null)  = false
     *   StringUtils.equalsIgnoreCase(&quot;abc&quot;, &quot;abc&quot;) = true
     *   StringUtils.equalsIgnoreCase(&quot;abc&quot;, &quot;ABC&quot;) = true
     * </pre>
     *
     * @param str1  the first String, may be null
     * @param str2  the second String, may be null
     * @return <code>true</code> if the Strings are equal, case insensitive, or
     *  both <code>null</code>
     */
    public static boolean equalsIgnoreCase(String str1, String str2) {
        // Identical references, both null included, match at once; otherwise lengths must agree
        // before the case-insensitive region compare.
        return str1 == str2 || str1 != null && str2 != null
                && str1.length() == str2.length()
                && str1.regionMatches(true, 0, str2, 0, str2.length());
    }

    /**
     * Compares two CharSequences character by character.
     *
     * @param a the first CharSequence, may be null
     * @param b the second CharSequence, may be null
     * @return <code>true</code> if both are <code>null</code> or hold the same characters
     */
    public static boolean equals(final CharSequence a, final CharSequence b) {
        if (a == b) return true;
        if (a != null && b != null) {
            int length = a.length();
            if (length == b.length()) {
                // Two Strings use String.equals; any other pairing is compared char by char, so a
                // String equals a StringBuilder with the same chars.
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                }
                for (int i = 0; i < length; i++) {
                    if (a.charAt(i) != b.charAt(i)) return false;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * <p>Checks if a String is empty ("") or null.</p>
     *
     * <pre>
     *   StringUtils.isEmpty(null)      = true
     *   StringUtils.isEmpty("")        = true
     *   StringUtils.isEmpty(" ")       = false
     *   StringUtils.isEmpty("bob")     = false
     *   StringUtils.isEmpty("  bob  ") = false
     * </pre>
     *
     * @param str  the String to check, may be null
     * @return <code>true</code> if the String is empty or null
     */
    public static boolean isEmpty(CharSequence str) {
        // Unlike isBlank, whitespace counts as content here.
        return str == null || str.length() == 0;
    }

    /**
     * Returns the empty string for a null input, else the input itself.
     */
    public static String nullToEmpty(final String str) {
        return str == null ? "" : str;
    }

}
