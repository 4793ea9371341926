/*
 * Holds twenty-one slot identifier strings as static final constants, so the compiler inlines
 * their values into any code that refers to them.
 */
package com.prirara.identification.photo.idphoto;

public class AdUnitIds {
    public static final String AD_SLOT_01 = "YOUR_ID_01";
    public static final String AD_SLOT_02 = "YOUR_ID_02";
    public static final String AD_SLOT_03 = "YOUR_ID_03";
    /**
     * Slot 04 carries the same value as slot 03, as do 13 with 12, 15 with 14 and 18 with 17, so
     * code comparing these strings cannot tell the paired slots apart.
     */
    public static final String AD_SLOT_04 = "YOUR_ID_03";
    public static final String AD_SLOT_05 = "YOUR_ID_04";
    public static final String AD_SLOT_06 = "YOUR_ID_05";
    public static final String AD_SLOT_07 = "YOUR_ID_06";
    public static final String AD_SLOT_08 = "魔法证件照_android";
    public static final String AD_SLOT_09 = "YOUR_ID_07";
    public static final String AD_SLOT_10 = "YOUR_ID_08";
    public static final String AD_SLOT_11 = "YOUR_ID_09";
    public static final String AD_SLOT_12 = "YOUR_ID_10";
    public static final String AD_SLOT_13 = "YOUR_ID_10";
    public static final String AD_SLOT_14 = "YOUR_ID_11";
    public static final String AD_SLOT_15 = "YOUR_ID_11";
    public static final String PLACEHOLDER_SLOT_16 = "xxxxxxxxx";
    public static final String AD_SLOT_17 = "YOUR_ID_12";
    public static final String AD_SLOT_18 = "YOUR_ID_12";
    public static final String SPARE_SLOT_19 = "YOUR_ID_13";
    public static final String SPARE_SLOT_20 = "YOUR_ID_14";
    public static final String SPARE_SLOT_21 = "YOUR_ID_15";
}
