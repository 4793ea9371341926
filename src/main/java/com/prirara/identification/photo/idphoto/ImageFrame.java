package com.prirara.identification.photo.idphoto;

/**
 * One kind of picture a decoder recognises in scanned data.
 */
public class ImageFrame {
}
