/*
 * Declares a decoder that adds nothing of its own and takes all its behaviour from
 * ImageDecoderBase.
 */
package com.prirara.identification.photo.idphoto;

public class PlaceholderDecoder extends ImageDecoderBase {}
