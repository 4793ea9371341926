/*
 * Binds MainActivity's layout views into its fields and wires five clickable views to its
 * onViewClicked method, then releases them all on unbind. The two-argument constructor looks up
 * each id under a root view, checks its type and assigns it to the activity. The one-argument
 * constructor uses the window's decor view as that root. Each clickable view is also kept in its
 * own field here, so unbind can detach its listener later. unbind may run only once after
 * construction, and a second call throws IllegalStateException.
 */
package com.prirara.identification.photo.idphoto.ui.main.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  public MainActivity target;

  /**
   * This and the next four view fields exist only so unbind can remove the click listeners it
   * attached.
   */
  public View viewTabHome;

  public View viewTabMy;

  public View viewTabSize;

  public View viewTabOrder;

  public View viewMakeIdphoto;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Passing the decor view lets every lookup search the whole window hierarchy of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Required lookups throw with the quoted field name when the id is missing or the view has
    // another type, so a layout change that drops an id fails here rather than later.
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.ivTabHome = Utils.findRequiredViewAsType(source, R.id.iv_tab_home, "field 'ivTabHome'", ImageView.class);
    target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
    View view;
    // Fetched untyped first because the same view serves both the field and the click listener;
    // castView then applies the LinearLayout type check.
    view = Utils.findRequiredView(source, R.id.ll_tab_home, "field 'llTabHome' and method 'onViewClicked'");
    target.llTabHome = Utils.castView(view, R.id.ll_tab_home, "field 'llTabHome'", LinearLayout.class);
    viewTabHome = view;
    // The debouncing listener drops rapid repeat taps, and every handler forwards the clicked view
    // so onViewClicked can tell the tabs apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivTabMy = Utils.findRequiredViewAsType(source, R.id.iv_tab_my, "field 'ivTabMy'", ImageView.class);
    target.tvTabMy = Utils.findRequiredViewAsType(source, R.id.tv_tab_my, "field 'tvTabMy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_my, "field 'llTabMy' and method 'onViewClicked'");
    target.llTabMy = Utils.castView(view, R.id.ll_tab_my, "field 'llTabMy'", LinearLayout.class);
    viewTabMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_size, "field 'llTabSize' and method 'onViewClicked'");
    target.llTabSize = Utils.castView(view, R.id.ll_tab_size, "field 'llTabSize'", LinearLayout.class);
    viewTabSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab_order, "field 'llTabOrder' and method 'onViewClicked'");
    target.llTabOrder = Utils.castView(view, R.id.ll_tab_order, "field 'llTabOrder'", LinearLayout.class);
    viewTabOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llContainerTab = Utils.findRequiredViewAsType(source, R.id.ll_container_tab, "field 'llContainerTab'", LinearLayout.class);
    target.llContainerBottom = Utils.findRequiredViewAsType(source, R.id.ll_container_bottom, "field 'llContainerBottom'", RelativeLayout.class);
    // This view has no field on the activity and is bound only for its click, so unbind has no
    // target field to null for it.
    view = Utils.findRequiredView(source, R.id.iv_make_idphoto, "method 'onViewClicked'");
    viewMakeIdphoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.flContainer = null;
    target.ivTabHome = null;
    target.tvTabHome = null;
    target.llTabHome = null;
    target.ivTabMy = null;
    target.tvTabMy = null;
    target.llTabMy = null;
    target.llTabSize = null;
    target.llTabOrder = null;
    target.llContainerTab = null;
    target.llContainerBottom = null;

    // The anonymous listeners capture target, so removing them keeps the views from holding the
    // activity after unbind.
    viewTabHome.setOnClickListener(null);
    viewTabHome = null;
    viewTabMy.setOnClickListener(null);
    viewTabMy = null;
    viewTabSize.setOnClickListener(null);
    viewTabSize = null;
    viewTabOrder.setOnClickListener(null);
    viewTabOrder = null;
    viewMakeIdphoto.setOnClickListener(null);
    viewMakeIdphoto = null;
  }
}
