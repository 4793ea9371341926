/*
 * Wraps a TaskSource that is both the object the set and trySet calls complete and the Task that
 * getTask hands out, so whoever holds the task sees what this object sets. The try variants pass
 * back the source's boolean result; the set variants return nothing. The constructor that takes a
 * token also registers a CancellationCallback built around this object.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.RecentlyNonNull;

public class TaskCompletionSource<TResult> {
    public final TaskSource<TResult> source;

    public TaskCompletionSource(){
        source = new TaskSource<TResult>();
    }

    public boolean trySetException(@RecentlyNonNull Exception exception) {
        return this.source.trySetException(exception);
    }

    public boolean trySetResult(@Nullable TResult result) {
        return this.source.trySetResult(result);
    }

    public void setException(@RecentlyNonNull Exception exception) {
        this.source.setException(exception);
    }

    public void setResult(@Nullable TResult result) {
        this.source.setResult(result);
    }

    public TaskCompletionSource(@RecentlyNonNull CancellationToken cancellationToken) {
        source = new TaskSource<TResult>();
        // The callback gets this completion source, not the bare task.
        cancellationToken.register(new CancellationCallback(this));
    }
    public static TaskSource getTaskSource(TaskCompletionSource completionSource) {
        return completionSource.source;
    }
    @NonNull
    public Task<TResult> getTask(){
        // Returns the same object the set methods complete.
        return source;
    }
}
