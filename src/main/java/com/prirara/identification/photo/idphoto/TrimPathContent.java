/*
 * Turns a Lottie ShapeTrimPath into trim content: it copies the name, hidden flag and type, builds
 * start, end and offset animations, and registers them with the layer. It then forwards every
 * value change from those animations to its own listeners, so content that applies the trim can
 * update.
 */
package com.prirara.identification.photo.idphoto;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public class TrimPathContent implements Content, BaseKeyframeAnimation.AnimationListener {
  public final String name;
  public final boolean hidden;
  /**
   * Listeners are notified in the order they were added, and one added twice is notified twice.
   */
  public final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();
  public final ShapeTrimPath.Type type;
  public final BaseKeyframeAnimation<?, Float> start;
  public final BaseKeyframeAnimation<?, Float> end;
  public final BaseKeyframeAnimation<?, Float> offset;

  public TrimPathContent(BaseLayer layer, ShapeTrimPath shapeTrimPath) {
    name = shapeTrimPath.getName();
    hidden = shapeTrimPath.isHidden();
    type = shapeTrimPath.getType();
    // The three animations are created in the order start, end, offset, and each is passed to
    // layer.addAnimation before this object listens to it.
    start = shapeTrimPath.getStart().createAnimation();
    end = shapeTrimPath.getEnd().createAnimation();
    offset = shapeTrimPath.getOffset().createAnimation();

    layer.addAnimation(start);
    layer.addAnimation(end);
    layer.addAnimation(offset);

    start.addUpdateListener(this);
    end.addUpdateListener(this);
    offset.addUpdateListener(this);
  }

  @Override public String getName() {
    return name;
  }

  public BaseKeyframeAnimation<?, Float> getEnd() {
    return end;
  }

  public BaseKeyframeAnimation<?, Float> getOffset() {
    return offset;
  }

  public BaseKeyframeAnimation<?, Float> getStart() {
    return start;
  }

  public ShapeTrimPath.Type getType() {
    return type;
  }

  public boolean isHidden() {
    return hidden;
  }

  /**
   * A change in any one of start, end or offset calls every registered listener once.
   */
  @Override public void onValueChanged() {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).onValueChanged();
    }
  }

  /**
   * Left empty because this content takes nothing from the contents before or after it.
   */
  @Override public void resolveContents(List<Content> keptContentsFromBeginning, List<Content> contentsFromEnd) {}

  /**
   * Listeners can only be added; no method removes one.
   */
  public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
    listeners.add(listener);
  }
}
