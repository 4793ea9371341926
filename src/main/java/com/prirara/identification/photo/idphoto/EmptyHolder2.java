/*
 * Declares a final class with no members, so it holds no state and adds no behavior.
 */
package com.prirara.identification.photo.idphoto;

public final class EmptyHolder2 {
}
