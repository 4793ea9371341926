// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build): a request for
// up to selectCount pictures (the stand-in hands out one; see Album).
package com.yanzhenjie.album.api;

import android.content.Context;

public class ImageMultipleWrapper extends BasicAlbumWrapper<ImageMultipleWrapper> {
    public ImageMultipleWrapper(Context context) {
        super(context);
    }

    public ImageMultipleWrapper selectCount(int count) {
        return this;
    }
}
