/*
 * Exposes the non-null Runnable that an implementing object wraps.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public interface RunnableWrapper {

    @NonNull
    Runnable getWrappedRunnable();
}
