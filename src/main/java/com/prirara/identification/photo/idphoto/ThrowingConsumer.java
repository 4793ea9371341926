/*
 * A callback that receives a SafeEmitter and may throw any checked exception.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

public interface ThrowingConsumer<T> {
   void accept(@NonNull SafeEmitter<T> client) throws Exception;
}
