/*
 * Binds the widgets of the MyFragment layout onto the fragment and sends their clicks to it. The
 * constructor looks up each id in the source view, casts it to the expected widget class and
 * stores it in the fragment's field. For clickable ids it also attaches a debounced listener that
 * passes the clicked view to fragment.onViewClicked, so that method must tell the sources apart by
 * view id. Clickable views are kept in this object's own fields so unbind can later detach their
 * listeners. unbind works only once: it clears the fragment's widget fields and every listener the
 * constructor set.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

/**
 * 我的 fragment
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and treats that null as the sign that the
   * bindings are already cleared.
   */
  public MyFragment target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can remove its listener.
   * They stay set until unbind runs.
   */
  public View ivHeaderView;

  public View tvUidView;

  public View rlGoLoginView;

  public View tvLogoutView;

  public View llVipView;

  public View llItemRefundStatusView;

  public View llItemRefundView;

  public View llItemAppealView;

  public View llItemSetView;

  public View llItemHelpView;

  public View llItemServiceView;

  public View llItemShareView;

  public View llItemAboutUsView;

  public View tvUidCopyView;

  public View llItemFeedbackView;

  /**
   * Must run on the UI thread after the layout has been inflated into source. A missing id, or a
   * view of the wrong widget class, makes Utils throw an IllegalStateException whose message
   * includes the quoted field and method description.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the same view
    // is needed twice: as a typed fragment field and as the plain View this binding keeps for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'ivHeader' and method 'onViewClicked'");
    fragment.ivHeader = Utils.castView(view, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    this.ivHeaderView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not call
    // onViewClicked twice. Every listener in this constructor forwards to that same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // Display-only widgets use findRequiredViewAsType, which finds and casts in one step. No
    // reference is kept here because there is no listener to detach.
    fragment.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_uid, "field 'tvUid' and method 'onViewClicked'");
    fragment.tvUid = Utils.castView(view, R.id.tv_uid, "field 'tvUid'", TextView.class);
    this.tvUidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_go_login, "field 'rlGoLogin' and method 'onViewClicked'");
    fragment.rlGoLogin = Utils.castView(view, R.id.rl_go_login, "field 'rlGoLogin'", RelativeLayout.class);
    this.rlGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    fragment.llContainerLogin = Utils.findRequiredViewAsType(source, R.id.ll_container_login, "field 'llContainerLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    fragment.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    this.tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.ivNotice = Utils.findRequiredViewAsType(source, R.id.iv_notice, "field 'ivNotice'", ImageView.class);
    fragment.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    fragment.tvVipEndtime = Utils.findRequiredViewAsType(source, R.id.tv_vip_endtime, "field 'tvVipEndtime'", TextView.class);
    fragment.tvVipEndtime1 = Utils.findRequiredViewAsType(source, R.id.tv_vip_endtime1, "field 'tvVipEndtime1'", TextView.class);
    fragment.tvVipCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_title, "field 'tvVipCardTitle'", TextView.class);
    fragment.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
    fragment.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
    this.llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // The field llBottomTabAd is bound to the id ll_my_tab_ad, so searching the layout for the
    // field's own name will not find it.
    fragment.llBottomTabAd = Utils.findRequiredViewAsType(source, R.id.ll_my_tab_ad, "field 'llBottomTabAd'", LinearLayout.class);
    // From here some fields use underscore names such as ll_item_refund_status. Each assignment
    // compiles only against a fragment field with exactly that name.
    view = Utils.findRequiredView(source, R.id.ll_item_refund_status, "field 'll_item_refund_status' and method 'onViewClicked'");
    fragment.ll_item_refund_status = Utils.castView(view, R.id.ll_item_refund_status, "field 'll_item_refund_status'", LinearLayout.class);
    this.llItemRefundStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.tv_refund_status = Utils.findRequiredViewAsType(source, R.id.tv_refund_status, "field 'tv_refund_status'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_refund, "field 'll_item_refund' and method 'onViewClicked'");
    fragment.ll_item_refund = Utils.castView(view, R.id.ll_item_refund, "field 'll_item_refund'", LinearLayout.class);
    this.llItemRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_item_appeal, "field 'll_item_appeal' and method 'onViewClicked'");
    fragment.ll_item_appeal = Utils.castView(view, R.id.ll_item_appeal, "field 'll_item_appeal'", LinearLayout.class);
    this.llItemAppealView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    fragment.tv_item_appeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tv_item_appeal'", TextView.class);
    // The ids from ll_item_set through ll_item_feedback, including tv_uid_copy, are click sources
    // only. No fragment field is set for them; the view is kept here just so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_item_set, "method 'onViewClicked'");
    this.llItemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_help, "method 'onViewClicked'");
    this.llItemHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_service, "method 'onViewClicked'");
    this.llItemServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_share, "method 'onViewClicked'");
    this.llItemShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_about_us, "method 'onViewClicked'");
    this.llItemAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    // tv_uid_copy and tv_uid both forward to onViewClicked, so the fragment tells them apart only
    // by their ids.
    view = Utils.findRequiredView(source, R.id.tv_uid_copy, "method 'onViewClicked'");
    this.tvUidCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_item_feedback, "method 'onViewClicked'");
    this.llItemFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        fragment.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails here, because the first call nulls target before doing anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a later exception in this method still leaves the binding
    // marked as cleared, so a retry throws instead of repeating part of the work.
    this.target = null;

    // Nulling the fragment's widget fields lets the view hierarchy go. Fragment code that uses
    // these fields after unbind gets a NullPointerException.
    target.ivHeader = null;
    target.tvName = null;
    target.tvUid = null;
    target.rlGoLogin = null;
    target.swipeRefreshLayout = null;
    target.llContainerLogin = null;
    target.tvLogout = null;
    target.ivNotice = null;
    target.ivVip = null;
    target.tvVipEndtime = null;
    target.tvVipEndtime1 = null;
    target.tvVipCardTitle = null;
    target.tvVip = null;
    target.llVip = null;
    target.llBottomTabAd = null;
    target.ll_item_refund_status = null;
    target.tv_refund_status = null;
    target.ll_item_refund = null;
    target.tv_refund = null;
    target.ll_item_appeal = null;
    target.tv_item_appeal = null;

    // Each kept view loses its listener before its reference is dropped, so the views no longer
    // hold the anonymous listeners that capture the fragment. These calls assume the constructor
    // finished, since a null kept view would throw here.
    this.ivHeaderView.setOnClickListener(null);
    this.ivHeaderView = null;
    this.tvUidView.setOnClickListener(null);
    this.tvUidView = null;
    this.rlGoLoginView.setOnClickListener(null);
    this.rlGoLoginView = null;
    this.tvLogoutView.setOnClickListener(null);
    this.tvLogoutView = null;
    this.llVipView.setOnClickListener(null);
    this.llVipView = null;
    this.llItemRefundStatusView.setOnClickListener(null);
    this.llItemRefundStatusView = null;
    this.llItemRefundView.setOnClickListener(null);
    this.llItemRefundView = null;
    this.llItemAppealView.setOnClickListener(null);
    this.llItemAppealView = null;
    this.llItemSetView.setOnClickListener(null);
    this.llItemSetView = null;
    this.llItemHelpView.setOnClickListener(null);
    this.llItemHelpView = null;
    this.llItemServiceView.setOnClickListener(null);
    this.llItemServiceView = null;
    this.llItemShareView.setOnClickListener(null);
    this.llItemShareView = null;
    this.llItemAboutUsView.setOnClickListener(null);
    this.llItemAboutUsView = null;
    this.tvUidCopyView.setOnClickListener(null);
    this.tvUidCopyView = null;
    this.llItemFeedbackView.setOnClickListener(null);
    this.llItemFeedbackView = null;
  }
}
