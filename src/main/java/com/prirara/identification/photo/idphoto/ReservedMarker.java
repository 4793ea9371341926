/*
 * An empty class with no fields or methods, carrying no behavior.
 */
package com.prirara.identification.photo.idphoto;

public class ReservedMarker {
}
