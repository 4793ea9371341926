/*
 * Holds three int flag constants, 0, 1 and 2.
 */
package com.prirara.identification.photo.idphoto;

public interface TrimFlags {

    int FLAG_ZERO = 0;
    int FLAG_ONE = 1;
    int FLAG_TWO = 2;

}
