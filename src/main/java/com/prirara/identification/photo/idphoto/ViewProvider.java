/*
 * Abstract class whose subclasses supply a non-null View through getView.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ViewProvider {
    public abstract @NonNull View getView();
}
