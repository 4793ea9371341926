package com.prirara.identification.photo.idphoto;

import java.io.File;

/**
 * A no-op cache: nothing is ever stored, so calls to {@link #getFile(CacheKey)}
 * always return {@code null}.
 */
public class DiskCache implements FileCache {
    @Override
    public File getFile(CacheKey key) {
        return null;
    }

    @Override
    public void put(CacheKey key, FileCache.Writer writer) {
        // no-op
    }

    @Override
    public void delete(CacheKey key) {
        // no-op
    }

    @Override
    public void clear() {
        // no-op
    }

    /**
     * Each call returns a new DiskCache; since none holds state, every instance behaves the same.
     */
    public static final class DiskCacheFactory implements FileCache.Factory {
        @Override
        public FileCache create() {
            return new DiskCache();
        }
    }
}
