/*
 * Connects IdcCreateActivity's layout to its fields and sends clicks on the back arrow, submit
 * button, submit row and camera button to onViewClicked. The constructor looks up each view,
 * stores it in the activity field, and keeps the clickable ones so unbind can detach their
 * listeners. unbind clears every field and listener, and it may run only once.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import com.youth.banner.Banner;

public class IdcCreateActivity_ViewBinding implements Unbinder {
  public IdcCreateActivity target;

  /**
   * These hold the four clickable views, including ll_submit and btn_camera, which have no
   * activity field, so unbind can remove their listeners.
   */
  public View viewBtnSubmit;

  public View viewNavigationBarLeft;

  public View viewLlSubmit;

  public View viewBtnCamera;

  @UiThread
  public IdcCreateActivity_ViewBinding(IdcCreateActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcCreateActivity_ViewBinding(final IdcCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, with this description in the message.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    viewNavigationBarLeft = view;
    // The debouncing listener ignores a click that comes too soon after another one, in addition
    // to the activity's own repeat check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.tvCycc = Utils.findRequiredViewAsType(source, R.id.tv_cycc, "field 'tvCycc'", TextView.class);
    target.tvXscc = Utils.findRequiredViewAsType(source, R.id.tv_xscc, "field 'tvXscc'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
    target.tvFbl = Utils.findRequiredViewAsType(source, R.id.tv_fbl, "field 'tvFbl'", TextView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // ll_submit gets only a click handler and is not stored in an activity field.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
    viewLlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_camera, "method 'onViewClicked'");
    viewBtnCamera = view;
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
    IdcCreateActivity target = this.target;
    // A second call throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fields so the activity no longer holds view references after unbinding.
    target.ivNavigationBarLeft = null;
    target.tvNavigationBarCenter = null;
    target.tvCycc = null;
    target.tvXscc = null;
    target.tvFileSize = null;
    target.tvFbl = null;
    target.rvColor = null;
    target.ivPhoto = null;
    target.btnSubmit = null;
    target.tvSizeName = null;
    target.banner = null;

    // Removing the listeners breaks the link from each view back to the activity.
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLlSubmit.setOnClickListener(null);
    viewLlSubmit = null;
    viewBtnCamera.setOnClickListener(null);
    viewBtnCamera = null;
  }
}
