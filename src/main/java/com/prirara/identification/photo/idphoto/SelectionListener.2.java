/*
 * Forwards adapter-view selections to a SelectionCallback as position and id.
 */
package com.prirara.identification.photo.idphoto;

import android.view.View;
import android.widget.AdapterView;

public class SelectionListener implements AdapterView.OnItemSelectedListener {
    public final Callbacks.SelectionCallback callback;
    public SelectionListener(Callbacks.SelectionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // With a null callback a selection does nothing; a cleared selection is never forwarded.
        if (callback != null) callback.onItemSelected(position,id);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
