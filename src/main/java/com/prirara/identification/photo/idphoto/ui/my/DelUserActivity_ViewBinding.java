/*
 * Wires DelUserActivity's back icon and submit button to its onViewClicked method through
 * debouncing click listeners, without assigning any fields on the activity. Each view is kept here
 * so that unbind can remove its listener. unbind nulls the target first and throws if it has
 * already run.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

public class DelUserActivity_ViewBinding implements Unbinder {
  public DelUserActivity target;

  public View navigationBarLeftView;

  public View submitView;

  @UiThread
  public DelUserActivity_ViewBinding(DelUserActivity target) {
    // Searches from the window's decor view, so both ids must exist somewhere in the activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DelUserActivity_ViewBinding(final DelUserActivity target, View source) {
    this.target = target;

    View view;
    // Only the click is bound; the view is stored here for unbinding and not on the target.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    navigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DelUserActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target makes any later unbind call fail at the guard above.
    this.target = null;


    // Detaches both listeners and then drops the references so the views are not retained.
    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
