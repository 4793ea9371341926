/*
 * Looks up each view that IdcOrderDetailActivity binds in a root view, casts it, and stores it in
 * the activity's matching field. The back, print and save views get debouncing click listeners
 * that all call onViewClicked. The one-argument constructor uses the window's decor view as the
 * root. unbind nulls the activity's fields and removes the three listeners. It throws if it is
 * called a second time.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class IdcOrderDetailActivity_ViewBinding implements Unbinder {
  public IdcOrderDetailActivity target;

  /**
   * Clickable views are kept here so that unbind can remove their listeners; the save view has no
   * activity field, so viewSave is its only reference.
   */
  public View viewNavigationBarLeft;

  public View viewPrint;

  public View viewSave;

  /**
   * The layout must already be set on the window, because every lookup starts from the decor view
   * and findRequiredView fails on a missing required view.
   */
  @UiThread
  public IdcOrderDetailActivity_ViewBinding(IdcOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcOrderDetailActivity_ViewBinding(final IdcOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the description string appears in
    // the error message if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    viewNavigationBarLeft = view;
    // All three listeners pass through ButterKnife's debouncing before calling onViewClicked,
    // which then applies its own repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.ivPhotox10 = Utils.findRequiredViewAsType(source, R.id.iv_photox10, "field 'ivPhotox10'", ImageView.class);
    target.tvPrintSize = Utils.findRequiredViewAsType(source, R.id.tv_print_size, "field 'tvPrintSize'", TextView.class);
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.llFileSize = Utils.findRequiredViewAsType(source, R.id.ll_file_size, "field 'llFileSize'", LinearLayout.class);
    target.tvFbl = Utils.findRequiredViewAsType(source, R.id.tv_fbl, "field 'tvFbl'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tv_px_l = Utils.findRequiredViewAsType(source, R.id.tv_px_l, "field 'tv_px_l'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    viewPrint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlX8photo = Utils.findRequiredViewAsType(source, R.id.rl_x8photo, "field 'rlX8photo'", RelativeLayout.class);
    // tv_save is bound only to the click method, so this lookup has no field assignment.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IdcOrderDetailActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNavigationBarLeft = null;
    target.tvNavigationBarCenter = null;
    target.tvName = null;
    target.ivPhoto = null;
    target.ivPhotox10 = null;
    target.tvPrintSize = null;
    target.tvPx = null;
    target.tvFileSize = null;
    target.llFileSize = null;
    target.tvFbl = null;
    target.tvPrice = null;
    target.tvSizeName = null;
    target.tvPrice2 = null;
    target.tv_px_l = null;
    target.tvVip = null;
    target.tvPrint = null;
    target.rlX8photo = null;

    // Removing the listeners stops the views holding the activity through the anonymous classes
    // that reference target.
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
    viewPrint.setOnClickListener(null);
    viewPrint = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
