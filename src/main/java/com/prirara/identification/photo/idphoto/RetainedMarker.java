/*
 * Marker annotation for methods and types that is kept in class files but is not readable through
 * reflection at runtime.
 */
package com.prirara.identification.photo.idphoto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface RetainedMarker {
}
