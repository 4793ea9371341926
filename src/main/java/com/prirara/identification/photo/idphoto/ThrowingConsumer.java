package com.prirara.identification.photo.idphoto;

/**
 * Receives the emitter and may throw any exception, checked ones included.
 */
public interface ThrowingConsumer<T> {
   void accept(@NonNull2 SafeEmitter<T> client) throws Exception;
}
