/*
 * Connects the fragment's rv_size view to its rvSize field when constructed and clears that field
 * on unbind. Each binding object can be unbound only once.
 */
package com.prirara.identification.photo.idphoto.ui.other;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

public class OnlyLookSizeListChildFragment_ViewBinding implements Unbinder {
    public OnlyLookSizeListChildFragment fragment;

    @UiThread
    public OnlyLookSizeListChildFragment_ViewBinding(OnlyLookSizeListChildFragment fragment, View source) {
        this.fragment = fragment;
        // Throws if source has no rv_size view or if that view is not a RecyclerView, so a layout
        // mismatch fails at bind time.
        fragment.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlyLookSizeListChildFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference before the view field makes any second unbind call reach the
        // exception above.
        fragment = null;
        target.rvSize = null;
    }
}
