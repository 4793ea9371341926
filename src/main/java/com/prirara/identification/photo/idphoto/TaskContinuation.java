package com.prirara.identification.photo.idphoto;

import androidx.annotation.RecentlyNonNull;
import com.google.android.gms.tasks.Task;

/**
 * Computes a value from a {@code Task}.
 *
 * @param <TResult> The result type of the task passed in.
 * @param <TContinuationResult> The type of the value returned.
 */
public interface TaskContinuation<TResult, TContinuationResult> {
    /**
     * The task passed in is never null, and the value returned must not be null either.
     */
    @RecentlyNonNull
    public TContinuationResult continueWith(@RecentlyNonNull Task<TResult> task) throws Exception;
}
