// Stand-in for the youth banner 1.4 API (com.youth.banner, not served): creates the view of one
// banner page and shows an image item in it.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
