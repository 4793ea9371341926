/*
 * Builds the camera filter named by the view's cameraFilter attribute, using reflection to create
 * it. If that fails for any reason, it falls back to a DefaultFilter.
 */
package com.prirara.identification.photo.idphoto;

import android.content.res.TypedArray;

import androidx.annotation.NonNull;

public class FilterHolder {

    public Filter filter = null;

    public FilterHolder(@NonNull TypedArray array) {
        String className = array.getString(com.otaliastudios.cameraview.R.styleable.CameraView_cameraFilter);
        try {
            // A missing attribute leaves className null, which makes Class.forName throw. That
            // lands in the catch, just like an unknown class or a class that is not a Filter.
            Class filterClass = Class.forName(className);
            filter = (Filter) filterClass.newInstance();
        } catch (Exception e) {
            // Every failure path assigns a filter here, so getFilter never returns null after
            // construction.
            filter = new DefaultFilter();
        }
    }

    @NonNull
    public Filter getFilter() {
        return filter;
    }
}
