/*
 * Adapts a BaseViewWrapper to the ViewContainer interface, sending view additions and removals to
 * the inherited host.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolderWrapper extends BaseViewWrapper implements ViewContainer {

    public ViewHolderWrapper(Context context, ViewGroup container, View itemView) {
        super(context, container, itemView);
    }

    public static ViewHolderWrapper createFor(ViewGroup parent) {
        // The cast throws ClassCastException if from returns another BaseViewWrapper subtype.
        return ((ViewHolderWrapper) BaseViewWrapper.from(parent));
    }

    @Override
    public void addView(@NonNull View view) {
        host.add(view);

    }

    @Override
    public void removeView(@NonNull View view) {
        host.remove(view);

    }
}
