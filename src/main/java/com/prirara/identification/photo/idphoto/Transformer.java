package com.prirara.identification.photo.idphoto;

/**
 * Turns a Flowable of Upstream into a Subscribable of Downstream; neither side may be null.
 */
public interface Transformer<Upstream, Downstream>
{
    @NonNull2
    Subscribable<Downstream> apply(@NonNull2 Flowable<Upstream> upstream);
}
