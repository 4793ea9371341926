package com.prirara.identification.photo.idphoto;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

public interface ButtonTintable {

    /**
     * Both setters accept null.
     */
    void setSupportButtonTintList(@Nullable2 ColorStateList tint);
    void setSupportButtonTintMode(@Nullable2 PorterDuff.Mode tintMode);

    /**
     * May return null.
     */
    @Nullable2
    ColorStateList getSupportButtonTintList();

    @Nullable2
    PorterDuff.Mode getSupportButtonTintMode();
}
