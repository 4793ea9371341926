/*
 * Binds SizeListFragment's pager, indicator, search row and root layout, and makes a click on
 * ll_search call onViewClicked with no arguments. Every lookup is required, so a missing id or a
 * wrong view class throws during construction. unbind nulls the four fields and removes the one
 * listener.
 */
package com.prirara.identification.photo.idphoto.ui.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.daltaro.zldkj.baselibrary.scaner.widget.CanNoScollViewPager;
import com.prirara.identification.photo.idphoto.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds SizeListFragment's views and click handlers. unbind() undoes both and may run only once.
 */
public class SizeListFragment_ViewBinding implements Unbinder {
  public SizeListFragment target;

  public View llSearchView;

  @UiThread
  public SizeListFragment_ViewBinding(final SizeListFragment target, View source) {
    this.target = target;

    View view;
    // The pager id here is view_pager1, not view_pager as in HomeFragment, though the field name
    // is the same.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager1, "field 'viewPager'", CanNoScollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_search, "field 'llSearch' and method 'onViewClicked'");
    target.llSearch = Utils.castView(view, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other bindings, this one does not pass the clicked view; only ll_search
        // reaches this handler.
        target.onViewClicked();
      }
    });
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy, so the fragment stays reachable for the resets below after this.target is
    // cleared.
    SizeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.magicIndicator = null;
    target.llSearch = null;
    target.rlMain = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
