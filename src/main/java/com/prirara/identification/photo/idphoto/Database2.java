package com.prirara.identification.photo.idphoto;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps this in the class file but not at runtime through reflection, so only
 * build-time processing can read it.
 */
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.CLASS)
public @interface Database2 {
    /**
     * The entity classes included in the database.
     *
     * @return List of entity classes.
     */
    Class[] entities();

    /**
     * The database version.
     *
     * @return The schema version.
     */
    int version();

    /**
     * Whether the schema should be exported.
     *
     * @return {@code false} to indicate that the schema is not exported, {@code true}
     * otherwise.
     */
    boolean exportSchema() default true;
}
