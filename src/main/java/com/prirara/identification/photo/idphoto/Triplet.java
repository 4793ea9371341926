/*
 * Immutable name, type and size held in final fields. toString joins them with hyphens, so name
 * "a", type "b" and size 3 give "a-b-3".
 */
package com.prirara.identification.photo.idphoto;

public final class Triplet {
    public final String name;

    public String toString() {
        return getName() + "-" + getType() + "-" + getSize();
    }

    public Triplet(String name, String type, int size) {
        this.name = name;
        this.type = type;
        this.size = size;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public final String type;
    public final int size;
}
