/*
 * Binds the order list view: the constructor looks up rv_order in the inflated view and assigns it
 * to rvOrder, and unbind clears that field and the target reference.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

public class RepairOrderListFragment_ViewBinding implements Unbinder {
    public RepairOrderListFragment target;

    @UiThread
    public RepairOrderListFragment_ViewBinding(RepairOrderListFragment target, View source) {
        this.target = target;

        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepairOrderListFragment target = this.target;
        // A second unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvOrder = null;
    }
}
