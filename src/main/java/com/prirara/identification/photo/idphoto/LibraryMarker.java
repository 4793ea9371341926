/*
 * Empty marker interface whose use is limited to library scope by RestrictTo.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryMarker {
}
