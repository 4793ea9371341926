/*
 * Exposes a page dictionary through typed getters and setters, each of which reads or writes one
 * key of the CosDictionary returned by asMap. Boxes are built from array entries. Resources,
 * properties and annotations are wrapped in ContentWrapperBase when they are direct objects, and
 * missing or mismatched entries yield null.
 */
package com.prirara.identification.photo.idphoto;

public class PdfPageWrapper
        implements Mappable
{
    public final CosDictionary page;

    public PdfPageWrapper(CosDictionary page)
    {
        this.page = page;
    }

    public PdfBox getCropBox()
    {
        return getBox(CosName.CROP_BOX);
    }

    public PdfBox getMediaBox()
    {
        return getBox(CosName.MEDIA_BOX);
    }

    public String getName()
    {
        return asMap().getNameAsString(CosName.NAME);
    }

    public ContentWrapperBase getProperties()
    {
        CosBase properties = asMap().getDirectObject(CosName.PROPERTIES);

        // Any other value, including a null result for a missing entry, yields null rather than a
        // wrapper.
        if (properties instanceof CosDirectObject)
        {
            return new ContentWrapperBase((CosDirectObject) properties);
        }

        return null;
    }

    public ContentWrapperBase getResources()
    {
        CosBase resources = asMap().getDirectObject(CosName.RESOURCES);

        if (resources instanceof CosDirectObject)
        {
            return new ContentWrapperBase((CosDirectObject) resources);
        }

        return null;
    }

    public int getRotation()
    {
        // A page without a rotate entry reads as 0.
        return asMap().getInt(CosName.ROTATE, 0);
    }

    public String getType()
    {
        return asMap().getNameAsString(CosName.TYPE);
    }

    public String getValue()
    {
        return asMap().getNameAsString(CosName.VALUE);
    }

    public ContentWrapperBase getAnnotations()
    {
        CosBase annots = asMap().getDirectObject(CosName.ANNOTS);

        if (annots instanceof CosDirectObject)
        {
            return new ContentWrapperBase((CosDirectObject)annots);
        }

        return null;
    }

    public void setCropBox(PdfBox box)
    {
        asMap().setItem(CosName.CROP_BOX, box.getArray());
    }

    public void setMediaBox(PdfBox box)
    {
        asMap().setItem(CosName.MEDIA_BOX, box.getArray());
    }

    public void setName(String name)
    {
        asMap().setString(CosName.NAME, name);
    }

    public void setRotation(int rotation)
    {
        asMap().setInt(CosName.ROTATE, rotation);
    }

    public void setType(String type)
    {
        asMap().setName(CosName.TYPE, type);
    }

    public void setValue(String value)
    {
        asMap().setString(CosName.VALUE, value);
    }

    /**
     * Get the underlying dictionary
     *
     * @return The dictionary.
     */
    @Override
    public CosDictionary asMap()
    {
        return this.page;
    }

    public final PdfBox getBox(CosName key)
    {
        PdfBox box = null;
        // getItem returns the raw entry, and only an entry that is a ConfigStore2 can become a
        // box.
        CosBase entry = asMap().getItem(key);

        if (entry instanceof ConfigStore2)
        {
            ConfigStore2 array = (ConfigStore2)entry;
            NamedDictionaryObject space;

            // The array length picks the color space passed to PdfBox: 1 gives gray, 3 gives RGB
            // and 4 gives CMYK. A 4-element entry therefore becomes a CMYK box, while lengths such
            // as 2 or 5 leave box null.
            switch (array.size())
            {
                case 1:
                    space = GrayColorSpace.INSTANCE;
                    break;

                case 3:
                    space = RgbColorSpace.INSTANCE;
                    break;

                case 4:
                    space = CmykColorSpace.INSTANCE;
                    break;

                default:
                    // Invalid colour space: treat as unknown
                    space = null;
                    break;
            }

            if (space != null)
            {
                box = new PdfBox(array, space);
            }
        }

        return box;
    }
}
