package com.prirara.identification.photo.idphoto;

import androidx.annotation.NonNull;

/**
 * A resource wrapping an {@link AnimatedDrawable}; recycling the resource
 * stops the drawable and recycles it.
 */
public class DrawableResource extends BaseDrawableResource<AnimatedDrawable> implements Preparable {
    public DrawableResource(AnimatedDrawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @NonNull
    @Override
    public Class<AnimatedDrawable> getResourceClass() {
        return AnimatedDrawable.class;
    }

    @Override
    public void prepare() {
        drawable.getBitmap().prepareToDraw();
    }

    @Override
    public void recycle() {
        // The drawable is stopped before it is recycled, the order the class comment describes.
        drawable.stop();
        drawable.recycle();
    }
}
