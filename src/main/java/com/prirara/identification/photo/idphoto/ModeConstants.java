/*
 * Shared integer constants. Several names carry equal values: ONE and LEVEL_ONE, THREE and
 * LEVEL_THREE, ZERO and DEFAULT, and LIMIT and CAP.
 */
package com.prirara.identification.photo.idphoto;

public interface ModeConstants {

    int NONE = -1;

    int LEVEL_ONE = 1;
    int LEVEL_THREE = 3;
    int LEVEL_FIVE = 5;
    int LEVEL_SEVEN = 7;
    int LEVEL_NINE = 9;
    int ZERO = 0;
    int LIMIT = 99;
    int ONE = 1;
    int TWO = 2;
    int THREE = 3;
    int DEFAULT = 0;
    int CAP = 99;
    int EIGHT = 8;
}
