/*
 * Connects WelComeActivity's ad_container view to its adContainer field and clears that field on
 * unbind. Each binding object can be unbound only once.
 */
package com.prirara.identification.photo.idphoto.ui.other;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

public class WelComeActivity_ViewBinding implements Unbinder {
    public WelComeActivity target;

    @UiThread
    public WelComeActivity_ViewBinding(WelComeActivity target) {
        // Looks up views from the window's decor view, so the content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WelComeActivity_ViewBinding(WelComeActivity target, View source) {
        this.target = target;
        // Throws if ad_container is missing or is not a FrameLayout.
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WelComeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind reach the exception above.
        this.target = null;
        target.adContainer = null;
    }
}
