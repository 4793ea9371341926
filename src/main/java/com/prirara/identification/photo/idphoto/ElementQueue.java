/*
 * Queue contract for non-null elements, with a two-element offer and a poll that may return null
 * or throw.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ElementQueue<T> {

    boolean isEmpty();

    @Nullable
    T poll() throws Exception;

    boolean offer(@NonNull T t1);

    boolean offer(@NonNull T t1, @NonNull T t2);

    void clear();
}
