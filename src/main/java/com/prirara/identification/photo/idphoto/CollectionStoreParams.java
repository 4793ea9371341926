/*
 * Carries a Collection and a duplicates flag as certificate store parameters. The one-argument
 * constructor sets the flag to true.
 */
package com.prirara.identification.photo.idphoto;

import java.security.cert.CertStoreParameters;
import java.util.Collection;

public class CollectionStoreParams implements CertStoreParameters {
    /**
     * Both fields are public and mutable, so callers can change either setting after construction.
     * The getters return whatever the fields hold at that moment.
     */
    public boolean allowDuplicates;
    public Collection collection;

    public CollectionStoreParams(Collection collection) {
        this(collection, true);
    }

    public CollectionStoreParams(Collection collection, boolean allowDuplicates) {
        this.collection = collection;
        this.allowDuplicates = allowDuplicates;
    }

    // Returns this instance rather than a copy.
    @Override
    public Object clone() {
        return this;
    }

    public Collection getCollection() {
        return this.collection;
    }

    public boolean isAllowDuplicates() {
        return this.allowDuplicates;
    }
}
