/*
 * Contract for converting a value, paired with a check of which classes it handles.
 */
package com.prirara.identification.photo.idphoto;

public interface Adapter {

    Object adapt(Object value);

    boolean handlesType(Class<?> clazz);
}
