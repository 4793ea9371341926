/*
 * Shading object whose three style entries live in its COS dictionary. Each getter reads its entry
 * once and caches it in a field. Each setter updates both the field and the dictionary, so later
 * getters and dictionary readers agree. Paint creation is handed to a StyledPaint built around
 * this object, and the layer count is fixed.
 */
package com.prirara.identification.photo.idphoto;

import java.awt.Paint;

public class SeriesRenderer extends PdfShading
{
    /**
     * A null field means the entry has not been read yet.
     */
    public ConfigStore2 firstStyle = null;
    public ConfigStore2 secondStyle = null;
    public ConfigStore2 thirdStyle = null;

    public SeriesRenderer(CosDictionary dict)
    {
        super(dict);
    }

    @Override
    public Paint createPaint(RenderContext ctx)
    {
        return new StyledPaint(this, ctx);
    }

    public ConfigStore2 getFirstStyle()
    {
        if (firstStyle == null)
        {
            // The cast throws ClassCastException if the dictionary holds another type under this
            // key. While the field stays null, every call reads the dictionary again.
            firstStyle = (ConfigStore2) getDictionary().getDictionaryItem(CosName.FIRST_STYLE);
        }
        return firstStyle;
    }

    public ConfigStore2 getSecondStyle()
    {
        if (secondStyle == null)
        {
            secondStyle = (ConfigStore2) getDictionary().getDictionaryItem(CosName.SECOND_STYLE);
        }
        return secondStyle;
    }

    public ConfigStore2 getThirdStyle()
    {
        if (thirdStyle == null)
        {
            thirdStyle = (ConfigStore2) getDictionary().getDictionaryItem(CosName.THIRD_STYLE);
        }
        return thirdStyle;
    }

    public void setFirstStyle(ConfigStore2 firstStyle)
    {
        this.firstStyle = firstStyle;
        // Writing through to the dictionary keeps it in step with the cached field.
        getDictionary().setDictionaryItem(CosName.FIRST_STYLE, firstStyle);
    }

    public void setSecondStyle(ConfigStore2 secondStyle)
    {
        this.secondStyle = secondStyle;
        getDictionary().setDictionaryItem(CosName.SECOND_STYLE, secondStyle);
    }

    public void setThirdStyle(ConfigStore2 thirdStyle)
    {
        this.thirdStyle = thirdStyle;
        getDictionary().setDictionaryItem(CosName.THIRD_STYLE, thirdStyle);
    }

    @Override
    public int getLayerCount()
    {
        // Always 2, no matter which styles are set.
        return 2;
    }

}
