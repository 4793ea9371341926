package com.prirara.identification.photo.idphoto;

import androidx.annotation.RecentlyNonNull;

@KeepAnnotation
public final class ImageSource {
    /**
     * Fixed string tags for the two supported source kinds.
     */
    @RecentlyNonNull
    @KeepAnnotation
    public static final String LOCAL = "local";
    @RecentlyNonNull
    @KeepAnnotation
    public static final String URL = "url";
}
