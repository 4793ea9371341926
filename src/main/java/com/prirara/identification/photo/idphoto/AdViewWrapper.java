/*
 * Wraps an ad view in a new FrameLayout built from the given context and returns the frame, not
 * the ad view.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Puts an ad view in a frame of its own, ready to be added to a dialog's ad container.
 */
public class AdViewWrapper {

    public static View wrap(Context context, View adView) {
        FrameLayout frame = new FrameLayout(context);
        // addView throws if adView already has a parent, so the view must be detached first.
        frame.addView(adView);
        return frame;
    }
}
