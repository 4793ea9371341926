/*
 * A supplier-style callback whose get may throw any checked Exception.
 */
package com.prirara.identification.photo.idphoto;

public interface ThrowingSupplier {
   Object get() throws Exception;
}
