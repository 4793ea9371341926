// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build): the
// settings the app passes to Album.initialize (image loader, locale). The stand-in picker has no
// screen that shows images, so nothing reads them.
package com.yanzhenjie.album;

import android.content.Context;

import java.util.Locale;

public class AlbumConfig {

    private AlbumConfig() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {

        private Builder() {
        }

        public Builder setAlbumLoader(AlbumLoader albumLoader) {
            return this;
        }

        public Builder setLocale(Locale locale) {
            return this;
        }

        public AlbumConfig build() {
            return new AlbumConfig();
        }
    }
}
