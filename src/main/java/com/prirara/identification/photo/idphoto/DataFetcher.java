/*
 * Defines an asynchronous loader of T values. loadData starts work at a Glide Priority and answers
 * through DataCallback with either the data, which may be null, or an exception. cleanup and
 * cancel end that work.
 */
package com.prirara.identification.photo.idphoto;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface DataFetcher<T> {
  public interface DataCallback<T> {
    void onDataReady(@Nullable T data);

    void onLoadFailed(@NonNull Exception e);
  }

  void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback);

  void cleanup();

  void cancel();

  @NonNull
  Class<T> getDataClass();

  @NonNull
  DataSource getDataSource();
}
