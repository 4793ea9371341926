/*
 * Static precondition guards. Each check throws NullPointerException, IllegalStateException or
 * IllegalArgumentException when its condition fails. The value-returning checks hand the checked
 * argument back, so a call can wrap an assignment. The message variants build their text only on
 * the failure path.
 */
package com.prirara.identification.photo.idphoto;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.Locale;
import java.util.Objects;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public final class ArgumentChecks {
    @NonNull
    public static <T> T requireNonNull(@Nullable T t) {
        Objects.requireNonNull(t);
        return t;
    }

    // The message is turned into text through String.valueOf only when t is null, so a null obj
    // gives the message "null" rather than a second exception.
    @NonNull
    public static <T> T requireNonNullWithMessage(@Nullable T t, @NonNull Object obj) {
        if (t == null) {
            throw new NullPointerException(String.valueOf(obj));
        }
        return t;
    }

    // Delegates with a null message, so the thrown IllegalStateException carries no detail.
    public static void checkState(boolean z) {
        checkStateWithMessage(z, null);
    }

    public static void checkStateWithMessage(boolean z, @Nullable String str) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    public static void checkArgumentWithMessage(boolean z, @NonNull Object obj) {
        if (!z) {
            throw new IllegalArgumentException(String.valueOf(obj));
        }
    }

    @IntRange(from = 0)
    public static int checkNonNegative(int i) {
        if (i < 0) {
            throw new IllegalArgumentException();
        }
        return i;
    }

    public static void checkArgument(boolean z) {
        if (!z) {
            throw new IllegalArgumentException();
        }
    }

    @IntRange(from = 0)
    public static int checkNonNegativeWithMessage(int i, @Nullable String str) {
        if (i < 0) {
            throw new IllegalArgumentException(str);
        }
        return i;
    }

    // Both bounds are inclusive, and an accepted i is returned unchanged. For example, i = 5 with
    // bounds 0 and 3 and str "count" fails the second test with "count is out of range of [0, 3]
    // (too high)". If i2 exceeds i3, every i throws.
    public static int checkInRange(int i, int i2, int i3, @NonNull String str) {
        if (i < i2) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too low)", str, Integer.valueOf(i2), Integer.valueOf(i3)));
        }
        if (i > i3) {
            throw new IllegalArgumentException(String.format(Locale.US, "%s is out of range of [%d, %d] (too high)", str, Integer.valueOf(i2), Integer.valueOf(i3)));
        }
        return i;
    }
}
