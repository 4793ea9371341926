/*
 * Builds the translation animator for a view moving between two positions, plus a listener that
 * keeps the view consistent through pause, cancel and transition end. createAnimator first reads
 * the start view's transition_position tag, which a cancelled run leaves behind, and derives the
 * start translation from it. It places the view at that start and returns null when start and end
 * match. The listener clears the tag when created and writes the current position back into it on
 * cancel. On pause and on transition end it puts back the end view's resting translation.
 */
package com.prirara.identification.photo.idphoto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransitionAnimations {

    @Nullable
    public static Animator createAnimator(@NonNull View endView, @NonNull TransitionSnapshot startValues, int startVisibility, int endVisibility, float startTranslationX, float startTranslationY, float endTranslationX, float endTranslationY, @Nullable TimeInterpolator timingInterpolator, @NonNull ViewTransition transition) {
        // The end view's current translation is its resting value; pause and transition end
        // restore it.
        float terminalX = endView.getTranslationX();
        float terminalY = endView.getTranslationY();
        // a position left behind by an interrupted animation takes precedence over the given start
        int[] originalPosition = (int[]) startValues.view.getTag(TransitionResources.id.transition_position);
        if (originalPosition != null) {
            // Example: tag x 120, startVisibility 100 and terminalX 5 give startTranslationX (120
            // - 100) + 5 = 25.
            startTranslationX = (float) (originalPosition[0] - startVisibility) + terminalX;
            startTranslationY = (float) (originalPosition[1] - endVisibility) + terminalY;
        }

        // startX/startY are absolute start coordinates: startVisibility/endVisibility plus the
        // rounded offset from rest. With the numbers above, 100 + round(25 - 5) = 120, which
        // matches the tag.
        int startX = startVisibility + Math.round(startTranslationX - terminalX);
        int startY = endVisibility + Math.round(startTranslationY - terminalY);
        // The view moves to the start before the equality check, so it is placed even when no
        // animator is returned.
        endView.setTranslationX(startTranslationX);
        endView.setTranslationY(startTranslationY);
        if (startTranslationX == endTranslationX && startTranslationY == endTranslationY) {
            return null;
        } else {
            ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(endView, new PropertyValuesHolder[]{PropertyValuesHolder.ofFloat(View.TRANSLATION_X, new float[]{startTranslationX, endTranslationX}), PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, new float[]{startTranslationY, endTranslationY})});
            TransitionAnimations.TransitionAnimatorListener listener = new TransitionAnimations.TransitionAnimatorListener(endView, startValues.view, startX, startY, terminalX, terminalY);
            // The same listener goes on the transition and the animator: transition end restores
            // the resting translation, while animator cancel and pause record or swap the
            // position.
            transition.addListener(listener);
            anim.addListener(listener);
            AnimatorHelper.attach(anim, listener);
            anim.setInterpolator(timingInterpolator);
            return anim;
        }
    }

    public static class TransitionAnimatorListener extends AnimatorListenerAdapter implements ViewTransition.TransitionListener {
        public final View targetView;
        public final View tagView;
        public final float pauseTranslationX;
        public final float pauseTranslationY;
        public final int offsetX;
        public final int offsetY;
        public float savedTranslationX;
        public float savedTranslationY;
        public int[] positionTag;

        public TransitionAnimatorListener(View targetView, View tagView, int startX, int startY, float pauseTranslationX, float pauseTranslationY) {
            this.targetView = targetView;
            this.tagView = tagView;
            // The view already sits at its start translation here, so offset plus a later
            // translation gives an absolute position.
            this.offsetX = startX - Math.round(targetView.getTranslationX());
            this.offsetY = startY - Math.round(targetView.getTranslationY());
            this.pauseTranslationX = pauseTranslationX;
            this.pauseTranslationY = pauseTranslationY;
            int id = TransitionResources.id.transition_position;
            this.positionTag = (int[]) tagView.getTag(id);
            // Taking the tag clears it, so a later createAnimator on this view does not reuse it;
            // the array is kept and refilled on cancel.
            if (this.positionTag != null) {
                tagView.setTag(id, (Object) null);
            }

        }

        @Override
        public void onAnimationCancel(Animator animation) {
            if (this.positionTag == null) {
                this.positionTag = new int[2];
            }

            // Example: offsetX 95 with translation 12.4 stores round(107.4) = 107.
            this.positionTag[0] = Math.round((float) this.offsetX + this.targetView.getTranslationX());
            this.positionTag[1] = Math.round((float) this.offsetY + this.targetView.getTranslationY());
            this.tagView.setTag(TransitionResources.id.transition_position, this.positionTag);
        }

        @Override
        public void onAnimationPause(Animator animator) {
            // The in-flight translation is saved for resume, and the view shows its resting
            // translation while paused.
            this.savedTranslationX = this.targetView.getTranslationX();
            this.savedTranslationY = this.targetView.getTranslationY();
            this.targetView.setTranslationX(this.pauseTranslationX);
            this.targetView.setTranslationY(this.pauseTranslationY);
        }

        @Override
        public void onAnimationResume(Animator animator) {
            this.targetView.setTranslationX(this.savedTranslationX);
            this.targetView.setTranslationY(this.savedTranslationY);
        }

        @Override
        public void onTransitionStart(@NonNull ViewTransition transition) {
        }

        @Override
        public void onTransitionEnd(@NonNull ViewTransition transition) {
            this.targetView.setTranslationX(this.pauseTranslationX);
            this.targetView.setTranslationY(this.pauseTranslationY);
            // Removing itself stops the transition from calling this listener again.
            transition.removeListener(this);
        }

        @Override
        public void onTransitionCancel(@NonNull ViewTransition transition) {
        }

        @Override
        public void onTransitionPause(@NonNull ViewTransition transition) {
        }

        @Override
        public void onTransitionResume(@NonNull ViewTransition transition) {
        }
    }
}
