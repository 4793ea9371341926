/*
 * Checks a phone number by trimming the input and handing it to RegexUtils; surrounding spaces are
 * accepted and null is rejected.
 */
package com.prirara.identification.photo.idphoto;

import com.blankj.utilcode.util.RegexUtils;

/**
 * Phone number checks for the login and address forms.
 */
public class PhoneUtils {

    /**
     * A mainland mobile number: 11 digits starting with 1.
     */
    public static boolean isPhoneNumber(CharSequence input) {
        return input != null && RegexUtils.isMobileSimple(input.toString().trim());
    }
}
