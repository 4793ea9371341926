/*
 * Prepares per-source color state. It takes the source's converter and fixes an sRGB byte color
 * model with alpha. When the source has a descriptor, it stores the descriptor's components and
 * packs them as the transparent key. release clears the model and the converter.
 */
package com.prirara.identification.photo.idphoto;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.geom.AffineTransform;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.io.IOException;

public abstract class PixelSourceBase {

    public final ColorSource source;
    public ColorConverter converter;

    public ColorModel colorModel;
    public int transparentKey;

    public float[] colors;

    public PixelSourceBase(ColorSource source, ColorModel fallbackModel, AffineTransform transform, TargetSize targetSize) throws IOException {
        this.source = source;
        this.converter = source.getConverter();

        ColorSpace targetSpace = ColorSpace.getInstance(ColorSpace.CS_sRGB);
        // Non-premultiplied alpha, translucent, one byte per component.
        this.colorModel = new ComponentColorModel(targetSpace, true, false, Transparency.TRANSLUCENT, DataBuffer.TYPE_BYTE);

        NumberArray descriptor = source.getDescriptor();

        // Without a descriptor, colors stays null and transparentKey keeps its default.
        if (descriptor != null) {
            colors = descriptor.toFloatArray();
            transparentKey = packRgb(colors);
        }
    }

    public ColorModel getColorModel() {
        return colorModel;
    }

    public int getTransparentKey() {
        return transparentKey;
    }

    public ColorSource getSource() {
        return source;
    }

    public ColorConverter getConverter() {
        return converter;
    }

    public void release() {
        colorModel = null;
        converter = null;
    }

    // Converts the components to RGB and packs them as 0xBBGGRR.
    public final int packRgb(float components[]) throws IOException {
        // Needs the converter, so call before release. Components are truncated, not rounded:
        // (1.0, 0.5, 0.0) gives 255, 127, 0, packed as 0x007FFF.
        float rgb[] = converter.toRgb(components);
        int red = (int) (rgb[0] * 255);
        int green = (int) (rgb[1] * 255);
        int blue = (int) (rgb[2] * 255);
        return red | (green << 8) | (blue << 16);
    }

    /**
     * Returns the stored array itself, so writes by the caller change it.
     */
    public float[] getScratchFloats() {
        return colors;
    }
}
