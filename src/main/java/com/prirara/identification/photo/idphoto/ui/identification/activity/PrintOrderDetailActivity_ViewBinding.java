/*
 * Connects PrintOrderDetailActivity's view fields and click handlers to its inflated layout and
 * later disconnects them. The constructor looks up each required view by id under a root view,
 * assigns it to the matching public field on the activity, and gives four views a debouncing click
 * listener that forwards to onViewClicked. Those four clickable views are also kept in fields here
 * so that unbind can remove their listeners. unbind clears the activity's fields and the
 * listeners, and may run only once per binding.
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

public class PrintOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here is how a second unbind call is detected.
   */
  public PrintOrderDetailActivity target;

  /**
   * Each clickable view is held only so unbind can detach its listener.
   */
  public View sureView;

  public View navBackView;

  public View copyOrderNoView;

  public View copyKuaidiNoView;

  @UiThread
  public PrintOrderDetailActivity_ViewBinding(PrintOrderDetailActivity target) {
    // Searches from the window's decor view, so ids are resolved across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintOrderDetailActivity_ViewBinding(final PrintOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error raised when a view is missing or has the
    // wrong type.
    target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvReciverName = Utils.findRequiredViewAsType(source, R.id.tv_reciver_name, "field 'tvReciverName'", TextView.class);
    target.tvReciverAddress = Utils.findRequiredViewAsType(source, R.id.tv_reciver_address, "field 'tvReciverAddress'", TextView.class);
    target.tvKuaidiNo = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_no, "field 'tvKuaidiNo'", TextView.class);
    target.tvSureHit = Utils.findRequiredViewAsType(source, R.id.tv_sure_hit, "field 'tvSureHit'", TextView.class);
    // tv_sure is both a field and a click target, so it is looked up once, cast for the field, and
    // kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    sureView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the shared
    // onViewClicked handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llKuaidiInfo = Utils.findRequiredViewAsType(source, R.id.ll_kuaidi_info, "field 'llKuaidiInfo'", LinearLayout.class);
    target.tvKuaidiInfo = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_info, "field 'tvKuaidiInfo'", TextView.class);
    target.tvKuaidiStatus = Utils.findRequiredViewAsType(source, R.id.tv_kuaidi_status, "field 'tvKuaidiStatus'", TextView.class);
    // The back button and both copy buttons are bound only for clicks and have no field on the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    navBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_order_no, "method 'onViewClicked'");
    copyOrderNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_kuaidi_no, "method 'onViewClicked'");
    copyKuaidiNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintOrderDetailActivity target = this.target;
    // A second unbind fails here instead of clearing already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so nothing may render into them once
    // unbound.
    target.tvNavigationBarCenter = null;
    target.ivPhoto = null;
    target.tvSizeName = null;
    target.tvTime = null;
    target.tvGoodsName = null;
    target.tvPrice = null;
    target.tvOrderNo = null;
    target.tvReciverName = null;
    target.tvReciverAddress = null;
    target.tvKuaidiNo = null;
    target.tvSureHit = null;
    target.tvSure = null;
    target.llKuaidiInfo = null;
    target.tvKuaidiInfo = null;
    target.tvKuaidiStatus = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    sureView.setOnClickListener(null);
    sureView = null;
    navBackView.setOnClickListener(null);
    navBackView = null;
    copyOrderNoView.setOnClickListener(null);
    copyOrderNoView = null;
    copyKuaidiNoView.setOnClickListener(null);
    copyKuaidiNoView = null;
  }
}
