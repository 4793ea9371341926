/*
 * Adds a mode flag and minimum and maximum sizes to the option builder; each is set through a
 * chained setter that stores the value as given.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import androidx.annotation.IntRange;

public abstract class CountBuilder<Returner extends CountBuilder, Result, Cancel, Checked> extends BaseOptionsBuilder<Returner, Result, Cancel, Checked> {
    public int mode = 1;
    /**
     * Both bounds default to Integer.MAX_VALUE, 2147483647, until set; the range annotations on
     * the setters are lint hints only.
     */
    public long maxSize = 2147483647L;
    public long minSize = 2147483647L;

    public CountBuilder(Context context2) {
        super(context2);
    }

    public Returner setMinSize(@IntRange(from = 1) long j) {
        this.minSize = j;
        return (Returner) this;
    }

    public Returner setMaxSize(@IntRange(from = 1) long j) {
        this.maxSize = j;
        return (Returner) this;
    }

    public Returner setMode(@IntRange(from = 0, to = 1) int i) {
        this.mode = i;
        return (Returner) this;
    }

}
