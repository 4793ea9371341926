package com.prirara.identification.photo.idphoto;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an integer that lies between from and to (both inclusive).
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface IntRange3 {
    long from() default Long.MIN_VALUE;

    long to() default Long.MAX_VALUE;
}
