package com.prirara.identification.photo.idphoto;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * Tint list and blend mode for compound drawables. Null may be passed in and returned.
 */
public interface TintableDrawables {
    @Nullable2
    ColorStateList getSupportCompoundDrawablesTintList();

    @Nullable2
    PorterDuff.Mode getSupportCompoundDrawablesTintMode();

    void setSupportCompoundDrawablesTintList(@Nullable2 ColorStateList colorStateList);

    void setSupportCompoundDrawablesTintMode(@Nullable2 PorterDuff.Mode mode);
}
