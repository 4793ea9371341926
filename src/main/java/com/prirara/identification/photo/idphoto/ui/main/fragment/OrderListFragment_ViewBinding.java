/*
 * Binds OrderListFragment's navigation bar and tab widgets and forwards their clicks. The
 * constructor looks up each id in the inflated source view and assigns the typed fragment fields.
 * It attaches a debounced listener to five of the views; each listener calls
 * fragment.onViewClicked with the clicked view, and those five views are also kept here. unbind
 * can be called once: it clears the six fragment fields and detaches the five listeners.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

/**
 * 订单列表
 */
public class OrderListFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It is null after unbind, which is how a repeated unbind is detected.
   */
  public OrderListFragment target;

  /**
   * Each of these fields is kept only so that unbind can remove the listener on that view.
   */
  public View ivNavigationBarRightView;

  public View tvPicOrderView;

  public View tvPrintOrderView;

  public View tvRepairOrderView;

  public View tvNavigationBarRightView;

  /**
   * Runs on the UI thread. A missing id, or a view of the wrong widget class, makes Utils throw an
   * IllegalStateException. The left icon and text are bound without any listener.
   */
  @UiThread
  public OrderListFragment_ViewBinding(final OrderListFragment fragment, View source) {
    this.target = fragment;

    View view;
    fragment.ivNavigationBarLeft = Utils.findRequiredViewAsType(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    fragment.tvNavigationBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_left, "field 'tvNavigationBarLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight' and method 'onViewClicked'");
    fragment.ivNavigationBarRight = Utils.castView(view, R.id.iv_navigation_bar_right, "field 'ivNavigationBarRight'", ImageView.class);
    this.ivNavigationBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pic_order, "field 'tvPicOrder' and method 'onViewClicked'");
    fragment.tvPicOrder = Utils.castView(view, R.id.tv_pic_order, "field 'tvPicOrder'", TextView.class);
    this.tvPicOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_order, "field 'tvPrintOrder' and method 'onViewClicked'");
    fragment.tvPrintOrder = Utils.castView(view, R.id.tv_print_order, "field 'tvPrintOrder'", TextView.class);
    this.tvPrintOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repair_order, "field 'tvRepairOrder' and method 'onViewClicked'");
    fragment.tvRepairOrder = Utils.castView(view, R.id.tv_repair_order, "field 'tvRepairOrder'", TextView.class);
    this.tvRepairOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // tv_navigation_bar_right has no fragment field and is bound only as a click source.
    // onViewClicked turns its click into a refresh with loading shown.
    view = Utils.findRequiredView(source, R.id.tv_navigation_bar_right, "method 'onViewClicked'");
    this.tvNavigationBarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws here, because the first call sets target to null before clearing
    // anything else.
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigationBarLeft = null;
    target.tvNavigationBarLeft = null;
    target.ivNavigationBarRight = null;
    target.tvPicOrder = null;
    target.tvPrintOrder = null;
    target.tvRepairOrder = null;

    // Detaching the listeners drops the anonymous listeners that capture the fragment, so these
    // views no longer reach it.
    this.ivNavigationBarRightView.setOnClickListener(null);
    this.ivNavigationBarRightView = null;
    this.tvPicOrderView.setOnClickListener(null);
    this.tvPicOrderView = null;
    this.tvPrintOrderView.setOnClickListener(null);
    this.tvPrintOrderView = null;
    this.tvRepairOrderView.setOnClickListener(null);
    this.tvRepairOrderView = null;
    this.tvNavigationBarRightView.setOnClickListener(null);
    this.tvNavigationBarRightView = null;
  }
}
