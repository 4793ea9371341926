/*
 * Sets the system bar colours of a window. setTransparent lets content run under a clear status
 * bar, while setStatusBarColor paints both bars with colour resources. Both first clear the
 * translucent-status flag and ask the window to draw the bar backgrounds, since a bar colour is
 * only applied once the window draws those backgrounds and no translucent flag covers them.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Colours of the status and navigation bars.
 */
public class StatusBarUtils {

    /**
     * Status bar transparent, content drawn beneath it.
     */
    public static void setTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets the content extend under the status bar; LAYOUT_STABLE keeps the
        // insets the same when bars show or hide, so the layout does not jump.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Status bar and navigation bar in the given colour resources.
     */
    public static void setStatusBarColor(Activity activity, Window window, int statusBarColorRes, int navigationBarColorRes) {
        // window is passed apart from activity, so it may be another window, e.g. a dialog's; the
        // colours still resolve through activity.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
        window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
    }
}
