/*
 * Looks up the eight annotated views of OnlyLookMshdActivity in a source view and stores them in
 * the activity's fields, and unbind clears them again. The one-argument constructor uses the
 * activity window's decor view as the source. If any id is missing or has the wrong type,
 * Utils.findRequiredViewAsType fails with the quoted field name.
 */
package com.prirara.identification.photo.idphoto.ui.other;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.daltaro.zldkj.baselibrary.scaner.widget.CanNoScollViewPager;

import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OnlyLookMshdActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released.
   */
  public OnlyLookMshdActivity target;

  @UiThread
  public OnlyLookMshdActivity_ViewBinding(OnlyLookMshdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlyLookMshdActivity_ViewBinding(OnlyLookMshdActivity target, View source) {
    this.target = target;

    // Each id must be present with the given view type, otherwise the lookup fails and names the
    // quoted field.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", CanNoScollViewPager.class);
    target.llCheck = Utils.findRequiredViewAsType(source, R.id.ll_check, "field 'llCheck'", LinearLayout.class);
    target.llUncheck = Utils.findRequiredViewAsType(source, R.id.ll_uncheck, "field 'llUncheck'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llRepair = Utils.findRequiredViewAsType(source, R.id.ll_repair, "field 'llRepair'", LinearLayout.class);
    target.rvRepairType = Utils.findRequiredViewAsType(source, R.id.rv_repair_type, "field 'rvRepairType'", RecyclerView.class);
    target.rvRepair = Utils.findRequiredViewAsType(source, R.id.rv_repair, "field 'rvRepair'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyLookMshdActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight bound fields are cleared. llContainer and llCover, set in initContainers, are
    // left as they are.
    target.magicIndicator = null;
    target.viewPager = null;
    target.llCheck = null;
    target.llUncheck = null;
    target.swipeRefreshLayout = null;
    target.llRepair = null;
    target.rvRepairType = null;
    target.rvRepair = null;
  }
}
