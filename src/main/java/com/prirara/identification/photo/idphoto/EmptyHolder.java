/*
 * Declares a final class with no members that cannot be subclassed.
 */
package com.prirara.identification.photo.idphoto;

public final class EmptyHolder {
}
