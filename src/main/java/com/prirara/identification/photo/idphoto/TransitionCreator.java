package com.prirara.identification.photo.idphoto;

import android.content.Context;

/**
 * Produces a resized resource for the given output size; implementations are also cache keys.
 */
public interface TransitionCreator<T> extends CacheKey {

    @NonNull3
    Resource<T> createTransition(@NonNull3 Context context, @NonNull3 Resource<T> resource, int outWidth, int outHeight);
}
