/*
 * Binds CropPicCreateActivity's view fields to views in its layout and routes clicks on five views
 * to the activity's onViewClicked. The constructor looks up each id under a root view, casts where
 * a field exists and attaches a debounced listener for each click binding. The five clickable
 * views are also kept in this object's fields so that unbind can detach their listeners. unbind
 * nulls every injected field, removes all five listeners and throws if it is called a second time.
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

public class CropPicCreateActivity_ViewBinding implements Unbinder {
  public CropPicCreateActivity target;

  /**
   * These five references exist only so unbind can detach the listeners; three of them have no
   * field on the activity.
   */
  public View viewNavigationBarRight;

  public View viewNoPic;

  public View viewNavigationBarLeft;

  public View viewCropSize;

  public View viewCropDiy;

  @UiThread
  public CropPicCreateActivity_ViewBinding(CropPicCreateActivity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropPicCreateActivity_ViewBinding(final CropPicCreateActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    // This view is both injected as a TextView and wired for clicks, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight' and method 'onViewClicked'");
    target.tvNavigationBarRight = Utils.castView(view, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
    viewNavigationBarRight = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so one rapid double tap triggers a single onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
    // The placeholder layout is both a field and a click target; its listener stays attached even
    // after showFile hides it.
    view = Utils.findRequiredView(source, R.id.ll_no_pic, "field 'llNoPic' and method 'onViewClicked'");
    target.llNoPic = Utils.castView(view, R.id.ll_no_pic, "field 'llNoPic'", LinearLayout.class);
    viewNoPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWPx = Utils.findRequiredViewAsType(source, R.id.tv_w_px, "field 'tvWPx'", TextView.class);
    target.tvWMm = Utils.findRequiredViewAsType(source, R.id.tv_w_mm, "field 'tvWMm'", TextView.class);
    target.tvHPx = Utils.findRequiredViewAsType(source, R.id.tv_h_px, "field 'tvHPx'", TextView.class);
    target.tvHMm = Utils.findRequiredViewAsType(source, R.id.tv_h_mm, "field 'tvHMm'", TextView.class);
    target.llDiy = Utils.findRequiredViewAsType(source, R.id.ll_diy, "field 'llDiy'", LinearLayout.class);
    // The back button, the crop-size button and the custom-crop button below have click bindings
    // only, so they are found without a type check.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    viewNavigationBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crop_size, "method 'onViewClicked'");
    viewCropSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_crop_diy, "method 'onViewClicked'");
    viewCropDiy = view;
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
    CropPicCreateActivity target = this.target;
    // Clearing target before the other steps makes any later unbind fail at this check instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view injected into the activity is nulled, including the ones that also carry a
    // listener.
    target.tvNavigationBarCenter = null;
    target.tvNavigationBarRight = null;
    target.ivPhoto = null;
    target.tvHit = null;
    target.llNoPic = null;
    target.tvWPx = null;
    target.tvWMm = null;
    target.tvHPx = null;
    target.tvHMm = null;
    target.llDiy = null;

    // The listeners capture the activity, so each is removed to stop the views from keeping it
    // reachable after unbind.
    viewNavigationBarRight.setOnClickListener(null);
    viewNavigationBarRight = null;
    viewNoPic.setOnClickListener(null);
    viewNoPic = null;
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
    viewCropSize.setOnClickListener(null);
    viewCropSize = null;
    viewCropDiy.setOnClickListener(null);
    viewCropDiy = null;
  }
}
