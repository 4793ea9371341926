/*
 * Finds HomeFragment's views inside the fragment's root view and assigns sixteen of them to its
 * fields. It wires thirteen clickable views to onViewClicked and keeps each of those views so its
 * listener can be removed later. unbind nulls the fields and clears the listeners in the same
 * grouping, and may run once. Adding a bound view means editing both the constructor and unbind.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltaro.zldkj.baselibrary.scaner.widget.CanNoScollViewPager;
import com.prirara.identification.photo.idphoto.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds HomeFragment's views and click handlers. unbind() undoes both and may run only once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, which uses its null state to refuse a second
   * call.
   */
  public HomeFragment target;

  /**
   * Kept click targets: each one holds a view whose listener unbind must reset, including views
   * that have no field on the fragment.
   */
  public View ivImg1View;

  public View ivImg2View;

  public View ivImg3View;

  public View ivAnimView;

  public View llChangbgView;

  public View llChangSizeView;

  public View llCropPicView;

  public View tvMoreView;

  public View tvMore1View;

  public View llMoreView;

  public View ivPicRepairView;

  public View ivPicAddcolorView;

  public View ivPicStyleView;

  /**
   * Every lookup is required, so the constructor throws if source lacks any of these ids or if a
   * view has the wrong class. source must therefore be the inflated fragment layout.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The view under view_pager must be a CanNoScollViewPager; a plain ViewPager at that id fails
    // the class check.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CanNoScollViewPager.class);
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
    // A clickable view with a field: it is found once as a View, cast for the field, kept for
    // unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_img1, "field 'ivImg1' and method 'onViewClicked'");
    target.ivImg1 = Utils.castView(view, R.id.iv_img1, "field 'ivImg1'", ImageView.class);
    ivImg1View = view;
    // Debounced, so quick repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img2, "field 'ivImg2' and method 'onViewClicked'");
    target.ivImg2 = Utils.castView(view, R.id.iv_img2, "field 'ivImg2'", ImageView.class);
    ivImg2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img3, "field 'ivImg3' and method 'onViewClicked'");
    target.ivImg3 = Utils.castView(view, R.id.iv_img3, "field 'ivImg3'", ImageView.class);
    ivImg3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain fields with no click handling, looked up and cast in one step.
    target.rl_customer_service = Utils.findRequiredViewAsType(source, R.id.rl_customer_service, "field 'rl_customer_service'", RelativeLayout.class);
    target.tv_service_float_title = Utils.findRequiredViewAsType(source, R.id.tv_service_float_title, "field 'tv_service_float_title'", TextView.class);
    target.ll_service = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    target.rl_base = Utils.findRequiredViewAsType(source, R.id.rl_base, "field 'rl_base'", RelativeLayout.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llUncheck = Utils.findRequiredViewAsType(source, R.id.ll_uncheck, "field 'llUncheck'", LinearLayout.class);
    // rl_main must be a LinearLayout in this layout, while SizeListFragment binds its own rl_main
    // as a RelativeLayout.
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", LinearLayout.class);
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.rvRepairType = Utils.findRequiredViewAsType(source, R.id.rv_repair_type, "field 'rvRepairType'", RecyclerView.class);
    // From here on, views only get a click listener. The fragment has no field for them, so these
    // kept references are the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.iv_anim, "method 'onViewClicked'");
    ivAnimView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_changbg, "method 'onViewClicked'");
    llChangbgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chang_size, "method 'onViewClicked'");
    llChangSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_crop_pic, "method 'onViewClicked'");
    llCropPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_more, tv_more1 and ll_more all go to the same onViewClicked; only the view's id tells
    // them apart.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more1, "method 'onViewClicked'");
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
    llMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_repair, "method 'onViewClicked'");
    ivPicRepairView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic_addcolor, "method 'onViewClicked'");
    ivPicAddcolorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last binding. If an earlier lookup threw, the listeners after it are never set and the
    // constructor does not complete.
    view = Utils.findRequiredView(source, R.id.iv_pic_style, "method 'onViewClicked'");
    ivPicStyleView = view;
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
    // Taken into a local before this.target is nulled, so the field resets below still reach the
    // fragment.
    HomeFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in the order they were bound; the fragment must not use them after unbind.
    target.magicIndicator = null;
    target.swipeRefreshLayout = null;
    target.viewPager = null;
    target.rvRepair = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.rl_customer_service = null;
    target.tv_service_float_title = null;
    target.ll_service = null;
    target.rl_base = null;
    target.llCheck = null;
    target.llUncheck = null;
    target.rlMain = null;
    target.llRepair = null;
    target.rvRepairType = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing at the
    // fragment through the anonymous listener.
    ivImg1View.setOnClickListener(null);
    ivImg1View = null;
    ivImg2View.setOnClickListener(null);
    ivImg2View = null;
    ivImg3View.setOnClickListener(null);
    ivImg3View = null;
    // The views that only have listeners are reset the same way; missing one would leave the
    // fragment reachable from that view.
    ivAnimView.setOnClickListener(null);
    ivAnimView = null;
    llChangbgView.setOnClickListener(null);
    llChangbgView = null;
    llChangSizeView.setOnClickListener(null);
    llChangSizeView = null;
    llCropPicView.setOnClickListener(null);
    llCropPicView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    ivPicRepairView.setOnClickListener(null);
    ivPicRepairView = null;
    ivPicAddcolorView.setOnClickListener(null);
    ivPicAddcolorView = null;
    ivPicStyleView.setOnClickListener(null);
    ivPicStyleView = null;
  }
}
