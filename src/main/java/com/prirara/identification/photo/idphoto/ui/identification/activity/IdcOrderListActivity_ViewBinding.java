/*
 * Wires IdcOrderListActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields and attaches the back-button click handler, and unbind reverses that. One
 * binding object serves one activity, and unbind may run only once, after which the activity's
 * view fields are null.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class IdcOrderListActivity_ViewBinding implements Unbinder {
  public IdcOrderListActivity target;

  public View viewNavigationBarLeft;

  @UiThread
  public IdcOrderListActivity_ViewBinding(IdcOrderListActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcOrderListActivity_ViewBinding(final IdcOrderListActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is fetched as a plain View first so the same reference can be kept for
    // unbinding and given a listener, and then cast for the field. The description string only
    // feeds the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    viewNavigationBarLeft = view;
    // The debouncing listener drops clicks that come in quick succession before it calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.llContainerHit = Utils.findRequiredViewAsType(source, R.id.ll_container_hit, "field 'llContainerHit'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
    target.llContainerEmpty = Utils.findRequiredViewAsType(source, R.id.ll_container_empty, "field 'llContainerEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdcOrderListActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigationBarLeft = null;
    target.tvNavigationBarCenter = null;
    target.llContainerHit = null;
    target.recyclerView = null;
    target.ivEmptyIcon = null;
    target.tvHit = null;
    target.llContainerEmpty = null;

    // The listener captures the activity, so clearing it stops the retained view from referencing
    // the activity.
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
  }
}
