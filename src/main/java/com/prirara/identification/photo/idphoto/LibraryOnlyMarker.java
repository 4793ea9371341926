/*
 * Empty marker interface that RestrictTo limits to use within the same library.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface LibraryOnlyMarker
{
}
