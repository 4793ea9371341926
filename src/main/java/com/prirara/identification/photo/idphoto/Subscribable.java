/*
 * Source with one method that accepts an Observer2 of T or of any supertype of T.
 */
package com.prirara.identification.photo.idphoto;

public interface Subscribable<T> {
    void subscribe(Observer2<? super T> observer);
}
