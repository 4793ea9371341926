/*
 * Reads a Lottie transform from JSON into an AnimatableTransform. The reader may be positioned at
 * the transform object or already inside it. Known keys are matched by their index in
 * TRANSFORM_KEYS and sent to the value parsers, and unknown keys are skipped. After reading, a
 * property that was never present, or is static and equal to its identity value (zero anchor,
 * position, rotation and skews, unit scale), is passed on as null.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class TransformParser {


  /**
   * Each key's position in this list is the case number it selects in parse, so reordering or
   * inserting keys changes which property a key fills.
   */
  public static JsonReader.Options TRANSFORM_KEYS = JsonReader.Options
      .of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");

  /**
   * Used only inside the anchor object, where the point is stored under k.
   */
  public static JsonReader.Options KEYFRAME_KEYS = JsonReader.Options.of("k");


  /**
   * A missing scale, or a static one whose first keyframe starts at 1 by 1, counts as default. For
   * an animated scale the keyframes are not inspected.
   */
  public static boolean isDefaultScale(AnimatableScaleValue animatableScaleValue) {
    return animatableScaleValue == null ||
        (animatableScaleValue.isStatic() &&
        (animatableScaleValue.getKeyframes().get(0).startValue)
            .equals(1.0F,1.0F));
  }


  public static boolean isZeroFloat(AnimatableFloatValue skewAngleValue) {
    return skewAngleValue == null ||
        (skewAngleValue.isStatic()
        && (skewAngleValue.getKeyframes().get(0).startValue)
            == 0f);
  }


  public static boolean isZeroFloatSecond(AnimatableFloatValue skewValue) {
    return skewValue == null ||
        (skewValue.isStatic() &&
        (skewValue.getKeyframes().get(0).startValue) == 0f);
  }

  public static AnimatableTransform parse(JsonReader reader, LottieComposition composition)
      throws IOException {
    AnimatablePointValue anchorPoint = null;
    BaseAnimatableValue<PointF, PointF> position = null;
    AnimatableScaleValue scale = null;
    AnimatableFloatValue rotationZValue = null;
    KeyframeList opacity = null;
    AnimatableFloatValue startOpacity = null;
    AnimatableFloatValue endOpacity = null;
    AnimatableFloatValue skewValue = null;
    AnimatableFloatValue skewAngleValue = null;

    // Begin and end object are paired through this flag, so a reader that is already inside the
    // transform reads to its end without consuming a closing brace.
    boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    if (isObject) {
      reader.beginObject();
    }

    while (reader.hasNext()) {
      switch (reader.selectName(TRANSFORM_KEYS)) {
        case 0:
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(KEYFRAME_KEYS)) {
              case 0:
                anchorPoint = AnimatableValueParser.parsePoint(reader, composition);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;

        case 1:
          position = AnimatableValueParser.parsePathValue(reader, composition);
          break;

        case 2:
          scale = ShapeParser.parseScale(reader, composition);
          break;

        case 3:
          // There is no break here: after the warning, rz falls into case 4 and is parsed exactly
          // like r.
          composition.addWarning("Lottie doesn't support 3D layers.");

        case 4:
          rotationZValue = ShapeParser.parseAnimatableFloat(reader, composition, false);
          // Ensures a first keyframe with a non-null start of 0, so the zero check after parsing
          // always has a first keyframe start to read.
          if (rotationZValue.getKeyframes().isEmpty()) {
            rotationZValue.getKeyframes().add(new Keyframe<>(composition, 0.0f, 0.0f, null, 0.0f,
                composition.getDpScale()));
          } else if (rotationZValue.getKeyframes().get(0).startValue == null) {
            rotationZValue.getKeyframes().set(0, new Keyframe<>(composition, 0.0f, 0.0f, null, 0.0f,
                composition.getDpScale()));
          }
          break;

        case 5:
          opacity = ShapeParser.parseKeyframeList(reader, composition);
          break;

        case 6:
          startOpacity = ShapeParser.parseAnimatableFloat(reader, composition, false);
          break;

        case 7:
          endOpacity = ShapeParser.parseAnimatableFloat(reader, composition, false);
          break;

        case 8:
          skewValue = ShapeParser.parseAnimatableFloat(reader, composition, false);
          break;

        case 9:
          skewAngleValue = ShapeParser.parseAnimatableFloat(reader, composition, false);
          break;

        default:
          reader.skipName();
          reader.skipValue();
      }
    }


    if (isObject) {
      reader.endObject();
    }

    // For example, a static anchor at 0,0 becomes null, while an anchor at 10,0 or any animated
    // anchor is kept.
    if(isZeroPositionPoint(anchorPoint)){
      anchorPoint = null;
    }

    if(isZeroPathPoint(position)){
      position = null;
    }

    if(isZeroFloatValue(rotationZValue)){
      rotationZValue = null;
    }


    if(isDefaultScale(scale)){
      scale = null;
    }

    if(isZeroFloatSecond(skewValue)){
      skewValue = null;
    }

    if(isZeroFloat(skewAngleValue)){
      skewAngleValue = null;
    }

    return new AnimatableTransform(anchorPoint, position, scale, rotationZValue,
        opacity, startOpacity, endOpacity, skewValue, skewAngleValue);
  }


  /**
   * A path value is never treated as zero, so a motion-path position is kept even at 0,0.
   */
  public static boolean isZeroPathPoint(BaseAnimatableValue<PointF, PointF> position2) {
    return position2 == null ||
        (!(position2 instanceof AnimatablePathValue) &&
        (position2.isStatic()
            && (position2.getKeyframes().get(0).startValue).equals(0f, 0f)));
  }


  public static boolean isZeroPositionPoint(AnimatablePointValue anchorPoint2) {
    return anchorPoint2 == null || (anchorPoint2.isStatic()
        && (anchorPoint2.getKeyframes().get(0).startValue).equals(0f, 0f));
  }

  public static boolean isZeroFloatValue(AnimatableFloatValue rotationValue) {
    return rotationValue == null ||
        (rotationValue.isStatic() &&
        (rotationValue.getKeyframes().get(0).startValue)
            == 0f);
  }
}
