/*
 * An observable that also observes a single value, queried through abstract success, cancellation,
 * completion and failure accessors; wrapIfNeeded returns this object when it already is a
 * WrappedOutcome, so repeated calls add no extra layer.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public abstract class Outcome<T> extends Observable<T> implements SingleObserver<T> {

    @NonNull
    public final Outcome<T> wrapIfNeeded() {
        if (this instanceof WrappedOutcome)
            return this;
        else
            return new WrappedOutcome<T>(this);
    }

    public abstract boolean isSuccessful();

    public abstract boolean isCancelled();

    public abstract boolean isDone();

    @Nullable
    public abstract Throwable getFailure();

}
