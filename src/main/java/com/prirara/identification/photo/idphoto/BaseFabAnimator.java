package com.prirara.identification.photo.idphoto;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import androidx.annotation.CallSuper;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.MotionStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Shared base for the extended FAB motion strategies. Subclasses supply
 * getDefaultMotionSpecResource. Overrides of the start and end hooks must call super so the
 * delegate is still told.
 */
public abstract class BaseFabAnimator implements MotionStrategy {

  public final ArrayList<Animator.AnimatorListener> listeners=new ArrayList<>();

  @NonNull
  public final ExtendedFloatingActionButton fab;
  public final AnimationDelegate delegate;
  public final Context context;
  @Nullable
  public MotionSpec motionSpec;
  @Nullable
  public MotionSpec defaultMotionSpec;

  public BaseFabAnimator(@NonNull ExtendedFloatingActionButton fab, AnimationDelegate delegate) {
    this.fab=fab;
    this.context=fab.getContext();
    this.delegate=delegate;
  }

  @CallSuper
  @Override
  public void onAnimationStart(Animator animation) {
    delegate.onAnimationStart(animation);
  }

  @Override
  public final MotionSpec getCurrentMotionSpec() {
    if(motionSpec != null) {
      return motionSpec;
    }
    if(defaultMotionSpec == null) {
      defaultMotionSpec=MotionSpec.createFromResource(context, getDefaultMotionSpecResource());
    }
    return Preconditions.requireNonNull(defaultMotionSpec);
  }

  @Override
  public final void setMotionSpec(@Nullable MotionSpec spec) {
    this.motionSpec=spec;
  }

  @Nullable
  @Override
  public MotionSpec getMotionSpec() {
    return motionSpec;
  }

  /**
   * Removes {@code listener} from the {@link List} of {@link Animator.AnimatorListener}s that will be
   * notified of animation events in this animator.
   *
   * @param listener The listener to remove from the list.
   */
  @Override
  public final void removeAnimationListener(@NonNull Animator.AnimatorListener listener) {
    listeners.remove(listener);
  }

  /**
   * Adds {@code listener} to the {@link List} of {@link Animator.AnimatorListener}s that will be
   * notified of animation events in this animator.
   *
   * @param listener The listener to add
   */
  @Override
  public final void addAnimationListener(@NonNull Animator.AnimatorListener listener) {
    listeners.add(listener);
  }

  /**
   * @return the {@link List} of {@link Animator.AnimatorListener}s that will be notified of animation
   * events in this animator.
   */
  @NonNull
  @Override
  public final List<Animator.AnimatorListener> getListeners() {
    return listeners;
  }

  @NonNull
  public AnimatorSet createAnimatorSet(@NonNull MotionSpec spec) {
    List<Animator> animators=new ArrayList<>();
    if(spec.hasPropertyValues("opacity")) {
      animators.add(spec.getAnimator("opacity", fab, View.ALPHA));
    }
    if(spec.hasPropertyValues("scale")) {
      animators.add(spec.getAnimator("scale", fab, View.SCALE_Y));
      animators.add(spec.getAnimator("scale", fab, View.SCALE_X));
    }
    if(spec.hasPropertyValues("width")) {
      animators.add(spec.getAnimator("width", fab, ExtendedFloatingActionButton.WIDTH));
    }
    if(spec.hasPropertyValues("height")) {
      animators.add(spec.getAnimator("height", fab, ExtendedFloatingActionButton.HEIGHT));
    }
    AnimatorSet result=new AnimatorSet();
    AnimatorSetUtils.playTogether(result, animators);
    return result;
  }

  @CallSuper
  @Override
  public void 对你笑呵呵因为我讲礼貌() {
    delegate.onAnimationEnd();
  }

  @CallSuper
  @Override
  public void 老子吃火锅你吃火锅底料() {
    delegate.onAnimationEnd();
  }

  @Override
  public AnimatorSet createAnimator() {
    return createAnimatorSet(getCurrentMotionSpec());
  }

}
