/*
 * Attaches a counting ClickListener to a plain View and shows its throttling. Two immediate clicks
 * count once, and winding lastClickTime back by CLICK_INTERVAL lets the next click through.
 */
package com.prirara.identification.photo.idphoto;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ClickListener passes a click on, drops a second one within its window, and passes one after it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClickListenerTest {

    @Test
    public void secondClickWithinWindowIsDropped() {
        final int[] clicks = {0};
        ClickListener listener = new ClickListener() {
            @Override
            public void onViewClick(View v) {
                clicks[0]++;
            }
        };
        View view = new View(RuntimeEnvironment.getApplication());
        // performClick goes through ClickListener's own onClick, which decides whether onViewClick
        // runs.
        view.setOnClickListener(listener);

        view.performClick();
        // The second click comes at once, inside the interval, so the count stays at 1.
        view.performClick();
        assertEquals(1, clicks[0]);

        // The last accepted click lies a full window back: the next one goes through.
        listener.lastClickTime -= ClickListener.CLICK_INTERVAL;
        // lastClickTime and CLICK_INTERVAL are changed and read directly, so the test depends on
        // both being visible to this package.
        view.performClick();
        assertEquals(2, clicks[0]);
    }
}
