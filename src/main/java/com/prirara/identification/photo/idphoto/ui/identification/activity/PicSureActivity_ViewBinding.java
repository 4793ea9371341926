/*
 * Looks up PicSureActivity's views under a root view and stores five of them in the activity's
 * fields. Clicks on ll_size, tv_remake, iv_navigation_bar_left and tv_make go to the activity's
 * onViewClicked. Every lookup is required, so construction only works after the layout holds all
 * of these ids. unbind nulls the fields, removes the four listeners and may run only once.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.prirara.identification.photo.idphoto.R;

/**
 * Binds the fields of PicSureActivity and sends four views' clicks to onViewClicked. unbind
 * reverses both.
 */
public class PicSureActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; its null state is how unbind tells that it has already run.
   */
  public PicSureActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  public View viewNavigationBarLeft;

  public View viewTvRemake;

  public View viewTvMake;

  public View viewLlSize;

  @UiThread
  public PicSureActivity_ViewBinding(PicSureActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicSureActivity_ViewBinding(final PicSureActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is missing or the view has a
    // different class.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    // The view is found once and then used for the field, the kept reference and the listener. The
    // description names both the field and the method, so an error message covers both uses.
    view = Utils.findRequiredView(source, R.id.ll_size, "field 'llSize' and method 'onViewClicked'");
    target.llSize = Utils.castView(view, R.id.ll_size, "field 'llSize'", LinearLayout.class);
    viewLlSize = view;
    // DebouncingOnClickListener ignores taps repeated in quick succession, so a double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_remake, "field 'tvRemake' and method 'onViewClicked'");
    target.tvRemake = Utils.castView(view, R.id.tv_remake, "field 'tvRemake'", TextView.class);
    viewTvRemake = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two views get only a click listener and no field.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    viewNavigationBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_make, "method 'onViewClicked'");
    viewTvMake = view;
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
    // Local copy, so the activity's fields can still be cleared after this.target is nulled.
    PicSureActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five views backed by fields are cleared here; the two views that only have
    // listeners have no field on the activity.
    target.ivPhoto = null;
    target.tvSizeName = null;
    target.llSize = null;
    target.ivDown = null;
    target.tvRemake = null;

    // Listeners are removed so the views no longer hold the activity.
    viewLlSize.setOnClickListener(null);
    viewLlSize = null;
    viewTvRemake.setOnClickListener(null);
    viewTvRemake = null;
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
    viewTvMake.setOnClickListener(null);
    viewTvMake = null;
  }
}
