/*
 * Binds CropPicActivity's view fields to views in its layout and routes clicks on three of them to
 * the activity's onViewClicked. The constructor looks each view up by id under a root view,
 * assigns it to the activity's field and attaches a listener where a click binding exists. The
 * views that carry listeners are also kept in this object's own fields so that unbind can detach
 * them later. unbind nulls every injected field and listener and may run only once per binding.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltaro.zldkj.baselibrary.scaner.widget.croppic.LikeQQCropView;

import com.prirara.identification.photo.idphoto.R;
import com.xw.repo.XEditText;

public class CropPicActivity_ViewBinding implements Unbinder {
  public CropPicActivity target;

  /**
   * The left navigation view has no field on the activity, so this reference is the only handle
   * unbind has for removing its listener.
   */
  public View viewNavigationBarLeft;

  public View viewNavigationBarRight;

  public View viewBack;

  @UiThread
  public CropPicActivity_ViewBinding(CropPicActivity target) {
    // Uses the window's decor view as the search root, so the ids may be anywhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CropPicActivity_ViewBinding(final CropPicActivity target, View source) {
    this.target = target;

    View view;
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    // The description string is only used to word the error raised when the id is absent from the
    // layout or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight' and method 'onViewClicked'");
    target.tvNavigationBarRight = Utils.castView(view, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
    viewNavigationBarRight = view;
    // Butterknife's debouncing listener drops further clicks until it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'ivCrop'", LikeQQCropView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHotTitle = Utils.findRequiredViewAsType(source, R.id.tv_hot_title, "field 'tvHotTitle'", TextView.class);
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
    // This id has a click binding but no field, so the view is found without a cast and never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    viewNavigationBarLeft = view;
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
    CropPicActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the injected fields stops the activity from holding views after its layout is
    // released.
    target.tvNavigationBarCenter = null;
    target.tvNavigationBarRight = null;
    target.ivCrop = null;
    target.etSearch = null;
    target.tvSearch = null;
    target.tvBack = null;
    target.tvHotTitle = null;
    target.tvSizeName = null;
    target.rvSize = null;

    // The anonymous listeners capture the activity, so they are detached to keep the views from
    // reaching it after unbind.
    viewNavigationBarRight.setOnClickListener(null);
    viewNavigationBarRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
  }
}
