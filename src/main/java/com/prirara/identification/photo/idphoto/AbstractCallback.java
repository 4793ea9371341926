/*
 * Empty abstract base type with no members, state or behavior.
 */
package com.prirara.identification.photo.idphoto;

public abstract class AbstractCallback {

}
