/*
 * Mutable holder for a count and a Date. The count starts at 11, the same value as VALUE_LOW, and
 * the Date stays null until setTimestamp is called.
 */
package com.prirara.identification.photo.idphoto;

import java.util.Date;

public class TimestampRecord {
    public static final int VALUE_HIGH = 12;
    public static final int VALUE_LOW = 11;
    public int count = 11;
    public Date timestamp = null;

    public void setTimestamp(Date date) {
        this.timestamp = date;
    }

    public Date getTimestamp() {
        return this.timestamp;
    }

    public int getCount() {
        return this.count;
    }

    public void setCount(int i) {
        this.count = i;
    }
}
