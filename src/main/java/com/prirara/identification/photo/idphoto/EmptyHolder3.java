/*
 * Declares an empty public class with no fields or methods.
 */
package com.prirara.identification.photo.idphoto;

public class EmptyHolder3 {
}
