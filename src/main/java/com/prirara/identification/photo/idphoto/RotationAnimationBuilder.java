/*
 * Builds a rotation either as a view Animation (RotateAnimation) or as a property Animator
 * (ObjectAnimator on View.ROTATION), using the same start and end degrees and pivot ratios. Both
 * constructors call reset, so a new builder rotates from 0 to 0 around the centre. The setters
 * return this so calls can be chained. Settings shared with the base class are applied through
 * setupAnimation and setupAnimator.
 */
package com.prirara.identification.photo.idphoto;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

public class RotationAnimationBuilder extends AbstractAnimationBuilder<RotationAnimationBuilder> {

    public float fromDegrees;
    public float toDegrees;

    public RotationAnimationBuilder() {
        super(false, false);
        reset();
    }

    @Override
    public Animation createAnimation(boolean useSavedState) {
        // Pivot ratios are measured relative to the view's own size, so 0.5 means the centre.
        RotateAnimation anim = new RotateAnimation(
                fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, pivotXRatio, Animation.RELATIVE_TO_SELF, pivotYRatio
        );

        setupAnimation(anim);

        return anim;
    }

    @Override
    public Animator createAnimator(boolean useSavedState) {
        // The target is null at this point and is set later by the caller; because of that, the
        // pivot can only be applied when the animation starts.
        ObjectAnimator animator = ObjectAnimator.ofFloat(null, View.ROTATION, fromDegrees, toDegrees);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                // View pivots are in pixels, so each ratio is multiplied by the view's size at
                // start. For example, a 200×100 view with ratios of 0.5 gets a pivot of (100, 50).
                Object target = ((ObjectAnimator) animator).getTarget();
                if (target instanceof View) {
                    View view = (View) target;
                    view.setPivotX(view.getWidth() * pivotXRatio);
                    view.setPivotY(view.getHeight() * pivotYRatio);
                }
            }
        });

        setupAnimator(animator);

        return animator;
    }

    @Override
    public void reset() {
        // Sets both angles back to 0 and the pivot back to the centre (0.5, 0.5).
        toDegrees = fromDegrees = 0;
        setPivot(0.5F, 0.5F);
    }

    public RotationAnimationBuilder setFromDegrees(float fromDegrees) {
        this.fromDegrees = fromDegrees;
        return this;
    }

    public RotationAnimationBuilder setToDegrees(float toDegrees) {
        this.toDegrees = toDegrees;
        return this;
    }

    public RotationAnimationBuilder(boolean useSavedState, boolean reverse) {
        super(useSavedState, reverse);
        reset();
    }

}
