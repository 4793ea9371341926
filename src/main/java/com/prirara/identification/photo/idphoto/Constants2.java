/*
 * Holds one public static integer constant, ZERO, set to 0.
 */
package com.prirara.identification.photo.idphoto;

public class Constants2 {
	public static final int ZERO = 0;
}
