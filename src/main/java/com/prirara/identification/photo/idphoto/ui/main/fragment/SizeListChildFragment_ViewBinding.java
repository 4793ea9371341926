/*
 * Binds the size list view: the constructor looks up rv_size in the inflated view and assigns it
 * to rvSize, and unbind clears that field and the target reference.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

public class SizeListChildFragment_ViewBinding implements Unbinder {
    public SizeListChildFragment target;

    @UiThread
    public SizeListChildFragment_ViewBinding(SizeListChildFragment target, View source) {
        this.target = target;

        target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SizeListChildFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSize = null;
    }
}
