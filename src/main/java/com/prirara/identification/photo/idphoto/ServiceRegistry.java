/*
 * Keeps an ordered list of class-to-factory entries. A lookup walks the list and returns the first
 * entry whose class is the requested class or one of its supertypes, so list order decides which
 * factory wins when types overlap. The three methods lock on the registry, but the public entries
 * list can also be reached without that lock.
 */
package com.prirara.identification.photo.idphoto;

import java.util.ArrayList;
import java.util.List;

public class ServiceRegistry {
    public static final class ServiceEntry<T> {
        public final Class<T> serviceClass;
        public final ServiceFactory<T> factory;

        public ServiceEntry(@NonNull final Class<T> serviceClass,
                     @NonNull final ServiceFactory<T> factory) {
            this.serviceClass = serviceClass;
            this.factory = factory;
        }

        public boolean handles(@NonNull final Class<?> forClass) {
            // True for the class itself or any subclass or implementer. An entry for Object would
            // handle every key.
            return (serviceClass.isAssignableFrom(forClass));
        }
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public synchronized <T> ServiceFactory<T> getFactory(@NonNull final Class<T> key) {
        for (final ServiceEntry<?> entry : entries) {
            if (entry.handles(key))
                return (ServiceFactory<T>) entry.factory;
        }

        // Null when no entry matches.
        return null;
    }

    public synchronized <T> void addFactory(@NonNull final Class<T> serviceClass,
                                            @NonNull final ServiceFactory<T> factory) {
        // Appends without checking duplicates. An earlier entry for an overlapping type still
        // wins.
        entries.add(new ServiceEntry<T>(serviceClass, factory));
    }

    public synchronized <T> void prependFactory(@NonNull final Class<T> serviceClass,
                                                @NonNull final ServiceFactory<T> factory) {
        // Index 0 puts this entry ahead of all existing ones, so it takes over for every type it
        // handles.
        entries.add(0, new ServiceEntry<T>(serviceClass, factory));
    }

    public final List<ServiceEntry<?>> entries = new ArrayList<ServiceEntry<?>>();
}
