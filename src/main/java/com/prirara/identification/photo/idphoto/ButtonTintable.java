/*
 * Declares paired setters and getters for a button tint ColorStateList and a PorterDuff blending
 * mode, each of which may be null.
 */
package com.prirara.identification.photo.idphoto;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.annotation.Nullable;

public interface ButtonTintable {

    void setSupportButtonTintList(@Nullable ColorStateList tint);
    void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode);

    @Nullable
    ColorStateList getSupportButtonTintList();

    @Nullable
    PorterDuff.Mode getSupportButtonTintMode();
}
