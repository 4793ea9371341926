/*
 * Parses a gradient-fill shape object from Lottie JSON into a GradientFill. Keys are read one at a
 * time in any order, and unknown keys are skipped. Any value that is absent keeps its default:
 * null, WINDING, or not hidden.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.Collections;

public class ShapeFillParser {
  /**
   * The position of each name gives the switch case index from 0 to 7, so reordering these names
   * would break the parse.
   */
  public static final JsonReader.Options FILL_NAMES = JsonReader.Options.of(
      "nm", "g", "o", "t", "s", "e", "r", "hd");

  public static final JsonReader.Options INNER_NAMES = JsonReader.Options.of("p", "k");

  public static GradientFill parse(
      JsonReader reader, LottieComposition composition)
      throws IOException {
    String name = null;
    // This stays null if the JSON has no "t" key.
    GradientType gradientType = null;
    Path.FillType fillType = Path.FillType.WINDING;
    DashPattern color = null;
    KeyframeList opacity = null;
    AnimatableValue startPoint = null;
    AnimatableValue endPoint = null;

    boolean hidden = false;
    while (reader.hasNext()) {
      switch (reader.selectName(FILL_NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          // Keys are handled in stream order, so if "k" comes before "p", the stop parser receives
          // -1.
          int numPoints = -1;
          reader.beginObject();
          while (reader.hasNext()) {
            switch (reader.selectName(INNER_NAMES)) {
              case 0:
                numPoints = reader.nextInt();
                break;
              case 1:
                color = ShapeParser.parseGradientStops(reader, composition, numPoints);
                break;
              default:
                reader.skipName();
                reader.skipValue();
            }
          }
          reader.endObject();
          break;
        case 2:
          opacity = ShapeParser.parseOpacity(reader, composition);
          break;
        case 3:
          // A value of 1 selects linear, and any other value selects radial.
          gradientType = reader.nextInt() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPoint = ShapeParser.parsePoint(reader, composition);
          break;
        case 5:
          endPoint = ShapeParser.parsePoint(reader, composition);
          break;
        case 6:
          // A value of 1 selects winding, and any other value selects even-odd.
          fillType = reader.nextInt() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.nextBoolean();
          break;
        default:
          // An unknown key needs its name and its value consumed, so that the reader stays
          // positioned on the next key.
          reader.skipName();
          reader.skipValue();
      }
    }
    // Missing opacity defaults to fully opaque.
    if (opacity == null) {
      // A single keyframe of 100 gives a constant, fully opaque opacity.
      opacity = new KeyframeList(Collections.singletonList(new Keyframe<>(100)));
    }
    return new GradientFill(name, gradientType, fillType, color, opacity, startPoint, endPoint,
        null,
        null,
        hidden);
  }
}
