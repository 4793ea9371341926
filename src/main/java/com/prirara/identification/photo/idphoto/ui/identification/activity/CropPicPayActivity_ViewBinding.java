/*
 * Wires the payment-and-save screen's layout to its activity. The constructor finds each view by
 * id in the given root and stores it in a field of the target. It also gives three clickable views
 * a debounced click listener that forwards to the target's single onViewClicked method. unbind
 * reverses all of this exactly once: it clears the target fields and detaches the listeners. A
 * second call throws.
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

public class CropPicPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs; null means the bindings have already been cleared.
   */
  public CropPicPayActivity target;

  /**
   * The clickable views are kept in their own fields so unbind can remove their listeners after
   * the target's fields are nulled.
   */
  public View viewLlVip;

  public View viewTvSave;

  /**
   * The back arrow has no field on the target, so this reference is the only way unbind can reach
   * it.
   */
  public View viewIvNavigationBarLeft;

  @UiThread
  public CropPicPayActivity_ViewBinding(CropPicPayActivity target) {
    // An activity binds against its window's decor view, so any id in the inflated layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropPicPayActivity_ViewBinding(final CropPicPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the requested class,
    // so the layout must contain every id listed here with a matching type.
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
    // Clickable views are looked up once and then reused three times: cast into the target field,
    // kept for unbind, and given a listener. llVip and tvSave both call the same onViewClicked,
    // which must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    viewLlVip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPayHit = Utils.findRequiredViewAsType(source, R.id.tv_pay_hit, "field 'tvPayHit'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // Only a listener is bound here; the text in the lookup names just the method because no field
    // receives this view.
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
    CropPicPayActivity target = this.target;
    // This guard makes unbind single-use, since this.target is nulled immediately afterwards.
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

    // Detaching the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the activity.
    viewLlVip.setOnClickListener(null);
    viewLlVip = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewIvNavigationBarLeft.setOnClickListener(null);
    viewIvNavigationBarLeft = null;
  }
}
