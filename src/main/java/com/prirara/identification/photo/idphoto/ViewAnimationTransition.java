package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * Transition that starts an {@link Animation} created by an {@link AnimationFactory} on the target view.
 *
 * @param <R> The type of resource in this transition.
 */
public class ViewAnimationTransition<R> implements Transition<R> {
    public final AnimationFactory animationFactory;

    public interface AnimationFactory {
        Animation createAnimation(Context context);
    }

    public ViewAnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            // Clears any running animation first so the new one replaces it instead of competing
            // with it.
            view.clearAnimation();
            view.startAnimation(animationFactory.createAnimation(view.getContext()));
        }
        // Always returns false, whether or not an animation started. A null view gets no
        // animation.
        return false;
    }
}
