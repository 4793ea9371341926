/*
 * Binds the views of a PhotoPrintActivity layout to the activity's fields and sends clicks on nine
 * of those views to its onViewClicked method. The main constructor finds each view by id under a
 * root view, casts it, and stores it on the target. For every clickable view it also keeps its own
 * reference so that unbind can remove the listener later. unbind clears both the target's fields
 * and those listeners, and a second call on the same binding throws.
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

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.identification.photo.idphoto.R;

public class PhotoPrintActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, and that null is how a
   * cleared binding is recognised.
   */
  public PhotoPrintActivity target;

  /**
   * Clickable views are held here only so that unbind can detach their listeners. ivPhoto,
   * ivPhotox10 and tvSave are also stored on the target.
   */
  public View ivPhotoView;

  public View ivPhotox10View;

  public View tvSaveView;

  /**
   * This and the five fields below are views bound only for clicks; the target has no field for
   * them, so these are the only references kept.
   */
  public View navigationBarLeftView;

  public View llAddressView;

  public View llGood1View;

  public View llGood2View;

  public View llGood3View;

  public View llJiajiView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * window.
   */
  @UiThread
  public PhotoPrintActivity_ViewBinding(PhotoPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and findRequiredViewAsType fail when an id is absent or the view has the
   * wrong type, and the quoted description names the field or method in that failure. Every id
   * listed here must therefore exist in the bound layout.
   */
  @UiThread
  public PhotoPrintActivity_ViewBinding(final PhotoPrintActivity target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is cast and stored.
    View view;
    target.lottieTitle = Utils.findRequiredViewAsType(source, R.id.lottie_title, "field 'lottieTitle'", LottieAnimationView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.tvUsernamePhone = Utils.findRequiredViewAsType(source, R.id.tv_username_phone, "field 'tvUsernamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
    // The lookup and the cast are separate steps so that the plain View can receive a listener
    // after it has been cast into the typed field.
    view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
    target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    ivPhotoView = view;
    // All nine listeners forward to the same onViewClicked with the clicked view, so the activity
    // must tell the sources apart by view id. DebouncingOnClickListener filters rapid repeated
    // clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_photox10, "field 'ivPhotox10' and method 'onViewClicked'");
    target.ivPhotox10 = Utils.castView(view, R.id.iv_photox10, "field 'ivPhotox10'", ImageView.class);
    ivPhotox10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvJiaji = Utils.findRequiredViewAsType(source, R.id.tv_jiaji, "field 'tvJiaji'", TextView.class);
    target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
    target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
    target.llPersonNum = Utils.findRequiredViewAsType(source, R.id.ll_person_num, "field 'llPersonNum'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlX8photo = Utils.findRequiredViewAsType(source, R.id.rl_x8photo, "field 'rlX8photo'", RelativeLayout.class);
    target.ivGood1 = Utils.findRequiredViewAsType(source, R.id.iv_good1, "field 'ivGood1'", ImageView.class);
    target.tvGood1 = Utils.findRequiredViewAsType(source, R.id.tv_good1, "field 'tvGood1'", TextView.class);
    target.tvGood1Sub = Utils.findRequiredViewAsType(source, R.id.tv_good1_sub, "field 'tvGood1Sub'", TextView.class);
    target.ivGood2 = Utils.findRequiredViewAsType(source, R.id.iv_good2, "field 'ivGood2'", ImageView.class);
    target.tvGood2 = Utils.findRequiredViewAsType(source, R.id.tv_good2, "field 'tvGood2'", TextView.class);
    target.tvGood2Sub = Utils.findRequiredViewAsType(source, R.id.tv_good2_sub, "field 'tvGood2Sub'", TextView.class);
    target.ivGood3 = Utils.findRequiredViewAsType(source, R.id.iv_good3, "field 'ivGood3'", ImageView.class);
    target.tvGood3 = Utils.findRequiredViewAsType(source, R.id.tv_good3, "field 'tvGood3'", TextView.class);
    target.tvGood3Sub = Utils.findRequiredViewAsType(source, R.id.tv_good3_sub, "field 'tvGood3Sub'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
    target.ivJiaji = Utils.findRequiredViewAsType(source, R.id.iv_jiaji, "field 'ivJiaji'", ImageView.class);
    target.iv_pic1 = Utils.findRequiredViewAsType(source, R.id.iv_pic1, "field 'iv_pic1'", ImageView.class);
    target.iv_pic2 = Utils.findRequiredViewAsType(source, R.id.iv_pic2, "field 'iv_pic2'", ImageView.class);
    // The description names only the method because this view is bound for its click and is never
    // assigned to a target field.
    view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
    navigationBarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good1, "method 'onViewClicked'");
    llGood1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good2, "method 'onViewClicked'");
    llGood2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_good3, "method 'onViewClicked'");
    llGood3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jiaji, "method 'onViewClicked'");
    llJiajiView = view;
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
    PhotoPrintActivity target = this.target;
    // The first call nulls this.target, so any later call finds null here and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree once the binding is
    // released.
    target.lottieTitle = null;
    target.tvNoAddress = null;
    target.tvUsernamePhone = null;
    target.tvAddress = null;
    target.llAddressInfo = null;
    target.ivPhoto = null;
    target.tvSizeName = null;
    target.ivPhotox10 = null;
    target.tvSize = null;
    target.tvNum = null;
    target.tvPrice = null;
    target.tvJiaji = null;
    target.tvPrice1 = null;
    target.tvPrice2 = null;
    target.tvPrice3 = null;
    target.rvPic = null;
    target.llPersonNum = null;
    target.tvTotalPrice = null;
    target.tvSave = null;
    target.rlX8photo = null;
    target.ivGood1 = null;
    target.tvGood1 = null;
    target.tvGood1Sub = null;
    target.ivGood2 = null;
    target.tvGood2 = null;
    target.tvGood2Sub = null;
    target.ivGood3 = null;
    target.tvGood3 = null;
    target.tvGood3Sub = null;
    target.tvServiceName = null;
    target.ivJiaji = null;
    target.iv_pic1 = null;
    target.iv_pic2 = null;

    // The anonymous listeners capture target. Removing them before dropping the references stops
    // the views from keeping the activity reachable after unbinding.
    ivPhotoView.setOnClickListener(null);
    ivPhotoView = null;
    ivPhotox10View.setOnClickListener(null);
    ivPhotox10View = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    navigationBarLeftView.setOnClickListener(null);
    navigationBarLeftView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llGood1View.setOnClickListener(null);
    llGood1View = null;
    llGood2View.setOnClickListener(null);
    llGood2View = null;
    llGood3View.setOnClickListener(null);
    llGood3View = null;
    llJiajiView.setOnClickListener(null);
    llJiajiView = null;
  }
}
