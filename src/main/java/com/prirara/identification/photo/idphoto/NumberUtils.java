/*
 * Uses a new DecimalFormat on each call, so the default locale picks the separator; for example,
 * 12f gives "12.0".
 */
package com.prirara.identification.photo.idphoto;

import java.text.DecimalFormat;

/**
 * Price text: at least one decimal, at most two, e.g. 4.0000005 gives "4.0" and 2.95 gives "2.95".
 */
public class NumberUtils {

    public static String formatPrice(float price) {
        return new DecimalFormat("0.0#").format(price);
    }
}
