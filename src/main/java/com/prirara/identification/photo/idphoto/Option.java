/*
 * A keyed option whose equals and hashCode use only the key. Two options with the same key but
 * different values or updaters are therefore equal and collide in hash-based collections. The
 * factories supply the shared no-op updater unless an updater is given. updateDigest passes the
 * cached key bytes, a caller-supplied value and the digest to that updater.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;

/**
 * 首先，我是一个请求配置，其次我是一个键值对，我持有了key，也持有了T。 那么我的功能呢？
 * 计算缓存key时，用key的字节和T更新摘要，见 updateDigest()。
 */
public final class Option<T> {
    public final T value;
    public final String key;
    /**
     * 用于更新缓存key
     */
    public final CacheKeyUpdater<T> updater;
    /**
     * key 经 String#getBytes 得到的字节，首次使用时创建
     */
    public volatile byte[] valueBytes;

    public Option(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        this.key = Checks.checkNotEmpty(key);
        this.value = value;
        this.updater = Checks.checkNotNull(updater);
    }

    @NonNull
    public static <T> Option<T> ofKey(@NonNull String key) {
        return new Option<>(key, null, Option.<T>emptyUpdater());
    }

    /**
     * 将 key 和 Value 持有
     */
    @NonNull
    public static <T> Option<T> of(@NonNull String key, @NonNull T value) {
        return new Option<>(key, value, Option.<T>emptyUpdater());
    }

    /**
     * 使用指定的 updater 创建
     */
    @NonNull
    public static <T> Option<T> withUpdater(@NonNull String key, @Nullable T value, @NonNull CacheKeyUpdater<T> updater) {
        return new Option<>(key, value, updater);
    }

    @NonNull
    public static <T> Option<T> ofUpdater(@NonNull String key, @NonNull CacheKeyUpdater<T> updater) {
        return withUpdater(key, null, updater);
    }

    public static final CacheKeyUpdater<Object> NO_OP_UPDATER = new CacheKeyUpdater<Object>() {
        @Override
        public void update(@NonNull byte[] keyBytes, @NonNull Object value, @NonNull MessageDigest messageDigest) {
            // Do nothing.
        }
    };

    @SuppressWarnings("unchecked")
    @NonNull
    public static <T> CacheKeyUpdater<T> emptyUpdater() {
        // The unchecked cast works for any T because NO_OP_UPDATER ignores all of its arguments.
        // One instance can serve every type.
        return (CacheKeyUpdater<T>) NO_OP_UPDATER;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Option) {
            Option other = (Option) o;
            // Only the key is compared, so value and updater play no part in equality.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    @Override
    public String toString() {
        return "Option{" + "key='" + key + '\'' + '}';
    }

    /**
     * 拿到保持的T
     */
    @Nullable
    public T getValue() {
        return value;
    }

    @NonNull
    public final byte[] getKeyBytes() {
        // This check-then-set is not synchronized, so two threads may each build the array. Each
        // build gives equal bytes, and volatile makes the stored array visible to other threads.
        if (valueBytes == null) {
            valueBytes = key.getBytes(CacheKey.CHARSET);
        }
        return valueBytes;
    }

    /**
     * 用key的字节和value更新digest
     */
    public void updateDigest(@NonNull T value, @NonNull MessageDigest messageDigest) {
        // The value argument, not the value field, is what reaches the updater. A caller may pass
        // a value different from the one the option holds.
        updater.update(getKeyBytes(), value, messageDigest);
    }

    public interface CacheKeyUpdater<T> {
        void update(@NonNull byte[] keyBytes, @NonNull T value, @NonNull MessageDigest messageDigest);
    }
}
