/*
 * Declares a final class with no members, so nothing can extend it.
 */
package com.prirara.identification.photo.idphoto;

public final class EmptyMarker {
}
