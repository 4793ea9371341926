package com.prirara.identification.photo.idphoto;

import io.reactivex.ObservableSource;
import org.jetbrains.annotations.NotNull;

/**
 * Transforms an {@link ObservableSource} of downstream items into one of upstream items.
 *
 * @param <Downstream> the downstream item type
 * @param <Upstream> the upstream item type
 */
public interface ObservableTransformer<Downstream, Upstream> {

    /**
     * Applies the transformation to the given source.
     *
     * @param upstream the instance to transform
     * @return the transformed instance
     */
    @NotNull ObservableSource<? super Upstream> apply(@NotNull ObservableSource<? super Downstream> upstream) throws Exception;
}
