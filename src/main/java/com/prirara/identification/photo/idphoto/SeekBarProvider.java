/*
 * Abstract source of a SeekBar; implementations must never return null.
 */
package com.prirara.identification.photo.idphoto;

import android.widget.SeekBar;
import androidx.annotation.NonNull;

public abstract class SeekBarProvider {
    @NonNull
    public abstract SeekBar getSeekBar();
}
