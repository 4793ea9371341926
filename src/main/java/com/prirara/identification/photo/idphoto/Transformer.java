/*
 * Turns a Flowable of Upstream into a Subscribable of Downstream.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public interface Transformer<Upstream, Downstream>
{
    @NonNull
    Subscribable<Downstream> apply(@NonNull Flowable<Upstream> upstream);
}
