package com.prirara.identification.photo.idphoto;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * May annotate only types, and shows in generated docs.
 */
@Target({ElementType.TYPE})
@Deprecated
@Documented
public @interface TypeMarker {
}
