/*
 * Wraps a CosDictionary that describes an ICC-based color space, with typed getters and setters
 * over its entries; asMap returns the dictionary itself. One constructor adopts an existing
 * dictionary. The other builds a new one, sets its kind and scheme names, reads an ICC profile
 * from the input stream, and stores it as an IccBasedStream under the ICC stream key. That stream
 * also records the profile's component count.
 */
package com.prirara.identification.photo.idphoto;

import java.awt.color.ICC_Profile;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class IccProfileEmbedder implements Mappable
{
    public final CosDictionary dictionary;

    public IccProfileEmbedder(CosDictionary dict)
    {
        dictionary = dict;
    }

    /**
     * Takes the whole profile from input during construction, so the stream must be positioned at
     * valid profile data.
     */
    public IccProfileEmbedder(DictionarySource document, InputStream input) throws IOException {
        dictionary = new CosDictionary();
        dictionary.setNameItem(CosName.KIND_KEY, CosName.KIND_VALUE);
        dictionary.setNameItem(CosName.SCHEME_KEY, CosName.SCHEME_VALUE);
        IccBasedStream iccBasedStream = createIccBasedColorSpace(document, input);
        dictionary.setItem(CosName.ICC_STREAM, iccBasedStream);
    }

    public final IccBasedStream createIccBasedColorSpace(DictionarySource document, InputStream input) throws IOException {
        // ICC_Profile.getInstance throws IOException on read failure and IllegalArgumentException
        // if the data is not an ICC profile.
        ICC_Profile profile = ICC_Profile.getInstance(input);
        // The stream is filled from getData, the bytes of the parsed profile.
        final IccBasedStream iccBasedStream = new IccBasedStream(document, new ByteArrayInputStream(profile.getData()), CosName.STREAM_FILTER);
        // Records the profile's number of color components on the stream, for example 3 for an RGB
        // profile.
        iccBasedStream.getStream().setInt(CosName.COMPONENT_COUNT, profile.getNumComponents());
        return iccBasedStream;
    }

    public String getType()
    {
        return dictionary.getString(CosName.TYPE);
    }

    public void setType(String type)
    {
        dictionary.setString(CosName.TYPE, type);
    }

    public String getSubtype()
    {
        return dictionary.getString(CosName.SUBTYPE);
    }

    public void setSubtype(String subtype)
    {
        dictionary.setString(CosName.SUBTYPE, subtype);
    }


    public String getName()
    {
        return dictionary.getString(CosName.NAME);
    }

    public void setName(String name)
    {
        dictionary.setString(CosName.NAME, name);
    }

    public String getAlternate()
    {
        return dictionary.getString(CosName.ALTERNATE);
    }

    public void setAlternate(String alternate)
    {
        dictionary.setString(CosName.ALTERNATE, alternate);
    }

    public CosDirectObject getIccStream()
    {
        // Throws ClassCastException if the stored entry is not a CosDirectObject.
        return (CosDirectObject)dictionary.getObject(CosName.ICC_STREAM);
    }

    @Override
    public CosBase asMap()
    {
        // Returns the dictionary field itself, so changes made through the result show up in this
        // wrapper's getters.
        return dictionary;
    }
}
