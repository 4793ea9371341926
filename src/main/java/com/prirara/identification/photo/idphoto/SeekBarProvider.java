package com.prirara.identification.photo.idphoto;

import android.widget.SeekBar;

/**
 * Subclasses supply the SeekBar that this provider hands out.
 */
public abstract class SeekBarProvider {
    @rn2
    public abstract SeekBar getSeekBar();
}
