package com.prirara.identification.photo.idphoto;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a constant that is one of the allowed values of an attribute.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface AttrMarker {
}
