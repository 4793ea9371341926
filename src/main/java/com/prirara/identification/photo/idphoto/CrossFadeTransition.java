package com.prirara.identification.photo.idphoto;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * A {@link Transition} that creates a cross fade.
 */
public class CrossFadeTransition implements Transition<Drawable> {
  public final int durationMillis;
  public final boolean crossFadeEnabled;

  /**
   * Creates a new {@link CrossFadeTransition}.
   *
   * @param durationMillis The duration of the fade (in milliseconds).
   * @param isCrossFadeEnabled If true, the fade will be with from the previously set drawable to a
   *     new drawable's fading in. If false, the previous drawable will be put on top of the last
   *     one and the new one will gradually fade in.
   */
  public CrossFadeTransition(int durationMillis, boolean isCrossFadeEnabled) {
    this.durationMillis = durationMillis;
    this.crossFadeEnabled = isCrossFadeEnabled;
  }

  @Override
  public boolean transition(Drawable current, Transition.ViewAdapter adapter) {
    // With no drawable shown yet, the fade starts from transparent, so TransitionDrawable always
    // gets two layers.
    Drawable previous = adapter.getCurrentDrawable();
    if (previous == null) {
      previous = new ColorDrawable(Color.TRANSPARENT);
    }

    TransitionDrawable transition = new TransitionDrawable(new Drawable[] {previous, current});
    transition.setCrossFadeEnabled(crossFadeEnabled);
    // Runs from layer 0 to layer 1, that is from previous to current, over durationMillis.
    transition.startTransition(durationMillis);
    adapter.setDrawable(transition);

    return true;
  }
}
