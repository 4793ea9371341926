package com.prirara.identification.photo.idphoto;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@NonNull2 T1 first, @NonNull2 T2 second) throws Exception;
}
