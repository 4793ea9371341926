package com.prirara.identification.photo.idphoto;

import org.apache.poi.ss.usermodel.ObjectData;

/**
 * Helper utility for finding content type of embedded object data
 */
public final class ObjectDataContentTypes {

    /**
     * Ignores oleData; every input, null included, gets the same type.
     */
    public static String getContentType(ObjectData oleData) {
        return "binary/octet-stream";
    }
}
