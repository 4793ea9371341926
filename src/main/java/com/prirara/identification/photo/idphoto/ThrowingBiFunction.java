package com.prirara.identification.photo.idphoto;

public interface ThrowingBiFunction<T1, T2, R> {
    @NonNull2
    R apply(@NonNull2 T1 first, @NonNull2 T2 second) throws Exception;
}
