/*
 * Keeps a name, type and size only inside a CosDictionary under CosName keys, and the getters read
 * them back from it. toString joins them with hyphens, e.g. "a-b-3".
 */
package com.prirara.identification.photo.idphoto;

public final class MappedTriplet implements Mappable {
    public final CosDictionary map;

    public String toString() {
        return getName() + "-" + getType() + "-" + getSize();
    }

    public CosBase asMap() {
        return map;
    }

    public MappedTriplet(String name, String type, int size) {
        map = new CosDictionary();
        map.setString(CosName.NAME_KEY, name);
        map.setString(CosName.TYPE_KEY, type);
        map.setInt(CosName.SIZE_KEY, size);
    }

    public String getName() {
        return map.getString(CosName.NAME_KEY);
    }

    public String getType() {
        return map.getString(CosName.TYPE_KEY);
    }

    public int getSize() {
        return map.getInt(CosName.SIZE_KEY);
    }

    /**
     * Wraps an existing dictionary as is, so the getters return whatever it holds under the three
     * keys.
     */
    public MappedTriplet(CosDictionary map) {
        this.map = map;
    }
}
