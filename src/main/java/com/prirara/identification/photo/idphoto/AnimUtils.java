/*
 * Gives popups 300 ms vertical slides in two forms. The Animation form uses offsets as fractions
 * of the view's height. The ValueAnimator form sets translationY to the animated fraction times
 * the current height. The Animators come back unstarted, so the caller starts them and adds any
 * end listener.
 */
package com.prirara.identification.photo.idphoto;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Show and dismiss animations for the popups: vertical slides measured in the popup's own height.
 */
public class AnimUtils {

    public static final long DURATION = 300;

    /**
     * Slides vertically from fromY to toY, both in multiples of the view's own height (-1 is one
     * height above, 1 one height below).
     */
    public static Animation createTranslateAnimation(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION);
        return animation;
    }

    /**
     * Slides the view up from below its place into place.
     */
    public static Animator createShowAnimator(View view) {
        // When the animated value is 0.5, a 400 px tall view sits 200 px below its place.
        return slide(view, 1f, 0f);
    }

    /**
     * Slides the view down out of its place.
     */
    public static Animator createDismissAnimator(View view) {
        // The view ends offset by its full height with translationY left there. It is neither
        // hidden nor reset here, so reusing it needs a show animator or a manual reset.
        return slide(view, 0f, 1f);
    }

    private static Animator slide(final View view, float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(DURATION);
        // The height is read on every frame, so a view laid out after the start still slides.
        animator.addUpdateListener(a -> view.setTranslationY((float) a.getAnimatedValue() * view.getHeight()));
        return animator;
    }
}
