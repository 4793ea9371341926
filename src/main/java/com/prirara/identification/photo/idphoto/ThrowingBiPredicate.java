/*
 * Two-argument boolean test that may throw a checked Exception.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull T1 first, @NonNull T2 second) throws Exception;
}
