/*
 * Adds picker options shared by option-based request builders on top of BaseRequestBuilder:
 * preview and compression on by default, two columns, and filter and time-limit providers that
 * stay null until set. Each setter returns this cast to Returner, so a chain keeps the subclass
 * type.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import androidx.annotation.IntRange;

public abstract class BaseOptionsBuilder<Returner extends BaseOptionsBuilder, Result, Cancel, Checked> extends BaseRequestBuilder<Returner, Result, Cancel, Checked> {
    public Provider2<String> filter;
    public Provider2<Long> timeLimit;
    public boolean compressEnabled = true;
    public boolean previewEnabled = true;
    public int     columnCount    = 2;

    public BaseOptionsBuilder(Context context2) {
        super(context2);
    }

    public Returner setPreviewEnabled(boolean z) {
        this.previewEnabled = z;
        return (Returner) this;
    }

    public Returner setCompressEnabled(boolean z) {
        this.compressEnabled = z;
        return (Returner) this;
    }

    /**
     * The 2 to 4 range is a lint annotation only; any int is stored.
     */
    public Returner setColumnCount(@IntRange(from = 2, to = 4) int i) {
        this.columnCount = i;
        return (Returner) this;
    }

    public Returner setFilter(Provider2<String> provider2) {
        this.filter = provider2;
        return (Returner) this;
    }

    public Returner setTimeLimit(Provider2<Long> provider2) {
        this.timeLimit = provider2;
        return (Returner) this;
    }

}
