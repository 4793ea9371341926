package com.prirara.identification.photo.idphoto;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

import lombok.Getter;

/**
 * Pattern colour space that only names and looks up patterns. The numeric conversion methods all
 * throw UnsupportedOperationException.
 */
public final class PatternFill extends SpecialColorSpace {
    /**
     * A static, non-final field, so one instance is shared by every PatternFill and a reassignment
     * affects all of them.
     */
    public static PdfColor initialColor = new PdfColor(new float[0], null);
    public final PdfResources document;
    /**
     * Colour space passed to the constructor, or null if none was given.
     */
    @Getter
    public PdfColorSpace paint;

    public PatternFill(PdfResources document) {
        this.document = document;
        this.array = new ConfigStore2();
        // The array always starts with the Pattern name.
        this.array.add(CosName.PATTERN);
    }

    public PatternFill(PdfResources document, PdfColorSpace paint) {
        this.document = document;
        this.paint = paint;
        this.array = new ConfigStore2();
        this.array.add(CosName.PATTERN);
        // The given colour space follows the Pattern name in the array.
        this.array.addObject(paint);
    }

    /**
     * Looks up the pattern named by the given colour in the resources.
     *
     * @param orgName the colour that names the pattern.
     * @return the pattern.
     * @throws IOException if the resources have no such pattern
     */
    public PdfPattern lookupPattern(PdfColor orgName) throws IOException {
        // Throws instead of returning null, so callers never receive a missing pattern.
        PdfPattern pattern = document.getPattern(orgName.getPatternName());
        if (pattern == null) {
            throw new IOException("pattern " + orgName.getPatternName() + " was not found");
        }
        return pattern;
    }

    @Override
    public String getName() {
        return CosName.PATTERN.getName();
    }

    @Override
    public PdfColor getInitialColor() {
        return initialColor;
    }

    /**
     * A pattern has no fixed component count.
     */
    @Override
    public int getNumberOfComponents() {
        throw new UnsupportedOperationException();
    }

    @Override
    public float[] toRgb(float[] array) {
        throw new UnsupportedOperationException();
    }

    @Override
    public BufferedImage toRgbImage(WritableRaster raster) throws IOException {
        throw new UnsupportedOperationException();
    }

    @Override
    public float[] getDefaultDecode(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        return "Pattern";
    }
}
