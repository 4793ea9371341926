/*
 * Lets an object expose its backing value as a CosBase.
 */
package com.prirara.identification.photo.idphoto;

public interface Mappable {
    public CosBase asMap();
}
