/*
 * Matches AdUnitIds slot for slot. Slots 01 to 08, placeholder 16 and spares 19 to 21 hold the
 * same strings as there, while 09 to 15, 17 and 18 hold different ones.
 */
package com.prirara.identification.photo.idphoto;

public class AdUnitIdsAlt {
    public static final String ALT_AD_SLOT_01 = "YOUR_ID_01";
    public static final String ALT_AD_SLOT_02 = "YOUR_ID_02";
    public static final String ALT_AD_SLOT_03 = "YOUR_ID_03";
    /**
     * This file repeats the same duplicate pairs as AdUnitIds: 04 with 03, 13 with 12, 15 with 14
     * and 18 with 17.
     */
    public static final String ALT_AD_SLOT_04 = "YOUR_ID_03";
    public static final String ALT_AD_SLOT_05 = "YOUR_ID_04";
    public static final String ALT_AD_SLOT_06 = "YOUR_ID_05";
    public static final String ALT_AD_SLOT_07 = "YOUR_ID_06";
    public static final String ALT_AD_SLOT_08 = "魔法证件照_android";
    /**
     * First value that differs from AdUnitIds, where slot 09 holds YOUR_ID_07.
     */
    public static final String ALT_AD_SLOT_09 = "YOUR_ID_16";
    public static final String ALT_AD_SLOT_10 = "YOUR_ID_17";
    public static final String ALT_AD_SLOT_11 = "YOUR_ID_18";
    public static final String ALT_AD_SLOT_12 = "YOUR_ID_19";
    public static final String ALT_AD_SLOT_13 = "YOUR_ID_19";
    public static final String ALT_AD_SLOT_14 = "YOUR_ID_20";
    public static final String ALT_AD_SLOT_15 = "YOUR_ID_20";
    public static final String ALT_PLACEHOLDER_SLOT_16 = "xxxxxxxxx";
    public static final String ALT_AD_SLOT_17 = "YOUR_ID_21";
    public static final String ALT_AD_SLOT_18 = "YOUR_ID_21";
    public static final String ALT_SPARE_SLOT_19 = "YOUR_ID_13";
    public static final String ALT_SPARE_SLOT_20 = "YOUR_ID_14";
    public static final String ALT_SPARE_SLOT_21 = "YOUR_ID_15";
}
