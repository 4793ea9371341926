package com.prirara.identification.photo.idphoto;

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
  @NonNull2
  dg3<Downstream> transform(@NonNull2 dg3<Upstream> upstream);
}
