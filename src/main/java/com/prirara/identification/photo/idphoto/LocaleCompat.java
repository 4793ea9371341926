/*
 * Returns the configuration's locales as a LocaleListCompat: API 24 and later wrap the full list,
 * while older versions build a one-element list from the single configuration.locale field.
 */
package com.prirara.identification.photo.idphoto;

import android.content.res.Configuration;
import android.os.Build;
import androidx.annotation.NonNull;
import androidx.core.os.LocaleListCompat;

public final class LocaleCompat {

    @NonNull
    public static LocaleListCompat getLocaleList(@NonNull Configuration configuration) {
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.wrap(configuration.getLocales());
        }
        return LocaleListCompat.create(configuration.locale);
    }
}
