/*
 * Wraps a CosDictionary for the Mappable interface and takes equality and hash code from the
 * dictionary, so wrappers over equal dictionaries are equal.
 */
package com.prirara.identification.photo.idphoto;

/**
 * Wraps a dictionary object.
 */
public class MapWrapper implements Mappable {
    public final CosDictionary map;

    /**
     * Starts with a new, empty dictionary.
     */
    public MapWrapper() {
        this.map = new CosDictionary();
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MapWrapper)) return false;
        MapWrapper mo = (MapWrapper) other;
        return this.map.equals(mo.map);
    }

    public int hashCode() {
        return this.map.hashCode();
    }

    public CosDictionary asMap() {
        return map;
    }

    public MapWrapper(CosDictionary map) {
        this.map = map;
    }
}
