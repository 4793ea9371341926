package com.prirara.identification.photo.idphoto;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Responsible for creating the {@link Animator} to be used when transitioning view
 */
public interface ViewTransitionAnimator {

    /**
     * Animator which will be applied when view is showed on screen.
     *
     * @param container container which hosts view
     * @param view view to attach
     */
    @Nullable
    Animator createAppearAnimator(@NonNull ViewGroup container, @NonNull View view);

    /**
     * Animator which will be applied when view is hidden from screen.
     *
     * @param container container which hosts view
     * @param view view to detach
     */
    @Nullable
    Animator createDisappearAnimator(@NonNull ViewGroup container, @NonNull View view);
}
