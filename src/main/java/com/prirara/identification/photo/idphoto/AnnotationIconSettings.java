/*
 * Reads and writes one annotation's dictionary, kept by AnnotationBase. The icon name goes under
 * CosName.NAME and a file stream object under the "FS" key.
 */
package com.prirara.identification.photo.idphoto;

import java.io.IOException;

public class AnnotationIconSettings extends AnnotationBase {

    public static final String PUSH_PIN_ICON = "PushPin";
    public static final String GRAPH_ICON = "Graph";
    public static final String PAPERCLIP_ICON = "Paperclip";
    public static final String TAG_ICON = "Tag";
    public static final String FILE_ATTACHMENT_ICON = "FileAttachment";


    public AnnotationIconSettings()
    {
        // A newly built annotation gets "FileAttachment" as its subtype; the PropertyMap
        // constructor below does not set it.
        this.getDictionary().setName(CosName.SUBTYPE, FILE_ATTACHMENT_ICON);
    }

    public String getIconName()
    {
        // If no NAME entry is present, this falls back to "PushPin".
        return getDictionary().getNameAsString(CosName.NAME, PUSH_PIN_ICON);
    }

    public ByteString getFileStream() throws IOException {
        return ByteString.create(getDictionary().getDictionaryObject("FS"));
    }

    @Deprecated
    public void setIconNameLegacy(String name)
    {
        // Writes the same NAME key as setIconName, so the two have the same effect.
        this.getDictionary().setName(CosName.NAME, name);
    }

    public void setIconName(String name)
    {
        this.getDictionary().setName(CosName.NAME, name);
    }

    public void setFileStream(ByteString fileStream){
        this.getDictionary().setItem("FS", fileStream);
    }
    public AnnotationIconSettings(PropertyMap properties)
    {
        super(properties);
    }

}
