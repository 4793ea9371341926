package com.prirara.identification.photo.idphoto;

import java.awt.Paint;

public class ThemedPaintStyle extends PaintStyle {
    public ThemedPaintStyle(PropertyMap propertyMap) {
        super(propertyMap);
    }

    @Override
    public Paint toPaint(RenderContext renderContext) {
        return new ThemedPaint(this, renderContext);
    }

    @Override
    public int getType() {
        return 5;
    }

    /**
     * Reads the stored stroke width.
     *
     * @return The stored value, or -1 if none has been set.
     */
    public int getSavedStrokeWidth() {
        // A stored -1 cannot be told apart from no value.
        return getDictionary().getInt(CosName.STROKE_WIDTH, -1);
    }

    /**
     * Stores the stroke width.
     *
     * @param width the value to store
     */
    public void setSavedStrokeWidth(int width) {
        getDictionary().setInt(CosName.STROKE_WIDTH, width);
    }
}
