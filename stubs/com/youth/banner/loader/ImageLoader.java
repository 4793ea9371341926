// Stand-in for the youth banner 1.4 API (com.youth.banner, not served): an image loader whose page
// view is a plain ImageView; subclasses load the item into it in displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
