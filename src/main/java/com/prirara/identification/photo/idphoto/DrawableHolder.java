/*
 * Access to a single Drawable that callers can read and replace, restricted to the library group.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.drawable.Drawable;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public interface DrawableHolder {

    Drawable getDrawable();

    void setDrawable(Drawable drawable);
}
