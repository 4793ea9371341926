/*
 * Chooses a helper by platform level. On API level 28 exactly, both calls go to Transition28, and
 * on every other level, older or newer, they go to TransitionLegacy.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransitionCompat {
    public static void suppressTransition(View view) {
        if (Build.VERSION.SDK_INT == 28) {
            Transition28.suppress(view);
        } else {
            TransitionLegacy.suppress(view);
        }

    }

    /**
     * Returns whatever the chosen helper returns, which may be null.
     */
    @Nullable
    public static ViewAttacher createTransitionCompat(@NonNull View view,
                                                      @NonNull ViewGroup viewGroup,
                                                      @Nullable Matrix matrix) {
        if (Build.VERSION.SDK_INT == 28) {
            return Transition28.create(view, viewGroup, matrix);
        }
        return TransitionLegacy.create(view, viewGroup, matrix);
    }
}
