/*
 * Acts as a java.awt PaintContext for a two-point axial gradient. The constructor reads the start
 * and end points from coords[0..3], a pair of fractions (default 0 to 1) and two repeat flags from
 * the first two color stops. It then derives the axis vector and its squared length, builds a
 * transform from device space back to gradient space, and fills a color lookup table. getRaster
 * maps each device pixel through that inverse transform, projects it onto the axis to get a
 * parameter from 0 to 1, and reads the color from the table. release drops the gradient reference,
 * so getPaintSource and buildColorLookup cannot be used after it.
 */
package com.prirara.identification.photo.idphoto;

import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.image.ColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.io.IOException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class GradientPaintContext extends PixelSourceBase implements PaintContext {
    public static final Log log = LogFactory.getLog(GradientPaintContext.class);
    public final double dx;
    public final double dy;
    public final float[] coords;
    public final float[] fractions;
    public final float fractionRange;
    /**
     * Index 0 decides what happens to pixels before the start point and index 1 to pixels past the
     * end point; true means such pixels are clamped to the end color instead of being treated as
     * outside the gradient.
     */
    public final boolean[] repeatFlags;
    public final double lengthSquared;
    public AffineTransform inverseTransform;
    public final int[] colorLookup;
    public final int lookupSize;
    public SeriesRenderer gradient;

    public GradientPaintContext(SeriesRenderer source, ColorModel cm, AffineTransform translate, PaintRequest paint, Rectangle bounds) throws IOException {
        super(source, cm, translate, paint);
        this.gradient = source;
        this.coords = source.getFirstStyle().getValues();
        if (source.getSecondStyle() != null) {
            this.fractions = source.getSecondStyle().getValues();
        } else {
            this.fractions = new float[]{0f, 1f};
        }

        ConfigStore2 colorStops = source.getThirdStyle();

        if (colorStops != null) {
            this.repeatFlags = new boolean[]{((ColorStop) colorStops.getStop(0)).isRepeating(), ((ColorStop) colorStops.getStop(1)).isRepeating()};
        } else {
            this.repeatFlags = new boolean[]{false, false};
        }

        // Example: coords {0,0,100,0} give dx=100, dy=0 and lengthSquared=10000.
        this.dx = this.coords[2] - this.coords[0];
        this.dy = this.coords[3] - this.coords[1];
        this.fractionRange = this.fractions[1] - this.fractions[0];
        this.lengthSquared = Math.pow(this.dx, 2) + Math.pow(this.dy, 2);

        try {
            // The inverse of the paint transform is combined with the inverse of translate, so
            // that getRaster can take device pixels straight back into gradient coordinates.
            this.inverseTransform = paint.getTransform().createInverse();
            this.inverseTransform.concatenate(translate.createInverse());
        } catch (NoninvertibleTransformException e) {
            log.error(e.getMessage() + ", matrix: " + paint, e);
            // If either transform cannot be inverted, identity is used, and device coordinates are
            // then treated as gradient coordinates.
            this.inverseTransform = new AffineTransform();
        }


        AffineTransform at = (AffineTransform) translate.clone();
        at.concatenate(paint.getTransform());


        // lookup table length: diagonal of the device bounds
        this.lookupSize = (int) Math.ceil(Math.sqrt(Math.pow(bounds.getMaxX() - bounds.getMinX(), 2) + Math.pow(bounds.getMaxY() - bounds.getMinY(), 2)));
        // This call must come last, because buildColorLookup reads lookupSize, fractions,
        // fractionRange and gradient. Example: bounds of 300 by 400 give a diagonal of 500, so the
        // table has 501 entries.
        this.colorLookup = this.buildColorLookup();
    }

    @Override
    public ColorModel getColorModel() {
        return super.getColorModel();
    }

    /**
     * Entry i holds the packed color at fraction fractions[0] + fractionRange*i/lookupSize. For
     * fractions {0,1} and a size of 500, entry 250 is sampled at 0.5. The table has lookupSize+1
     * entries so that param 1 has an index of its own. When the size or the range is zero, only
     * entry 0 is filled.
     */
    public final int[] buildColorLookup() throws IOException {
        int[] lookup = new int[this.lookupSize + 1];
        if (this.lookupSize != 0 && this.fractionRange != 0) {
            for(int i = 0; i <= this.lookupSize; ++i) {
                float pos = this.fractions[0] + this.fractionRange * (float)i / this.lookupSize;
                lookup[i] = this.packRgb(this.gradient.interpolate(pos));
            }
        } else {
            lookup[0] = this.packRgb(this.gradient.interpolate(this.fractions[0]));
        }

        return lookup;
    }

    public float[] getCoords() {
        return this.coords;
    }

    public float[] getFractions() {
        return this.fractions;
    }

    public boolean[] getRepeatFlags() {
        return this.repeatFlags;
    }

    public PaintSource getPaintSource() throws IOException {
        return this.gradient.createSource();
    }

    public Raster getRaster(int x, int y, int w, int h) {
        WritableRaster dest = this.getColorModel().createCompatibleWritableRaster(w, h);
        // Four ints per pixel in row-major order; pixels skipped with continue keep their initial
        // zeros in every component.
        int[] buf = new int[4 * w * h];
        for(int j = 0; j < h; ++j) {
            for(int i = 0; i < w; ++i) {
                float[] point = new float[2];
                point[0] = (float)(x + i);
                point[1] = (float)(y + j);

                // project the pixel onto the gradient axis
                this.inverseTransform.transform(point, 0, point, 0, 1);
                // The dot product with the axis, divided by lengthSquared, gives the pixel's
                // parameter along the axis. Example: with coords {0,0,100,0}, a pixel mapped to
                // x=25 gives 2500/10000=0.25, which selects entry (int)(0.25*500)=125.
                double dotProduct = this.dx * (point[0] - this.coords[0]) + this.dy * (point[1] - this.coords[1]);
                boolean transparent = false;
                double param = 0.0;
                // A zero-length axis has no direction: the pixel is skipped when
                // getScratchFloats() is null, and otherwise marked transparent.
                if (this.lengthSquared == 0) {
                    if (getScratchFloats() == null) {
                        continue;
                    }
                    transparent = true;
                } else {
                    param = dotProduct / this.lengthSquared;
                }

                // Out-of-range parameters are clamped to the nearest end when the flag for that
                // side is set; otherwise they are handled the same way as the zero-length case.
                if (param < 0) {
                    if (this.repeatFlags[0]) {
                        param = 0;
                    } else {
                        if (getScratchFloats() == null) {
                            continue;
                        }
                        transparent = true;
                    }
                } else if (param > 1) {
                    if (this.repeatFlags[1]) {
                        param = 1;
                    } else {
                        if (getScratchFloats() == null) {
                            continue;
                        }
                        transparent = true;
                    }
                }

                int rgb;
                if (transparent) {
                    rgb = getTransparentKey();
                } else {
                    rgb = this.colorLookup[(int)(param * this.lookupSize)];
                }

                // The lowest byte of rgb goes into component 0, the next byte into component 1 and
                // the third into component 2, and alpha is fixed at 255. For example, 0x112233 is
                // written as 0x33, 0x22, 0x11, 255.
                int bi = (j * w + i) * 4;
                buf[bi] = rgb & 255;
                rgb >>= 8;
                buf[bi + 1] = rgb & 255;
                rgb >>= 8;
                buf[bi + 2] = rgb & 255;
                buf[bi + 3] = 255;
            }
        }

        dest.setPixels(0, 0, w, h, buf);
        return dest;
    }

    @Override
    public void release() {
        super.release();

        // Clearing the reference after super.release() means any later use of gradient throws
        // NullPointerException.
        this.gradient = null;
    }
}
