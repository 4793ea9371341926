package com.prirara.identification.photo.idphoto;

import android.view.View;

public abstract class ViewProvider {
    /**
     * Implementations must return a view, never null.
     */
    public abstract @NonNull3 View getView();
}
