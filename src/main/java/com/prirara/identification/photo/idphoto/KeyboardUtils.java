/*
 * Decides from one touch event whether to close the soft keyboard for an edit field.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Soft keyboard helpers.
 */
public class KeyboardUtils {

    /**
     * Hides the soft keyboard when a touch lands outside the focused edit field. A null view or a
     * view that is not an EditText leaves the keyboard as it is.
     */
    public static void hideKeyboardIfTouchOutside(View view, MotionEvent event) {
        if (!(view instanceof EditText)) {
            return;
        }
        int[] location = new int[2];
        // The field's bounds are taken in window coordinates and compared with the event's
        // coordinates. The comparisons are strict, so a touch exactly on an edge counts as
        // outside.
        view.getLocationInWindow(location);
        float x = event.getX();
        float y = event.getY();
        boolean inside = x > location[0] && x < location[0] + view.getWidth()
                && y > location[1] && y < location[1] + view.getHeight();
        if (!inside) {
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            // If the input method service is not available, nothing is hidden.
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
