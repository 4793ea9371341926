/*
 * Marker interface that adds no members to BaseProcessor.
 */
package com.prirara.identification.photo.idphoto;

public interface PhotoProcessor extends BaseProcessor {
}
