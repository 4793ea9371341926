/*
 * Single-method predicate that reports whether an ObjectWrapper satisfies some condition.
 */
package com.prirara.identification.photo.idphoto;

public interface ContentFilter {
    boolean matches(ObjectWrapper obj);
}
