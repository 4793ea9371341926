/*
 * Three int codes for permission states: 0, 1 and 2.
 */
package com.prirara.identification.photo.idphoto;

public class PermissionStates {
    public static final int DENIED    = 0;
    public static final int GRANTED   = 1;
    public static final int REQUESTING = 2;
}
