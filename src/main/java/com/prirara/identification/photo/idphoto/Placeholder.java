/*
 * Declares an empty class with no fields or methods.
 */
package com.prirara.identification.photo.idphoto;

public class Placeholder {
}
