package com.prirara.identification.photo.idphoto;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that is a view id resource (R.id).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface IdResource {
}
