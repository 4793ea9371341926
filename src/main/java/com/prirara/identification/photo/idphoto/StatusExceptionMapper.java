package com.prirara.identification.photo.idphoto;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

/**
 * Turns a Status into an Exception. Both the argument and the result are marked non-null.
 */
@KeepAnnotation
public interface StatusExceptionMapper {
    @KeepAnnotation
    @RecentlyNonNull
    Exception toException(@RecentlyNonNull Status status);
}
