/*
 * Connects IdcPreviewActivity to its layout. The constructor resolves each view id from the given
 * root, fills the activity's view fields and gives nine views a click listener that passes the
 * tapped view to onViewClicked. Four of those clickable views have no field on the activity. They
 * are held only here, along with the other five, so that unbind can detach their listeners. unbind
 * nulls every field the constructor filled and then clears each listener, and it may run only once
 * per binding.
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

public class IdcPreviewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how a repeated unbind is
   * detected.
   */
  public IdcPreviewActivity target;

  /**
   * Each View field in this class keeps one clickable view so that unbind can remove its listener.
   */
  public View viewNavigationBarLeft;

  public View viewNavigationBarRight;

  public View viewTypeMale;

  public View viewTypeMan;

  public View viewTypeChildren;

  public View viewIdphotoPreview;

  public View viewReloading;

  public View viewReloadingClose;

  public View viewReloadingSave;

  @UiThread
  public IdcPreviewActivity_ViewBinding(IdcPreviewActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcPreviewActivity_ViewBinding(final IdcPreviewActivity target, View source) {
    this.target = target;

    View view;
    // Views that get a click handler are fetched as plain Views first, kept in a field here, and
    // then cast for the activity. The description string appears only in the error raised when the
    // id is missing from source.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    viewNavigationBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 on means the single activity handler receives the view that was tapped.
        target.onViewClicked(p0);
      }
    });
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight' and method 'onViewClicked'");
    target.tvNavigationBarRight = Utils.castView(view, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
    viewNavigationBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views used only for display get no listener, so each is found and cast in one step.
    target.rlNavigationBar = Utils.findRequiredViewAsType(source, R.id.rl_navigation_bar, "field 'rlNavigationBar'", RelativeLayout.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
    target.ivPhotox10 = Utils.findRequiredViewAsType(source, R.id.iv_photox10, "field 'ivPhotox10'", ImageView.class);
    target.tvWPx = Utils.findRequiredViewAsType(source, R.id.tv_w_px, "field 'tvWPx'", TextView.class);
    target.tvWMm = Utils.findRequiredViewAsType(source, R.id.tv_w_mm, "field 'tvWMm'", TextView.class);
    target.tvHPx = Utils.findRequiredViewAsType(source, R.id.tv_h_px, "field 'tvHPx'", TextView.class);
    target.tvHMm = Utils.findRequiredViewAsType(source, R.id.tv_h_mm, "field 'tvHMm'", TextView.class);
    // The activity's field is named tv_hit, so renaming it there means changing it here and in
    // unbind too.
    target.tv_hit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tv_hit'", TextView.class);
    target.rvReloadingType = Utils.findRequiredViewAsType(source, R.id.rv_reloading_type, "field 'rvReloadingType'", RecyclerView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.llContainerReloading = Utils.findRequiredViewAsType(source, R.id.ll_container_reloading, "field 'llContainerReloading'", LinearLayout.class);
    // The local view is overwritten on every lookup, so each listener is attached and the
    // reference stored before the next findRequiredView replaces it.
    view = Utils.findRequiredView(source, R.id.tv_type_male, "field 'tvTypeMale' and method 'onViewClicked'");
    target.tvTypeMale = Utils.castView(view, R.id.tv_type_male, "field 'tvTypeMale'", TextView.class);
    viewTypeMale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_man, "field 'tvTypeMan' and method 'onViewClicked'");
    target.tvTypeMan = Utils.castView(view, R.id.tv_type_man, "field 'tvTypeMan'", TextView.class);
    viewTypeMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_type_children, "field 'tvTypeChildren' and method 'onViewClicked'");
    target.tvTypeChildren = Utils.castView(view, R.id.tv_type_children, "field 'tvTypeChildren'", TextView.class);
    viewTypeChildren = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is bound for this id and the three after it, so no activity field is set and
    // the View is kept only in this class.
    view = Utils.findRequiredView(source, R.id.tv_idphoto_preview, "method 'onViewClicked'");
    viewIdphotoPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reloading, "method 'onViewClicked'");
    viewReloading = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reloading_close, "method 'onViewClicked'");
    viewReloadingClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reloading_save, "method 'onViewClicked'");
    viewReloadingSave = view;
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
    IdcPreviewActivity target = this.target;
    // A second unbind throws rather than clearing everything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree.
    target.ivNavigationBarLeft = null;
    target.tvNavigationBarCenter = null;
    target.tvNavigationBarRight = null;
    target.rlNavigationBar = null;
    target.ivPhoto = null;
    target.rvColor = null;
    target.ivPhotox10 = null;
    target.tvWPx = null;
    target.tvWMm = null;
    target.tvHPx = null;
    target.tvHMm = null;
    target.tv_hit = null;
    target.rvReloadingType = null;
    target.rvType = null;
    target.llContainerReloading = null;
    target.tvTypeMale = null;
    target.tvTypeMan = null;
    target.tvTypeChildren = null;

    // Each listener captures the activity, so it is removed before the stored view reference is
    // dropped. The order of these pairs does not matter, but skipping one would leave that view
    // pointing at the activity.
    viewNavigationBarLeft.setOnClickListener(null);
    viewNavigationBarLeft = null;
    viewNavigationBarRight.setOnClickListener(null);
    viewNavigationBarRight = null;
    viewTypeMale.setOnClickListener(null);
    viewTypeMale = null;
    viewTypeMan.setOnClickListener(null);
    viewTypeMan = null;
    viewTypeChildren.setOnClickListener(null);
    viewTypeChildren = null;
    viewIdphotoPreview.setOnClickListener(null);
    viewIdphotoPreview = null;
    viewReloading.setOnClickListener(null);
    viewReloading = null;
    viewReloadingClose.setOnClickListener(null);
    viewReloadingClose = null;
    viewReloadingSave.setOnClickListener(null);
    viewReloadingSave = null;
  }
}
