/*
 * Two-argument function that may throw a checked Exception.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull
    R apply(@NonNull T1 first, @NonNull T2 second) throws Exception;
}
