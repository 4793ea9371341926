/*
 * Defines a one-component gray color space whose colors become RGB by copying the single gray
 * value into red, green and blue. toRgb does this for one float color, and toBufferedImage does it
 * for every pixel of a raster. INSTANCE offers one shared object.
 */
package com.prirara.identification.photo.idphoto;

import java.awt.image.BufferedImage;
import java.awt.image.WritableRaster;
import java.io.IOException;

public final class GrayColorSpace extends ColorSpace2
{
    public static final GrayColorSpace INSTANCE = new GrayColorSpace();

    public final ColorSpaceValue colorSpace;

    public GrayColorSpace()
    {
        // The component-space value starts at gray 0.
        this.colorSpace = new ColorSpaceValue(new float[] { 0 }, this);
    }
    
    @Override
    public int getNumComponents()
    {
        return 1;
    }

    @Override
    public float[] getDefaultValues(int bpc)
    {
        // The range is 0 to 1 whatever bpc is.
        return new float[] { 0, 1 };
    }

    @Override
    public ColorSpaceValue getComponentSpace()
    {
        return colorSpace;
    }

    @Override
    public String getName()
    {
        return CosName.DEVICE_GRAY.getName();
    }

    @Override
    public float[] toRgb(float[] input)
    {
        return new float[] { input[0], input[0], input[0] };
    }

    @Override
    public BufferedImage toBufferedImage(WritableRaster raster) throws IOException
    {
        int w = raster.getWidth();
        int h = raster.getHeight();
        // Each pixel's sample goes unchanged into the three bands of a TYPE_INT_RGB image, so a
        // gray sample of 128 becomes (128, 128, 128).
        BufferedImage finalImage = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);

        int[] srcPixels = new int[1];
        int[] dstPixels = new int[3];

        for (int y = 0; y < h; ++y)
        {
            for (int x = 0; x < w; ++x)
            {
                raster.getPixel(x, y, srcPixels);
                dstPixels[0] = srcPixels[0];
                dstPixels[1] = srcPixels[0];
                dstPixels[2] = srcPixels[0];
            	
                finalImage.getRaster().setPixel(x, y, dstPixels);
            }
        }

        return finalImage;
    }
}
