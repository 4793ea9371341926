package com.prirara.identification.photo.idphoto;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

public interface ResourceRequestListener<R> {
    /**
     * The exception may be null, so implementations must handle a missing cause.
     */
    boolean onLoadFailed(@Nullable2 GlideException exception, Object model, GlideTarget<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, GlideTarget<R> target, DataSource dataSource, boolean isFirstResource);
}
