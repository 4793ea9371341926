/*
 * Contract for turning characters into bytes, labelled with a type.
 */
package com.prirara.identification.photo.idphoto;

public interface CharEncoder {
    byte[] encode(char[] chars);

    String getType();
}
