/*
 * Binds the pay screen's views by resource id from a root view into the matching fields of a
 * ChangeBackgroundPayActivity, and routes clicks on the VIP row, the save text and the left
 * navigation icon to the activity's onViewClicked. The constructor does all lookups and listener
 * wiring at once. unbind is the reverse step: it nulls every bound field, removes the three
 * listeners and clears the target. It may run only once per binding.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChangeBackgroundPayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects a second
   * call.
   */
  public ChangeBackgroundPayActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view; the same holds for the other
   * two view fields.
   */
  public View llVipView;

  public View tvSaveView;

  public View ivNavigationBarLeftView;

  @UiThread
  public ChangeBackgroundPayActivity_ViewBinding(ChangeBackgroundPayActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBackgroundPayActivity_ViewBinding(final ChangeBackgroundPayActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of another type fails here, at bind time,
    // rather than later as a null field. The quoted string only names the field in that error.
    target.tvNavigationBarLeft = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_left, "field 'tvNavigationBarLeft'", TextView.class);
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvPrintSize = Utils.findRequiredViewAsType(source, R.id.tv_print_size, "field 'tvPrintSize'", TextView.class);
    target.tvPxL = Utils.findRequiredViewAsType(source, R.id.tv_px_l, "field 'tvPxL'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.llFileSize = Utils.findRequiredViewAsType(source, R.id.ll_file_size, "field 'llFileSize'", LinearLayout.class);
    target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
    target.tvFbl = Utils.findRequiredViewAsType(source, R.id.tv_fbl, "field 'tvFbl'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    // Looked up as a plain View first because the same view both fills a field and gets a
    // listener; castView then checks its type.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    llVipView = view;
    // The debouncing listener collapses rapid repeated taps into one onViewClicked call, so a
    // double tap does not start the VIP flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayHit = Utils.findRequiredViewAsType(source, R.id.tv_pay_hit, "field 'tvPayHit'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // This view only receives a listener and fills no field on the activity, which is why it is
    // not cast.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    ivNavigationBarLeftView = view;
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
    ChangeBackgroundPayActivity target = this.target;
    // A second unbind throws instead of silently nulling fields that may already belong to a newer
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNavigationBarLeft = null;
    target.tvNavigationBarCenter = null;
    target.tvName = null;
    target.ivPhoto = null;
    target.tvHit = null;
    target.tvSizeName = null;
    target.tvPrintSize = null;
    target.tvPxL = null;
    target.tvFileSize = null;
    target.llFileSize = null;
    target.tvPx = null;
    target.tvFbl = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvVip = null;
    target.llVip = null;
    target.tvSave = null;
    target.tvPayHit = null;
    target.tvGoodsName = null;

    // Removing the listeners drops the anonymous classes' reference to the activity, so the views
    // no longer keep it reachable.
    llVipView.setOnClickListener(null);
    llVipView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    ivNavigationBarLeftView.setOnClickListener(null);
    ivNavigationBarLeftView = null;
  }
}
