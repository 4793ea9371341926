package com.prirara.identification.photo.idphoto;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;

/**
 * Listener notified of progress changes on a target.
 *
 * @param <S> Target whose progress changes
 */

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ProgressListener<S> {
  /**
   * 进度回调
   *
   * @param target     目标
   * @param bytesRead  进度值
   * @param done       标志位
   */
  void onProgress(@NonNull S target, float bytesRead, boolean done);
}
