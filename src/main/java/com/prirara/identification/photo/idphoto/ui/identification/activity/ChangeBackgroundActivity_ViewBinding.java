/*
 * Fills the activity's view fields by resource id from a root view and sends clicks on three views
 * to onViewClicked. Construction looks up and casts every view, storing each in its field, and
 * keeps the three clickable views in its own fields. unbind later clears the activity fields and
 * removes those listeners. The binding must be unbound no more than once.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;

public class ChangeBackgroundActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private ChangeBackgroundActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewNavigationBarLeft;
  private View viewNavigationBarRight;
  private View viewNoPic;

  @UiThread
  public ChangeBackgroundActivity_ViewBinding(ChangeBackgroundActivity target) {
    // With no root view given, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeBackgroundActivity_ViewBinding(final ChangeBackgroundActivity target, View source) {
    this.target = target;

    View view;
    // The required-view helpers throw IllegalStateException when the id is missing or the view has
    // the wrong type, naming the field in the message.
    target.tvNavigationBarCenter =
        Utils.findRequiredViewAsType(
            source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'",
            TextView.class);
    // The view is found and cast in separate steps because the same view also needs a click
    // listener.
    view =
        Utils.findRequiredView(
            source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight' and method 'onViewClicked'");
    target.tvNavigationBarRight =
        Utils.castView(view, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
    viewNavigationBarRight = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before its reset runs, so a
    // double tap calls onViewClicked only once.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.ivPhoto =
        Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
    target.ivPhotox10 =
        Utils.findRequiredViewAsType(source, R.id.iv_photox10, "field 'ivPhotox10'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_pic, "field 'llNoPic' and method 'onViewClicked'");
    target.llNoPic = Utils.castView(view, R.id.ll_no_pic, "field 'llNoPic'", LinearLayout.class);
    viewNoPic = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
    target.rlPhoto =
        Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.tvWPx = Utils.findRequiredViewAsType(source, R.id.tv_w_px, "field 'tvWPx'", TextView.class);
    target.tvWMm = Utils.findRequiredViewAsType(source, R.id.tv_w_mm, "field 'tvWMm'", TextView.class);
    target.tvHPx = Utils.findRequiredViewAsType(source, R.id.tv_h_px, "field 'tvHPx'", TextView.class);
    target.tvHMm = Utils.findRequiredViewAsType(source, R.id.tv_h_mm, "field 'tvHMm'", TextView.class);
    target.rvColor =
        Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    // The left navigation view has no field in the activity; only its click handler is wired.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    viewNavigationBarLeft = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeBackgroundActivity target = this.target;
    // A second unbind call throws here instead of clearing fields again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvNavigationBarCenter = null;
    target.tvNavigationBarRight = null;
    target.ivPhoto = null;
    target.tvHit = null;
    target.ivPhotox10 = null;
    target.llNoPic = null;
    target.rlPhoto = null;
    target.tvWPx = null;
    target.tvWMm = null;
    target.tvHPx = null;
    target.tvHMm = null;
    target.rvColor = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous click handlers.
    viewNavigationBarRight.setOnClickListener(null);
    viewNavigationBarRight = null;
    viewNoPic.setOnClickListener(null);
    viewNoPic = null;
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
  }
}
