/*
 * Redeclares Glide's two RequestListener callbacks with the same signatures, so implementors
 * handle load failure and success; under Glide's contract, returning true means the callback
 * handled the event and the target is not told of it.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public interface ResourceRequestListener<R> extends RequestListener<R> {
    boolean onLoadFailed(@Nullable GlideException exception, Object model, Target<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
