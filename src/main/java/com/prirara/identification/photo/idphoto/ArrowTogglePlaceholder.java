/*
 * Subclass of PlaceholderBase that declares no members of its own.
 */
package com.prirara.identification.photo.idphoto;

public class ArrowTogglePlaceholder extends PlaceholderBase {
}
