package com.prirara.identification.photo.idphoto;

/**
 * Receives points given as float coordinates.
 */
public interface PointConsumer {

    /**
     * @param x is the x coordinate of the point
     * @param y is the y coordinate of the point
     */
    void acceptPoint(float x, float y);

    /**
     * @param x1 is the x coordinate of the first point
     * @param y1 is the y coordinate of the first point
     * @param x2 is the x coordinate of the second point
     * @param y2 is the y coordinate of the second point
     */
    void acceptControlPoints(float x1, float y1, float x2, float y2);

    /**
     * Takes the opacity first, then x and y in the same order as acceptPoint.
     */
    void acceptWeightedPoint(float opacity, float x, float y);

}
