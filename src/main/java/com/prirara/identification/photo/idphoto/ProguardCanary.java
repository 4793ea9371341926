package com.prirara.identification.photo.idphoto;

/**
 * Holds only a string constant; the class and the field both carry KeepAnnotation.
 */
@KeepAnnotation
public final class ProguardCanary {
    @KeepAnnotation
    public static final String PROGUARD_CANARY = "gms_proguard_canary";
}
