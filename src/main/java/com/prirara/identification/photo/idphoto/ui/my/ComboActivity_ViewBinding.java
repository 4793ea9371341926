/*
 * Binds the views of a combo purchase screen to fields on a ComboActivity and sends their clicks
 * to its onViewClicked handlers through debouncing listeners. The constructor looks up each
 * required view under the source root, casts it and stores it on the target. It also keeps each
 * clickable view in a field of its own so that unbind can detach that view's listener later.
 * unbind clears the target first, so it can run only once; a second call throws.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import com.youth.banner.Banner;

public class ComboActivity_ViewBinding implements Unbinder {
  public ComboActivity target;

  public View navigationBarLeftView;

  public View payContainerView;

  public View vipAgreementView;

  public View rootView;

  @UiThread
  public ComboActivity_ViewBinding(ComboActivity target) {
    // Uses the window's decor view as the search root, so every id below is looked up across the
    // whole activity hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComboActivity_ViewBinding(final ComboActivity target, View source) {
    this.target = target;

    View view;
    // The description string only names the field and method in the error raised when the id is
    // not found.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
    target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
    // Holds the raw view separately so unbind can remove its listener after the target field has
    // been nulled.
    navigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click handling are looked up and cast in one step.
    target.tvBtnSubmit = Utils.findRequiredViewAsType(source, R.id.tv_btn_submit, "field 'tvBtnSubmit'", TextView.class);
    target.tvSubmitPrice = Utils.findRequiredViewAsType(source, R.id.tv_submit_price, "field 'tvSubmitPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_container_pay, "field 'llContainerPay' and method 'onViewClicked'");
    target.llContainerPay = Utils.castView(view, R.id.ll_container_pay, "field 'llContainerPay'", LinearLayout.class);
    payContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvCombo = Utils.findRequiredViewAsType(source, R.id.rv_combo, "field 'rvCombo'", RecyclerView.class);
    target.rvPrivilege = Utils.findRequiredViewAsType(source, R.id.rv_privilege, "field 'rvPrivilege'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // the root view itself handles clicks
    view = source;
    rootView = view;
    // Root clicks go to the no-argument onViewClicked overload, while the other three bound views
    // pass the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only the click is bound here; no target field receives this view.
    view = Utils.findRequiredView(source, R.id.tv_vip_agreement, "method 'onViewClicked'");
    vipAgreementView = view;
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
    ComboActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that a repeated unbind hits the guard above.
    this.target = null;

    target.ivNavigationBarLeft = null;
    target.tvBtnSubmit = null;
    target.tvSubmitPrice = null;
    target.llContainerPay = null;
    target.rvCombo = null;
    target.rvPrivilege = null;
    target.banner = null;

    // Listeners are removed through the saved references, then those references are dropped so no
    // view is retained.
    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    payContainerView.setOnClickListener(null);
    payContainerView = null;
    rootView.setOnClickListener(null);
    rootView = null;
    vipAgreementView.setOnClickListener(null);
    vipAgreementView = null;
  }
}
