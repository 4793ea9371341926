/*
 * Defines a named, typed configuration value with a default, created through static factories that
 * each return a concrete subclass implementing readFromProvider. getValue returns the value stored
 * by setCachedValue when there is one. Otherwise it reads from the provider under a relaxed
 * StrictMode disk-read policy, and if that read throws SecurityException it retries once with the
 * Binder calling identity cleared. clearCachedValue empties the cache so that later getValue calls
 * read from the provider again.
 */
package com.prirara.identification.photo.idphoto;

import android.os.Binder;
import android.os.StrictMode;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

@Keep public abstract class ConfigFlag<T> {
    @RecentlyNonNull
    public final String name;
    @RecentlyNonNull
    public final T defaultValue;
    public static final Object LOCK = new Object();
    /**
     * Null means nothing is cached, so getValue falls through to a provider read.
     */
    @Nullable
    public T cachedValue = null;

    @RecentlyNonNull
    @Keep
    public static ConfigFlag<Float> floatFlag(@RecentlyNonNull String str, @RecentlyNonNull Float f) {
        return new FloatFlag(str, f);
    }

    @RecentlyNonNull
    @Keep
    public static ConfigFlag<Integer> intFlag(@RecentlyNonNull String str, @RecentlyNonNull Integer num) {
        return new IntFlag(str, num);
    }

    @RecentlyNonNull
    @Keep
    public static ConfigFlag<Long> longFlag(@RecentlyNonNull String str, @RecentlyNonNull Long j) {
        return new LongFlag(str, j);
    }

    @RecentlyNonNull
    @Keep
    public static ConfigFlag<String> stringFlag(@RecentlyNonNull String str, @RecentlyNonNull String str2) {
        return new StringFlag(str, str2);
    }

    @RecentlyNonNull
    @Keep
    public static ConfigFlag<Boolean> booleanFlag(@RecentlyNonNull String str, boolean z) {
        return new BooleanFlag(str, z);
    }

    /**
     * Subclasses return the flag's value for the given name; getValue calls this with the flag's
     * own name.
     */
    @RecentlyNonNull
    public abstract T readFromProvider(@RecentlyNonNull String str);

    public ConfigFlag(@RecentlyNonNull String str, @RecentlyNonNull T t) {
        this.name = str;
        this.defaultValue = t;
    }

    @Deprecated
    @RecentlyNonNull
    @Keep
    public final T getValueLegacy() {
        return getValue();
    }

    @RecentlyNonNull
    @Keep
    public final T getValue() {
        // Reads the field once into a local so the null check and the return see the same value
        // even if another thread changes the cache in between.
        T value = this.cachedValue;
        if (value != null) {
            return value;
        }
        // Permits disk reads on this thread for the provider read; the outer finally restores the
        // previous policy on every exit path, including after the retry.
        StrictMode.ThreadPolicy allowThreadDiskReads = StrictMode.allowThreadDiskReads();
        synchronized (LOCK) {
        }
        try {
            return readFromProvider(this.name);
        } catch (SecurityException unused) {
            // Clears the Binder calling identity so the retry runs as this process, then restores
            // the saved identity even if the retry throws.
            long clearCallingIdentity = Binder.clearCallingIdentity();
            try {
                return readFromProvider(this.name);
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        } finally {
            StrictMode.setThreadPolicy(allowThreadDiskReads);
        }
    }

    @Keep
    public static boolean isInitialized() {
        synchronized (LOCK) {
            return false;
        }
    }

    @ThreadSafe
    @Keep
    public void setCachedValue(@RecentlyNonNull T t) {
        this.cachedValue = t;
        synchronized (LOCK) {
        }
    }

    @ThreadSafe
    @Keep
    public void clearCachedValue() {
        // Until a value is cached again, every getValue call goes back to readFromProvider.
        this.cachedValue = null;
    }
}
