package com.prirara.identification.photo.idphoto;

public interface ThrowingPredicate<T> {
  boolean test(@NonNull2 T value) throws Exception;
}
