/*
 * Static numeric and geometry helpers: clamping, range tests, linear interpolation, floor division
 * and modulo, point addition, and conversion of a PathData outline into an Android Path. buildPath
 * tracks the pen position in the static field currentPoint, which every call overwrites.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Path;
import android.graphics.PointF;

import java.util.List;

public class GeometryUtils {

  public static int clampInt(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }

  public static int floorDiv(int a, int b) {
    // Java division truncates toward zero; when the signs differ and there is a remainder,
    // decrementing gives the floor, e.g. -7 / 2 is -3, adjusted to -4.
    int r = a / b;
    boolean isAPos = a >= 0;
    boolean isBPos = b >= 0;

    if (isAPos != isBPos) {
      if (a % b != 0) {
        r--;
      }
    }

    return r;
  }

  public static int floorModFloat(float a, float b) {
    // Both floats are truncated toward zero before the modulo, so 7.9 and 2.5 become 7 and 2,
    // giving 1.
    return floorMod((int) a, (int) b);
  }

  public static int floorMod(int a, int b) {
    // The result takes the sign of b: floorMod(-7, 2) = -7 - 2 * -4 = 1.
    return a - b * floorDiv(a, b);
  }

  public static void buildPath(PathData pathData, Path path) {
    path.reset();

    PointF start = pathData.getStartPoint();
    path.moveTo(start.x, start.y);
    currentPoint.set(start.x, start.y);

    for (int i = 0; i < pathData.getSegments().size(); i++) {
      PathSegment segment = pathData.getSegments().get(i);

      PointF controlPoint1 = segment.getControlPoint1();
      PointF controlPoint2 = segment.getControlPoint2();
      PointF endPoint = segment.getEndPoint();

      // A segment whose first control point equals the current position and whose second equals
      // its end point is drawn as a straight line instead of a cubic curve.
      if (controlPoint1.equals(currentPoint) && controlPoint2.equals(endPoint)) {
        path.lineTo(endPoint.x, endPoint.y);
      } else {
        path.cubicTo(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y, endPoint.x, endPoint.y);
      }

      // Updating the pen position lets the next segment's line test compare against this segment's
      // end.
      currentPoint.set(endPoint.x, endPoint.y);
    }

    if (pathData.isClosed()) {
      path.close();
    }
  }

  public static void addMatchingNodes(TreeNode2 node, int namespace, List<TreeNode2> result, TreeNode2 nsMap, NamedElement element) {
    if (node.containsChild(element.getName(), namespace)) {
      result.add(nsMap.getChild(element.getName()).add(element));
    }
  }

  public static double clampDouble(double value, double min, double max) {
    return Math.max(min, Math.min(max, value));
  }

  public static PointF currentPoint = new PointF();

  public static PointF addPoints(PointF a, PointF b) {
    return new PointF(a.x + b.x, a.y + b.y);
  }

  public static float clampFloat(float value, float min, float max) {
    return Math.max(min, Math.min(max, value));
  }

  public static boolean isInRange(float value, float min, float max) {
    return value >= min && value <= max;
  }

  public static double lerpDouble(double startValue, double endValue, @ap0(from = 0f, to = 1f) double t) {
    return startValue + t * (endValue - startValue);
  }

  public static float lerpFloat(float start, float end, @ap0(from = 0f, to = 1f) float t) {
    return start + t * (end - start);
  }

  public static int lerpInt(int start, int end, @ap0(from = 0f, to = 1f) float t) {
    // The interpolated float is cast to int, truncating toward zero: lerpInt(0, 10, 0.55f) gives
    // 5.
    return (int) (start + t * (end - start));
  }
}
