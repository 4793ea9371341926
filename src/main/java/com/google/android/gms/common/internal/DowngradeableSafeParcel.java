/*
 * Lets a safe-parcelable object be put into and read from Bundles and Intents while a shared
 * static class loader and version are set, so code that runs during unparceling can read them
 * through getParcelClassLoader and getParcelVersion. Each read helper sets that context from the
 * caller's Context, unparcels, then clears both values in a finally block. The Locked variants
 * hold the shared lock across that whole sequence so concurrent readers cannot overwrite each
 * other's context. Writing goes through checkCompatibility, which asks the subclass about an
 * explicit version or sets the downgraded flag by inspecting the class as the Context's class
 * loader sees it.
 */
package com.google.android.gms.common.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public abstract class DowngradeableSafeParcel extends AbstractSafeParcelable implements ReflectedParcelable {
    /**
     * Guards parcelClassLoader and parcelVersion; the getters re-enter it while
     * SynchronizedParcelHelper holds it, which Java monitors allow.
     */
    public static final Object lock = new Object();
    public static ClassLoader parcelClassLoader = null;
    public static Integer parcelVersion = null;
    /**
     * Per-instance flag, changed only by checkCompatibility when it is called without a version.
     */
    public boolean downgraded = false;

    /**
     * Wraps each read in a block synchronized on the shared lock, so the set, read and clear steps
     * run as one unit for each caller.
     */
    public static final class SynchronizedParcelHelper {
        public static boolean putParcelable(Bundle bundle, String str, DowngradeableSafeParcel downgradeableSafeParcel, Context context, Integer num) {
            return DowngradeableSafeParcel.putParcelableIfSupported(bundle, str, downgradeableSafeParcel, context, num);
        }

        public static <T extends Parcelable> T getParcelableExtraLocked(Intent intent, String str, Context context, Integer num) {
            T parcelableExtra;
            synchronized (DowngradeableSafeParcel.getLock()) {
                parcelableExtra = DowngradeableSafeParcel.getParcelableExtra(intent, str, context, num);
            }
            return parcelableExtra;
        }

        public static Bundle getIntentExtrasLocked(Intent intent, Context context, Integer num) {
            Bundle intentExtras;
            synchronized (DowngradeableSafeParcel.getLock()) {
                intentExtras = DowngradeableSafeParcel.getIntentExtras(intent, context, num);
            }
            return intentExtras;
        }

        public static <T extends Parcelable> T getParcelableLocked(Bundle bundle, String str, Context context, Integer num) {
            T parcelable;
            synchronized (DowngradeableSafeParcel.getLock()) {
                parcelable = DowngradeableSafeParcel.getParcelable(bundle, str, context, num);
            }
            return parcelable;
        }
    }

    public static Object getLock() {
        return lock;
    }

    public static ClassLoader getParcelClassLoader() {
        ClassLoader classLoader;
        synchronized (lock) {
            classLoader = parcelClassLoader;
        }
        return classLoader;
    }

    public static Integer getParcelVersion() {
        Integer num;
        synchronized (lock) {
            num = parcelVersion;
        }
        return num;
    }

    // True when the class declares a public static NULL field holding the safe-parcelable null marker.
    public static boolean hasSafeNullField(Class<?> cls) {
        try {
            // The literal is the receiver of equals, so a NULL field holding null yields false
            // instead of throwing.
            return "SAFE_PARCELABLE_NULL_STRING".equals(cls.getField("NULL").get(null));
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return false;
        }
    }

    public static boolean isNullParcelClass(String str) {
        ClassLoader parcelClassLoader = getParcelClassLoader();
        // Outside a read helper no loader is set, so every class name counts as a null parcel
        // class here.
        if (parcelClassLoader == null) {
            return true;
        }
        try {
            return hasSafeNullField(parcelClassLoader.loadClass(str));
        } catch (Exception unused) {
            return false;
        }
    }

    public final boolean checkCompatibility(Context context, Integer num) {
        // An explicit version takes precedence and leaves the downgraded flag as it was.
        if (num != null) {
            return supportsVersion(num.intValue());
        }
        try {
            // If the Context's copy of this class has NULL equal to the marker, the flag becomes
            // true ^ true, which is false; otherwise it becomes true. If loading fails, the method
            // returns false and the flag is unchanged.
            setDowngraded(hasSafeNullField(context.getClassLoader().loadClass(getClass().getCanonicalName())) ^ true);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static Bundle getIntentExtras(Intent intent, Context context, Integer num) {
        Bundle extras;
        if (context != null) {
            try {
                setParcelContext(context.getClassLoader(), num);
                // With no extras this falls through, and null is returned after the finally block
                // has already cleared the context.
                if (intent.getExtras() != null) {
                    extras = new Bundle();
                    extras.putAll(intent.getExtras());
                    return extras;
                }
            } finally {
                setParcelContext(null, null);
            }
        }
        // Reached for a null context or missing extras; the shared context is cleared here as
        // well, even if another caller set it.
        extras = null;
        setParcelContext(null, null);
        return extras;
    }

    public static <T extends Parcelable> T getParcelable(Bundle bundle, String str, Context context, Integer num) {
        T parcelable;
        if (context != null) {
            try {
                setParcelContext(context.getClassLoader(), num);
                // The loader and version are in place only for the duration of this call; the
                // finally block resets both even if it throws.
                parcelable = bundle.getParcelable(str);
                return parcelable;
            } finally {
                setParcelContext(null, null);
            }
        }
        parcelable = null;
        setParcelContext(null, null);
        return parcelable;
    }

    public static <T extends Parcelable> T getParcelableExtra(Intent intent, String str, Context context, Integer num) {
        T parcelableExtra;
        if (context != null) {
            try {
                setParcelContext(context.getClassLoader(), num);
                parcelableExtra = intent.getParcelableExtra(str);
                return parcelableExtra;
            } finally {
                setParcelContext(null, null);
            }
        }
        parcelableExtra = null;
        setParcelContext(null, null);
        return parcelableExtra;
    }

    public static boolean putParcelableIfSupported(Bundle bundle, String str, DowngradeableSafeParcel downgradeableSafeParcel, Context context, Integer num) {
        // At least one of context or version is required; otherwise the bundle is left untouched.
        if (context == null && num == null) {
            return false;
        }
        if (downgradeableSafeParcel.checkCompatibility(context, num)) {
            bundle.putParcelable(str, downgradeableSafeParcel);
            return true;
        }
        return false;
    }

    public static void setParcelContext(ClassLoader classLoader, Integer num) {
        synchronized (lock) {
            parcelClassLoader = classLoader;
            parcelVersion = num;
        }
    }

    public boolean isDowngraded() {
        return this.downgraded;
    }

    public void setDowngraded(boolean z) {
        this.downgraded = z;
    }

    /**
     * Subclasses decide whether this object can be written for the given receiver version.
     */
    public abstract boolean supportsVersion(int i);
}
