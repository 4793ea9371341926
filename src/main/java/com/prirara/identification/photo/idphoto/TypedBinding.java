/*
 * Joins Observer2 of T and Subscribable of R into one type, adding no members.
 */
package com.prirara.identification.photo.idphoto;

public interface TypedBinding<T, R> extends Observer2<T>, Subscribable<R> {
}
