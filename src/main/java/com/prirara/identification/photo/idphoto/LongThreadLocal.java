package com.prirara.identification.photo.idphoto;

/**
 * A ThreadLocal whose value starts at 0L on every thread.
 */
public final class LongThreadLocal extends ThreadLocal {
    /**
     * The raw type means get() returns Object, so callers must cast to Long.
     */
    @Override
    public final Object initialValue() {
        return Long.valueOf(0);
    }
}
