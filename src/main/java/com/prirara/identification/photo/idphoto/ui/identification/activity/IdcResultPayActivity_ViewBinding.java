/*
 * Connects IdcResultPayActivity's view fields to views found by resource id in a layout tree, and
 * sends clicks on eleven of those views to the activity's single onViewClicked(View) handler. The
 * constructor does every lookup and every listener hookup in one pass. unbind() undoes this: it
 * clears the activity's fields, then detaches and drops the listeners held in this object's own
 * View fields. Build the object on the UI thread after the activity's content is set. unbind() may
 * run only once, because a second call finds target null and throws.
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

import cn.daltaro.zldkj.baselibrary.scaner.widget.PayChannelView;

import com.airbnb.lottie.LottieAnimationView;
import com.prirara.identification.photo.idphoto.R;

public class IdcResultPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(). Its null value is what marks the binding as already
     * cleared.
     */
    public IdcResultPayActivity target;

    /**
     * These views are kept only so unbind() can remove their click listeners. tvExampleView and
     * llPicDetailView are the only handles to their views, because the activity has no fields for
     * them.
     */
    public View ivNavigationBarLeftView;
    public View ivPhotoView;
    public View tvSaveView;
    public View ivPhotox10View;
    public View llContainerAllIdcView;
    public View llContainerReloadingView;
    public View tvName3View;
    public View llVipView;
    public View llPrintView;
    public View tvExampleView;
    public View llPicDetailView;

    @UiThread
    public IdcResultPayActivity_ViewBinding(IdcResultPayActivity target) {
        // Searches from the window's decor view, so every lookup below spans the whole window. If
        // this runs before the content view is set, the ids are not there and the first required
        // lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdcResultPayActivity_ViewBinding(final IdcResultPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent. A layout missing any of these ids therefore fails construction at once instead
        // of leaving a null field.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws if it is not. The uncast
        // reference is kept separately so its listener can be removed later.
        target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
        ivNavigationBarLeftView = view;
        // ButterKnife's debouncing listener suppresses a rapid second click. Every clickable view
        // here forwards to the same onViewClicked, which must tell them apart by the view it
        // receives, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views bound with findRequiredViewAsType only fill a field and get no listener, so clicks
        // on them never reach onViewClicked through this binding.
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        target.tvNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
        target.rlNavigationBar = Utils.findRequiredViewAsType(source, R.id.rl_navigation_bar, "field 'rlNavigationBar'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        // Same pattern as the navigation icon: the photo view is both a field and a click source,
        // so a layout change that makes it a non-ImageView breaks construction here.
        target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrintSize = Utils.findRequiredViewAsType(source, R.id.tv_print_size, "field 'tvPrintSize'", TextView.class);
        target.tvPx = Utils.findRequiredViewAsType(source, R.id.tv_px, "field 'tvPx'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        target.tvFbl = Utils.findRequiredViewAsType(source, R.id.tv_fbl, "field 'tvFbl'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_photox10, "field 'ivPhotox10' and method 'onViewClicked'");
        target.ivPhotox10 = Utils.castView(view, R.id.iv_photox10, "field 'ivPhotox10'", ImageView.class);
        ivPhotox10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llFileSize and tvPayHit are plain required fields, so the layout must still contain them
        // even when the screen hides them.
        target.llFileSize = Utils.findRequiredViewAsType(source, R.id.ll_file_size, "field 'llFileSize'", LinearLayout.class);
        target.tvPayHit = Utils.findRequiredViewAsType(source, R.id.tv_pay_hit, "field 'tvPayHit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_container_all_idc, "field 'llContainerAllIdc' and method 'onViewClicked'");
        target.llContainerAllIdc = Utils.castView(view, R.id.ll_container_all_idc, "field 'llContainerAllIdc'", LinearLayout.class);
        llContainerAllIdcView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_reloading, "field 'llContainerReloading' and method 'onViewClicked'");
        target.llContainerReloading = Utils.castView(view, R.id.ll_container_reloading, "field 'llContainerReloading'", LinearLayout.class);
        llContainerReloadingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name_2, "field 'tvName2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_name_3, "field 'tvName3' and method 'onViewClicked'");
        target.tvName3 = Utils.castView(view, R.id.tv_name_3, "field 'tvName3'", TextView.class);
        tvName3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
        target.tvOldPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_old_price2, "field 'tvOldPrice2'", TextView.class);
        target.tv_size_name = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tv_size_name'", TextView.class);
        target.tv_px_l = Utils.findRequiredViewAsType(source, R.id.tv_px_l, "field 'tv_px_l'", TextView.class);
        target.tvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
        target.tvVip1 = Utils.findRequiredViewAsType(source, R.id.tv_vip1, "field 'tvVip1'", TextView.class);
        target.tvVip3 = Utils.findRequiredViewAsType(source, R.id.tv_vip3, "field 'tvVip3'", TextView.class);
        target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
        target.ivAllIdc = Utils.findRequiredViewAsType(source, R.id.iv_all_idc, "field 'ivAllIdc'", ImageView.class);
        target.ivReloading = Utils.findRequiredViewAsType(source, R.id.iv_reloading, "field 'ivReloading'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_vip, "field 'llVip' and method 'onViewClicked'");
        target.llVip = Utils.castView(view, R.id.ll_vip, "field 'llVip'", LinearLayout.class);
        llVipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
        target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
        target.ivLs = Utils.findRequiredViewAsType(source, R.id.iv_ls, "field 'ivLs'", ImageView.class);
        // rvPhoto must be an androidx RecyclerView, and payChannelView must be the base library's
        // PayChannelView. A plain View under either id fails the type check during construction.
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.payChannelView = Utils.findRequiredViewAsType(source, R.id.payChannelView, "field 'payChannelView'", PayChannelView.class);
        target.lottieTag = Utils.findRequiredViewAsType(source, R.id.lottie_tag, "field 'lottieTag'", LottieAnimationView.class);
        // Unlike the other ll-prefixed containers, which are cast to LinearLayout, llPrint is cast
        // to RelativeLayout. The layout element, this cast and the activity's field type have to
        // agree.
        view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClicked'");
        target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", RelativeLayout.class);
        llPrintView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_example and ll_pic_detail are looked up only for their clicks. The description names
        // just the method because no field receives them, but a missing id still throws.
        view = Utils.findRequiredView(source, R.id.tv_example, "method 'onViewClicked'");
        tvExampleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_pic_detail, "method 'onViewClicked'");
        llPicDetailView = view;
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
        IdcResultPayActivity target = this.target;
        // A null target means unbind() already ran, so a repeated call fails loudly instead of
        // dereferencing cleared listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding is marked spent before any field is touched. A throw partway through
        // clearing therefore cannot allow a second attempt.
        this.target = null;

        // Nulling the activity's fields drops its references into the view tree. Any activity code
        // that reads these fields after unbind gets null.
        target.ivNavigationBarLeft = null;
        target.tvNavigationBarCenter = null;
        target.tvNavigationBarRight = null;
        target.rlNavigationBar = null;
        target.tvName = null;
        target.ivPhoto = null;
        target.tvPrintSize = null;
        target.tvPx = null;
        target.tvFileSize = null;
        target.tvFbl = null;
        target.tvPrice = null;
        target.tvOldPrice = null;
        target.ivWx = null;
        target.llWx = null;
        target.ivAli = null;
        target.llAli = null;
        target.tvSave = null;
        target.ivPhotox10 = null;
        target.llFileSize = null;
        target.tvPayHit = null;
        target.llContainerAllIdc = null;
        target.llContainerReloading = null;
        target.tvName2 = null;
        target.tvName3 = null;
        target.tvPrice2 = null;
        target.tvPrice3 = null;
        target.tvOldPrice2 = null;
        target.tv_size_name = null;
        target.tv_px_l = null;
        target.tvVip = null;
        target.tvVip1 = null;
        target.tvVip3 = null;
        target.tvHit = null;
        target.ivAllIdc = null;
        target.ivReloading = null;
        target.llVip = null;
        target.tvGoodsName = null;
        target.llDetail = null;
        target.ivDown = null;
        target.ivLs = null;
        target.rvPhoto = null;
        target.payChannelView = null;
        target.lottieTag = null;
        target.llPrint = null;

        // Each anonymous listener captures the activity as target, so detaching them stops a view
        // that outlives the binding from still calling onViewClicked. The eleven listener fields
        // are then dropped as well.
        ivNavigationBarLeftView.setOnClickListener(null);
        ivNavigationBarLeftView = null;
        ivPhotoView.setOnClickListener(null);
        ivPhotoView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        ivPhotox10View.setOnClickListener(null);
        ivPhotox10View = null;
        llContainerAllIdcView.setOnClickListener(null);
        llContainerAllIdcView = null;
        llContainerReloadingView.setOnClickListener(null);
        llContainerReloadingView = null;
        tvName3View.setOnClickListener(null);
        tvName3View = null;
        llVipView.setOnClickListener(null);
        llVipView = null;
        llPrintView.setOnClickListener(null);
        llPrintView = null;
        tvExampleView.setOnClickListener(null);
        tvExampleView = null;
        llPicDetailView.setOnClickListener(null);
        llPicDetailView = null;
    }
}
