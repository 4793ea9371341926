/*
 * ImageViewTarget for Drawable resources that passes each resource through unchanged, so the view
 * shows exactly the Drawable it receives.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageDrawableTarget extends ImageViewTarget<Drawable> {

    public ImageDrawableTarget(ImageView view) {
        super(view);
    }

   
    @Deprecated
    public ImageDrawableTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    @Override
    public Drawable adaptDrawable(Drawable resource) {
        return resource;
    }
}
