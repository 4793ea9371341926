/*
 * Declares a final class with no members, so it carries no state or behavior.
 */
package com.prirara.identification.photo.idphoto;

public final class EmptyPlaceholder {
}
