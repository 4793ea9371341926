/*
 * Cache that stores nothing. get always returns null; put, remove and clear do nothing; getSize is
 * 0; and isFeatureEnabled reports true. INSTANCE offers one shared object.
 */
package com.prirara.identification.photo.idphoto;

public class NullCache implements Checkable, Sizeable {
    public static final NullCache INSTANCE = new NullCache();

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public boolean isFeatureEnabled() {
        return true;
    }

    @Override
    public void clear() {
    }

    @Override
    public Object get(Object obj) {
        return null;
    }

    @Override
    public void put(Object obj, Object obj2) {
    }

    @Override
    public void remove(Object obj) {
    }
}
