/*
 * Declares a single cancel operation, which may throw any exception.
 */
package com.prirara.identification.photo.idphoto;

public interface Cancelable {
  void cancel() throws Exception;
}
