/*
 * Builds the outline of a Lottie rounded-rectangle shape and caches it until an animated input
 * changes. The constructor creates animations for position, size and corner radius, adds them to
 * the layer and listens to them. Any update goes through onValueChanged to invalidate, which
 * clears the cache and asks the drawable to redraw. getPath then rebuilds the outline on its next
 * call. It clamps the radius and applies the simultaneous trim paths gathered by setContents.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public class RoundedRectangleContent
    implements BaseKeyframeAnimation.AnimationListener, NamedElement, PathContent {
  public final String shapeName;
  public final boolean hidden;
  public final LottieDrawable lottieDrawable;
  public final BaseKeyframeAnimation<?, PointF> size;
  public final BaseKeyframeAnimation<?, PointF> position;
  public final BaseKeyframeAnimation<?, Float> cornerRadius;

  public final Path path = new Path();
  public final RectF rect = new RectF();
  /**
   * True while path matches the current animation values; invalidate clears it and getPath sets it
   * again after rebuilding.
   */
  public boolean pathCached;
  /**
   * Filled by setContents and applied to each rebuilt path in getPath.
   */
  public PathOperationList trimPaths = new PathOperationList();

  public RoundedRectangleContent(
      LottieDrawable lottieDrawable, BaseLayer layer, RoundedRectangle rectangleShape) {
    shapeName = rectangleShape.getName();
    hidden = rectangleShape.isHidden();
    this.lottieDrawable = lottieDrawable;
    position = rectangleShape.getPosition().createAnimation();
    size = rectangleShape.getSize().createAnimation();
    cornerRadius = rectangleShape.getCornerRadius().createAnimation();

    // Registered with the layer and then listened to, so every value change reaches onValueChanged
    // and marks the cached path stale.
    layer.addAnimation(position);
    layer.addAnimation(size);
    layer.addAnimation(cornerRadius);

    position.addUpdateListener(this);
    size.addUpdateListener(this);
    cornerRadius.addUpdateListener(this);
  }

  @Override public String getName() {
    return shapeName;
  }

  @Override public Path getPath() {
    if (pathCached) {
      return path;
    }

    // Reset comes before the hidden check, so a hidden shape yields an empty path that is cached
    // like any other.
    path.reset();

    if (hidden) {
      pathCached = true;
      return path;
    }

    PointF size = this.size.getValue();
    float halfWidth = size.x / 2f;
    float halfHeight = size.y / 2f;
    float radius = cornerRadius == null ? 0f :
        ((FloatKeyframeAnimation) cornerRadius).getFloatValue();
    // The radius is clamped to half the shorter side. For a 100x40 size, halfWidth is 50 and
    // halfHeight is 20, so a radius of 30 becomes 20 and the short ends become full semicircles.
    float maxRadius = Math.min(halfWidth, halfHeight);
    if (radius > maxRadius) {
      radius = maxRadius;
    }
    PointF position = this.position.getValue();
    // Position is the rectangle's centre. Drawing starts on the right edge, one radius below the
    // top. With y pointing down it runs clockwise: right edge, bottom-right arc, bottom edge, and
    // so on.
    path.moveTo(position.x + halfWidth, position.y - halfHeight + radius);
    path.lineTo(position.x + halfWidth, position.y + halfHeight - radius);
    if (radius > 0) {
      // Each corner arc is inscribed in a 2*radius square set into that corner. The start angles
      // 0, 90, 180 and 270 pick the quarter to draw, and false joins it to the current point
      // instead of starting a new contour.
      rect.set(position.x + halfWidth - 2 * radius,
          position.y + halfHeight - 2 * radius,
          position.x + halfWidth,
          position.y + halfHeight);
      path.arcTo(rect, 0, 90, false);
    }
    path.lineTo(position.x - halfWidth + radius, position.y + halfHeight);
    if (radius > 0) {
      rect.set(position.x - halfWidth,
          position.y + halfHeight - 2 * radius,
          position.x - halfWidth + 2 * radius,
          position.y + halfHeight);
      path.arcTo(rect, 90, 90, false);
    }
    path.lineTo(position.x - halfWidth, position.y - halfHeight + radius);
    if (radius > 0) {
      rect.set(position.x - halfWidth, position.y - halfHeight,
          position.x - halfWidth + 2 * radius,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 180, 90, false);
    }
    path.lineTo(position.x + halfWidth - radius, position.y - halfHeight);
    if (radius > 0) {
      rect.set(position.x + halfWidth - 2 * radius, position.y - halfHeight,
          position.x + halfWidth,
          position.y - halfHeight + 2 * radius);
      path.arcTo(rect, 270, 90, false);
    }
    // Closing joins the last arc back to the starting point on the right edge.
    path.close();

    // Trimming is applied before the path is cached, so the cached path is already trimmed.
    trimPaths.apply(path);

    pathCached = true;
    return path;
  }

  @Override
  public void resolveKeyPath(TreeNode2 keyPath, int depth, List<TreeNode2> accumulator,
      TreeNode2 currentPartialKeyPath) {
    GeometryUtils.addMatchingNodes(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  public final void invalidate() {
    pathCached = false;
    lottieDrawable.invalidateSelf();
  }

  /**
   * Routes a value callback to the matching animation by property identity; any other property is
   * ignored. The casts are unchecked, so each property must be paired with a callback of its value
   * type.
   */
  @Override public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
    if (property == LottieProperty.RECTANGLE_SIZE) {
      size.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.POSITION) {
      position.setValueCallback((LottieValueCallback<PointF>) callback);
    } else if (property == LottieProperty.CORNER_RADIUS) {
      cornerRadius.setValueCallback((LottieValueCallback<Float>) callback);
    }
  }

  @Override public void onValueChanged() {
    invalidate();
  }

  /**
   * Only trim paths that come earlier in the content list and are of type SIMULTANEOUSLY are
   * taken. This object also listens to each one, so trim changes invalidate the cached path too.
   */
  @Override public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = contentsBefore.get(i);
      if (content instanceof TrimPathContent
          && ((TrimPathContent) content).getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
        trimPaths.addShape((TrimPathContent) content);
        ((TrimPathContent) content).addListener(this);
      }
    }
  }
}
