/*
 * Caches values under a composite key made of an object plus a width and a height, and stores them
 * in an ObjectPool. Keys come from a static queue that every instance shares. put hands a key to
 * the pool, onEntryRemoved returns it to the queue when the pool drops the entry, and get borrows
 * a key only for the lookup.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Queue;

public class MultiKeyCache<A, B> {
    public static final int DEFAULT_TIMEOUT = 250;
    public final ObjectPool<CacheKey<A>, B> pool;

    @Exposed
    public static final class CacheKey<A> {
        public int height;
        // Released keys are kept here and reused by obtain()
        public static final Queue<CacheKey<?>> KEY_POOL = CollectionUtils.createQueue(0);
        public int width;
        public A value;

        public static <A> CacheKey<A> obtain(A value, int width, int height) {
            CacheKey<A> cacheKey;
            Queue<CacheKey<?>> queue = KEY_POOL;
            // Access is synchronized on the queue itself because the queue is static and shared by
            // all caches.
            synchronized (queue) {
                cacheKey = (CacheKey) queue.poll();
            }
            if (cacheKey == null) {
                cacheKey = new CacheKey<>();
            }
            cacheKey.init(value, width, height);
            return cacheKey;
        }

        public final void init(A value, int width, int height) {
            this.value = value;
            this.width = width;
            this.height = height;
        }

        public void release() {
            Queue<CacheKey<?>> queue = KEY_POOL;
            synchronized (queue) {
                queue.offer(this);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof CacheKey)) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) obj;
            // value must be non-null here, because value.equals is called on it without a check.
            if (this.width == cacheKey.width && this.height == cacheKey.height && this.value.equals(cacheKey.value)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Example: width 2 and height 3 give (3*31+2)*31 = 2945, plus the value's hash.
            return (this.height * 31 + this.width) * 31 + this.value.hashCode();
        }
    }

    public MultiKeyCache() {
        // Uses 250 as the pool capacity, which is the same number as DEFAULT_TIMEOUT.
        this(250L);
    }

    public void put(A value, int width, int height, B entry) {
        this.pool.put(CacheKey.obtain(value, width, height), entry);
    }

    @Nullable
    public B get(A value, int width, int height) {
        // The borrowed key goes back to the queue immediately. Only keys passed to put stay with
        // the pool.
        CacheKey<A> obtain = CacheKey.obtain(value, width, height);
        B entry = (B) this.pool.get(obtain);
        obtain.release();
        return entry;
    }

    public void clear() {
        this.pool.clear();
    }

    public MultiKeyCache(long capacity) {
        this.pool = new ObjectPool<CacheKey<A>, B>(capacity) {
            @Override
            public void onEntryRemoved(@NonNull CacheKey<A> cacheKey, @Nullable B entry) {
                // Returns the key that put stored, so obtain can hand it out again.
                cacheKey.release();
            }
        };
    }
}
