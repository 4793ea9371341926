/*
 * Holds a single lazily built instance using the holder idiom: INSTANCE is created when
 * SingletonHolder is first loaded, and the JVM makes that class loading thread-safe.
 */
package com.prirara.identification.photo.idphoto;

public class Singleton extends BaseSingleton {

    public static Singleton getInstance() {
        return SingletonHolder.getInstance();
    }

    public Singleton() {
    }

    public static class SingletonHolder {
        public static final Singleton INSTANCE = new Singleton();

        public static Singleton getInstance() {
            return INSTANCE;
        }
    }
}
