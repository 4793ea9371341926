/*
 * Binds the size-category screen's layout to IdcClassifySizeActivity. It finds the title, the two
 * lists, the hint text and the empty-state container by id and stores them in the activity's
 * fields. Both navigation-bar icons get debounced listeners that forward to onViewClicked. unbind
 * clears those fields and listeners and may run only once.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;

public class IdcClassifySizeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it as the already-cleared flag.
   */
  public IdcClassifySizeActivity target;

  /**
   * The icon views are kept here so unbind can detach their listeners; the left icon has no
   * activity field, so this is its only reference.
   */
  public View viewIvNavigationBarRight;

  public View viewIvNavigationBarLeft;

  @UiThread
  public IdcClassifySizeActivity_ViewBinding(IdcClassifySizeActivity target) {
    // Binding from the decor view covers every view in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcClassifySizeActivity_ViewBinding(final IdcClassifySizeActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    // The right icon is both stored in a field and made clickable. findRequiredView throws if the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight' and method 'onViewClicked'");
    target.ivNavigationBarRight = Utils.castView(view, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight'", ImageView.class);
    viewIvNavigationBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvClassify = Utils.findRequiredViewAsType(source, R.id.rv_classify, "field 'rvClassify'", RecyclerView.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
    target.llContainerEmpty = Utils.findRequiredViewAsType(source, R.id.ll_container_empty, "field 'llContainerEmpty'", LinearLayout.class);
    // The left icon gets only a listener; onViewClicked then finishes the activity for this id.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    viewIvNavigationBarLeft = view;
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
    IdcClassifySizeActivity target = this.target;
    // Calling unbind twice throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavigationBarCenter = null;
    target.ivNavigationBarRight = null;
    target.rvClassify = null;
    target.rvSize = null;
    target.tvHit = null;
    target.llContainerEmpty = null;

    // Removing the listeners releases the captured activity reference held by each anonymous
    // listener.
    viewIvNavigationBarRight.setOnClickListener(null);
    viewIvNavigationBarRight = null;
    viewIvNavigationBarLeft.setOnClickListener(null);
    viewIvNavigationBarLeft = null;
  }
}
