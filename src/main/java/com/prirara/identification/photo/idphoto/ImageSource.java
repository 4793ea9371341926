/*
 * Holds the two string constants that name where an image comes from: a local source or a URL.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

@Keep
public final class ImageSource {
    @RecentlyNonNull
    @Keep
    public static final String LOCAL = "local";
    @RecentlyNonNull
    @Keep
    public static final String URL = "url";
}
