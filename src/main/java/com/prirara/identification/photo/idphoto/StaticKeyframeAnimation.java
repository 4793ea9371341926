/*
 * An animation with no keyframes whose value always comes from its ValueCallback. The callback
 * gets frame times 0, the fixed default as both start and end value, and the current progress for
 * all three progress arguments. Keyframe arguments are ignored, setProgress only stores the
 * progress, and onValueChanged is passed on only when a callback is set. Max progress is fixed at
 * 1.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Nullable;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  public final SharedValueHolder<A> sharedValueHolder = new SharedValueHolder<>();
  public final A defaultValue;

  @Override
  public A getValue() {
    return this.valueCallback.getValue(
        0, 0, this.defaultValue, this.defaultValue, getProgress(), getProgress(), getProgress());
  }

  @Override
  public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  @Override
  public void onValueChanged() {
    if (this.valueCallback != null) {
      super.onValueChanged();
    }
  }

  @Override
  public void setProgress(float progress) {
    this.progress = progress;
  }

  @Override
  public float getMaxProgress() {
    return 1.0f;
  }

  public StaticKeyframeAnimation(ValueCallback<A> valueCallback) {
    this(valueCallback, null);
  }

  public StaticKeyframeAnimation(ValueCallback<A> valueCallback, @Nullable A defaultValue) {
    super(Collections.<Keyframe<K>>emptyList());
    setValueCallback(valueCallback);
    this.defaultValue = defaultValue;
  }
}
