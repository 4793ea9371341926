/*
 * Generic callback that receives one value of type T.
 */
package com.prirara.identification.photo.idphoto;

public interface Callback2<T> {

    void accept(T data);
}
