/*
 * Declares a cache-keyed transform that returns a same-typed resource for a context and an output
 * width and height.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;

import androidx.annotation.NonNull;

public interface TransitionCreator<T> extends CacheKey {

    @NonNull
    Resource<T> createTransition(@NonNull Context context, @NonNull Resource<T> resource, int outWidth, int outHeight);
}
