package com.prirara.identification.photo.idphoto;

/**
 * Gives the runnable this object wraps; declared non-null.
 */
public interface RunnableWrapper {

    @NonNull2
    Runnable getWrappedRunnable();
}
