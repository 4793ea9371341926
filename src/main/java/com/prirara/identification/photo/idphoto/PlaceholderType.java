/*
 * Subclass of ImageDecoderBase that adds nothing beyond calling its no-argument constructor.
 */
package com.prirara.identification.photo.idphoto;

public class PlaceholderType extends ImageDecoderBase {

    public PlaceholderType() {
        super();
    }

}
