// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build): the image
// loader the app hands to AlbumConfig.
package com.yanzhenjie.album;

import android.widget.ImageView;

public interface AlbumLoader {
    void load(ImageView imageView, AlbumFile albumFile);

    void load(ImageView imageView, String url);
}
