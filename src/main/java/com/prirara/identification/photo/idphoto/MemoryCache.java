/*
 * Keeps up to 20 LottieComposition objects keyed by string in one shared LruCache, evicting the
 * least recently used. Null keys are ignored by put and return null from get.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;
import androidx.collection.LruCache;
import com.airbnb.lottie.LottieComposition;

/**
 * An in-memory LRU cache for {@link LottieComposition}s.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MemoryCache {
  public static final MemoryCache instance = new MemoryCache();
  /**
   * LruCache's default sizeOf counts each entry as 1, so 20 means twenty compositions.
   */
  public final LruCache<String, LottieComposition> cache = new LruCache<>(20);

  public static MemoryCache getInstance() {
    return instance;
  }

  @VisibleForTesting
  public MemoryCache() {
  }

  public void put(@Nullable String key, LottieComposition composition) {
    if (key == null) {
      return;
    }
    cache.put(key, composition);
  }

  public void trimTo(int size) {
    cache.trimToSize(size);
  }

  @Nullable public LottieComposition get(@Nullable String key) {
    if (key == null) {
      return null;
    }
    return cache.get(key);
  }

  public void clear() {
    cache.evictAll();
  }
}
