/*
 * Passes View clicks on to onViewClick, dropping any that come too soon after the last one passed
 * on.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;

/**
 * Click listener that drops repeated clicks: a click within CLICK_INTERVAL ms of the last one it
 * passed on is ignored, so a double tap opens a page or sends a request only once.
 */
public abstract class ClickListener implements View.OnClickListener {

    public static final long CLICK_INTERVAL = 500;

    /**
     * Starts at 0, so the first click always passes.
     */
    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        // Clicks at 1000, 1300 and 1600 ms: 1300 is dropped (300 < 500) and 1600 passes, because a
        // dropped click leaves lastClickTime at 1000.
        if (now - lastClickTime < CLICK_INTERVAL) {
            return;
        }
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
