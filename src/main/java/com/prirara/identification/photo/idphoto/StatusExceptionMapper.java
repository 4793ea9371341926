/*
 * Declares one method that turns a Google Play services Status into a non-null Exception.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

@Keep
public interface StatusExceptionMapper {
    @Keep
    @RecentlyNonNull
    Exception toException(@RecentlyNonNull Status status);
}
