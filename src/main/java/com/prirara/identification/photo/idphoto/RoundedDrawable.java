/*
 * Contract for setting a nullable drawable and padding, and for reading whether rounding applies
 * and its radius.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.drawable.Drawable;
import androidx.annotation.Nullable;

public interface RoundedDrawable {
    void setDrawable(@Nullable Drawable drawable);

    boolean isRounded();

    float getRadius();

    void setPadding(int i, int i2, int i3, int i4);
}
