/*
 * Adapts a java.awt ColorSpace to the PdfColorSpace interface. It takes the component count and
 * per-component ranges from the wrapped space and converts rasters to RGB images through
 * toBufferedImage. getCOSObject, toRGB and createDrawer throw UnsupportedOperationException.
 */
package com.prirara.identification.photo.idphoto;

import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

public final class JpxColorSpace extends PdfColorSpace {
    public final ColorSpace colorSpace;

    public JpxColorSpace(ColorSpace colorSpace) {
        this.colorSpace = colorSpace;
    }

    @Override
    public float[] getDefaultDecode(int i) {
        int numberOfComponents = getNumberOfComponents();
        // The result holds a min and max pair for each component. For example, a 3-component space
        // with ranges 0 to 1 gives [0, 1, 0, 1, 0, 1].
        float[] fArr = new float[(numberOfComponents * 2)];
        for (int i2 = 0; i2 < numberOfComponents; i2++) {
            int i3 = i2 * 2;
            fArr[i3] = this.colorSpace.getMinValue(i2);
            fArr[i3 + 1] = this.colorSpace.getMaxValue(i2);
        }
        return fArr;
    }

    @Override
    public CosBase getCOSObject() {
        throw new UnsupportedOperationException("JPX color spaces don't have COS objects");
    }

    @Override
    public int getNumberOfComponents() {
        return this.colorSpace.getNumComponents();
    }

    @Override
    public float[] toRGB(float[] fArr) {
        throw new UnsupportedOperationException("JPX color spaces don't support drawing");
    }

    @Override
    public PdfDrawer createDrawer() {
        throw new UnsupportedOperationException("JPX color spaces don't support drawing");
    }

    @Override
    public String getName() {
        return "JPX";
    }

    @Override
    public BufferedImage toRGBImage(WritableRaster writableRaster) throws IOException {
        // Conversion uses the wrapped java.awt ColorSpace.
        return toBufferedImage(writableRaster, this.colorSpace);
    }
}
