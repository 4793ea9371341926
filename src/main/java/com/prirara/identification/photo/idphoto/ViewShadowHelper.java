/*
 * Provides static helpers that update a view's background only when it is a ShadowDrawable, along
 * with factories for transitions and transforms.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewShadowHelper {
    @NonNull
    public static Transition createDefaultTransition() {
        return new DefaultTransition();
    }

    public static void setViewElevation(@NonNull View view, float elevation) {
        Drawable background = view.getBackground();
        // With any other background type the call does nothing.
        if (background instanceof ShadowDrawable) {
            ((ShadowDrawable) background).setElevation(elevation);
        }
    }

    public static void refreshShadow(@NonNull View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            bindShadow(view, (ShadowDrawable) background);
        }
    }

    public static void bindShadow(@NonNull View view, @NonNull ShadowDrawable shadowDrawable) {
        // The parent elevation is looked up and passed on only when the drawable reports that it
        // uses it.
        if (shadowDrawable.usesParentElevation()) {
            shadowDrawable.setParentElevation(ViewHelper.getParentElevation(view));
        }
    }

    @NonNull
    public static Transition createTransition(int transitionType) {
        // Type 0 gives a DefaultTransition and type 1 a FadeTransition. Any other value falls back
        // to createDefaultTransition, which also builds a DefaultTransition.
        if (transitionType == 0) {
            return new DefaultTransition();
        }
        if (transitionType != 1) {
            return createDefaultTransition();
        }
        return new FadeTransition();
    }

    @NonNull
    public static TransformFactory createTransform() {
        return new TransformFactory();
    }
}
