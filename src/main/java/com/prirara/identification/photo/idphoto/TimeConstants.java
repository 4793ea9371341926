/*
 * Second counts: 60 per minute, 60 × 60 = 3600 per hour, 86400 per day.
 */
package com.prirara.identification.photo.idphoto;

public interface TimeConstants {
    int ONE = 1;

    int SECONDS_PER_MINUTE = 60;
    int SECONDS_PER_HOUR = SECONDS_PER_MINUTE * SECONDS_PER_MINUTE;
    int SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
}
