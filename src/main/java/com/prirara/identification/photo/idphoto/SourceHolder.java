package com.prirara.identification.photo.idphoto;

/**
 * Implemented by operators that wrap a single upstream source.
 */
public interface SourceHolder<T> {

    /**
     * @return the upstream {@link UpstreamSource} wrapped by this operator.
     */
    UpstreamSource<T> source();
}
