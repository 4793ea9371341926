/*
 * Fixed-capacity object pools. SimplePool keeps released objects on an array stack and hands back
 * the most recently released one. SynchronizedPool runs the same two operations under a private
 * lock, for use from several threads.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ObjectPools {

    public interface ObjectPool<T> {
        @Nullable
        T acquire();

        boolean release(@NonNull T t);
    }

    public static class SimplePool<T> implements ObjectPool<T> {
        public final Object[] pool;
        public int size;

        public SimplePool(int i) {
            if (i <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.pool = new Object[i];
        }

        @Override
        public T acquire() {
            // An empty pool returns null, and the caller must then create its own object.
            if (this.size <= 0) {
                return null;
            }
            int i = this.size - 1;
            Object[] objArr = this.pool;
            T t = (T) objArr[i];
            // Clearing the slot keeps the pool from holding a reference to an object that is now
            // in use.
            objArr[i] = null;
            this.size--;
            return t;
        }

        @Override
        public boolean release(@NonNull T t) {
            // Releasing an instance already pooled, compared by identity, throws. A full pool
            // returns false and leaves the object with the caller. Example with capacity 2:
            // release a, release b, and acquire gives b.
            if (isInPool(t)) {
                throw new IllegalStateException("Already in the pool!");
            }
            if (this.size < this.pool.length) {
                this.pool[this.size] = t;
                this.size++;
                return true;
            }
            return false;
        }

        public final boolean isInPool(@NonNull T t) {
            // Linear scan over the filled slots using ==, so equal but distinct objects are not
            // treated as pooled.
            for (int i = 0; i < this.size; i++) {
                if (this.pool[i] == t) {
                    return true;
                }
            }
            return false;
        }
    }

    public static class SynchronizedPool<T> extends SimplePool<T> {
        public final Object lock = new Object();

        public SynchronizedPool(int i) {
            super(i);
        }

        @Override
        public T acquire() {
            T t;
            synchronized (this.lock) {
                t = super.acquire();
            }
            return t;
        }

        @Override
        public boolean release(@NonNull T t) {
            boolean release;
            synchronized (this.lock) {
                release = super.release(t);
            }
            return release;
        }
    }
}
