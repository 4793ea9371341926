package com.prirara.identification.photo.idphoto;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A marker on a method; it carries no behaviour.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface Guarded {
}
