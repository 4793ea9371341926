package com.prirara.identification.photo.idphoto;

import java.lang.reflect.Type;

/**
 * Converts values into objects of a requested type.
 */
public interface Deserializer {

  /**
   * Tells whether deserialize can produce values of this type.
   */
  boolean handlesType(Class<?> targetType);

  Object deserialize(Object jsonValue, Type targetType);

}
