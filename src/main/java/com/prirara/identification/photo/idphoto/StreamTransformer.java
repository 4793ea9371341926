package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

/**
 * 流转换
 *
 * @param <Upstream>   Upstream types.
 * @param <Downstream> Downstream types.
 */
public interface StreamTransformer<Upstream, Downstream> {
  /**
   * 任意转换方式
   */
  @NonNull
  dg3<Downstream> transform(@NonNull dg3<Upstream> upstream);
}
