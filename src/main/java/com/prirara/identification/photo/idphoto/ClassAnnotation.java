package com.prirara.identification.photo.idphoto;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class that code shrinking must keep under its name.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ClassAnnotation {
}
