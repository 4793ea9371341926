package com.prirara.identification.photo.idphoto;

import android.view.View;

public class DebouncedClickListener implements View.OnClickListener {
    public final View.OnClickListener delegate;
    /**
     * Starts at 0, so the first click is always forwarded. Every click, forwarded or not, updates
     * it.
     */
    public long lastClickTime;

    public DebouncedClickListener(View.OnClickListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long throttleTime = currentTime - lastClickTime;
        // Forwards only a click that follows the previous one by more than 500 ms
        if (throttleTime > ClickListener.CLICK_INTERVAL) {
            delegate.onClick(v);
        }
        lastClickTime = currentTime;
    }
}
