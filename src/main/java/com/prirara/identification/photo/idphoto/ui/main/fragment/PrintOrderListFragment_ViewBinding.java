/*
 * Connects PrintOrderListFragment to its layout: the constructor finds rv_order in the given view
 * and stores it in target.rvOrder, failing with an exception if that view is missing or of another
 * type, and unbind releases it.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class PrintOrderListFragment_ViewBinding implements Unbinder {
  public PrintOrderListFragment target;

  @UiThread
  public PrintOrderListFragment_ViewBinding(PrintOrderListFragment target, View source) {
    this.target = target;

    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintOrderListFragment target = this.target;
    // this.target is set to null before the field is cleared, so a second unbind finds no target
    // and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
  }
}
