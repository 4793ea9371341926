// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build): a request for
// one picture (see Album).
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageSingleWrapper extends BasicAlbumWrapper<ImageSingleWrapper> {
    public ImageSingleWrapper(Context context) {
        super(context);
    }
}
