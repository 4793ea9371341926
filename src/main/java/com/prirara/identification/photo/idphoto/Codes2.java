/*
 * Holds two int flag constants: ENABLED is 1 and DISABLED is 0.
 */
package com.prirara.identification.photo.idphoto;

public class Codes2 {
    public static final int ENABLED = 1;
    public static final int DISABLED = 0;
}
