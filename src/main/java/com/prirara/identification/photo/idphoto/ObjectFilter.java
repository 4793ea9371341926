package com.prirara.identification.photo.idphoto;

import androidx.annotation.Nullable;

public interface ObjectFilter {

    /**
     * Checks whether given object is accepted by a filter
     *
     * @param object Input object.
     * @return true if the object is accepted by filter, otherwise false.
     */
    boolean accepts(@Nullable Object object);
}
