/*
 * Adds nothing to ContentWrapperBase; both constructors hand their dictionary source or stream to
 * it.
 */
package com.prirara.identification.photo.idphoto;

public class ContentWrapper extends ContentWrapperBase
{

    public ContentWrapper(DictionarySource source)
    {
        super(source);
    }


    public ContentWrapper(CosDirectObject cosStream)
    {
        super(cosStream);
    }

  
}
