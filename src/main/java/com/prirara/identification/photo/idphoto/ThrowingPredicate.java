/*
 * A boolean test on a non-null value that may throw any checked exception.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public interface ThrowingPredicate<T> {
  boolean test(@NonNull T value) throws Exception;
}
