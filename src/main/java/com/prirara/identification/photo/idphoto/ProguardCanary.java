package com.prirara.identification.photo.idphoto;

import androidx.annotation.Keep;

/**
 * Holds only a string constant; the class and the field both carry Keep.
 */
@Keep
public final class ProguardCanary {
    @Keep
    public static final String PROGUARD_CANARY = "gms_proguard_canary";
}
