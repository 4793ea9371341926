/*
 * An object that reports a 2D point and whether that point is ready.
 */
package com.prirara.identification.photo.idphoto;

public interface Positionable {
    boolean isReady();

    Point2 getPoint();

}
