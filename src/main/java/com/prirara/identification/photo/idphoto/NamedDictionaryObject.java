package com.prirara.identification.photo.idphoto;

/**
 * An object represented by its name, both as text and as a name object.
 */
public abstract class NamedDictionaryObject extends PdfColorSpace
{
    /**
     * Text and dictionary forms both come from getName, so they always agree.
     */
    @Override
    public String toString()
    {
        return getName();
    }

    @Override
    public CosBase getDictionary()
    {
        return CosName.nameOf(getName());
    }
}
