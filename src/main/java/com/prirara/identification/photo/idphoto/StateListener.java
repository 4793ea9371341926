package com.prirara.identification.photo.idphoto;

import androidx.annotation.RestrictTo;
import androidx.annotation.NonNull;

/**
 * 状态监听器
 *
 * @param <S> 触发状态目标
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface StateListener<S> {
  /**
   * 开始
   *
   * @param target 开始目标
   */
  void onStart(@NonNull S target);
  /**
   * 结束
   *
   * @param target 结束目标
   */
  void onEnd(@NonNull S target);
}
