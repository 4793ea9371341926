package com.prirara.identification.photo.idphoto;

import android.content.res.Configuration;
import android.os.Build;

public final class LocaleCompat {

    @NonNull3
    public static LocaleListCompat getLocaleList(@NonNull3 Configuration configuration) {
        // Configuration.getLocales exists from API 24. Older versions expose only the single
        // locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            return LocaleListCompat.fromLocales(configuration.getLocales());
        }
        return LocaleListCompat.fromLocale(configuration.locale);
    }
}
