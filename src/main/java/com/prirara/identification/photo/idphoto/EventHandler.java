/*
 * Declares two callbacks: dispatch consumes a Payload, and handle maps a CurvePoint to a
 * RangePair.
 */
package com.prirara.identification.photo.idphoto;

public interface EventHandler {

    void dispatch(Payload payload);

    RangePair handle(CurvePoint rangePair);
}
