/*
 * Builds string keys from identity hash codes: one for a wake lock in the current process, one for
 * a context and intent pair.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.RecentlyNonNull;

@Keep
@Deprecated
public class WakeLockKeys {



    @Keep
    @RecentlyNonNull
    public static String createKey(@RecentlyNonNull PowerManager.WakeLock wakeLock, @RecentlyNonNull String str) {
        // Shifts the process id into the high 32 bits and ORs in the wake lock's identity hash. A
        // null or empty str adds nothing; otherwise it is appended as is.
        return String.valueOf(String.valueOf((((long) android.os.Process.myPid()) << 32) | ((long) System.identityHashCode(wakeLock)))).concat(String.valueOf(true == TextUtils.isEmpty(str) ? "" : str));
    }

    @Keep
    @RecentlyNonNull
    public static String intentKey(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent) {
        // Puts the context's identity hash in the high bits and ORs in the intent's, with no
        // suffix.
        return String.valueOf((((long) System.identityHashCode(context)) << 32) | ((long) System.identityHashCode(intent)));
    }
}
