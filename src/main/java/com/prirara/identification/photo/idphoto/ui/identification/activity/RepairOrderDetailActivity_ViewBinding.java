/*
 * Binds the order-detail screen's views to fields of a RepairOrderDetailActivity and routes six
 * clickable views to that activity's single onViewClicked(View) handler. The constructor finds
 * each view by resource id under a source view, writes it into the activity, and attaches
 * debouncing click listeners, keeping its own reference to every clickable view. unbind() may run
 * once after construction; it clears the activity's view fields and detaches every listener it
 * attached.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

/**
 * Created once per bound activity; it holds the activity until unbind() so a second unbind can be
 * detected.
 */
public class RepairOrderDetailActivity_ViewBinding implements Unbinder {
    public RepairOrderDetailActivity target;

    /**
     * Each view* field keeps a clickable view so unbind() can detach its listener; rl_photo,
     * rl_photo_after and tv_copy_order_no have no matching activity field, so these references are
     * the only way to reach them later.
     */
    public View viewNavigationBarLeft;

    public View viewPrint;

    public View viewSave;

    public View viewPhoto;
    public View viewPhotoAfter;
    public View viewCopyOrderNo;

    @UiThread
    public RepairOrderDetailActivity_ViewBinding(RepairOrderDetailActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairOrderDetailActivity_ViewBinding(final RepairOrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and uses the description
        // string in its error, naming the field and handler that could not be bound.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws on a mismatch at bind time
        // instead of at a later field access.
        target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
        viewNavigationBarLeft = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap reaches onViewClicked
        // once; all six listeners call that same method, which must tell views apart by v.getId(),
        // e.g. the back arrow arrives as R.id.iv_navigation_bar_left.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so unbind() only
        // has to null their fields.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivPhotoAfter = Utils.findRequiredViewAsType(source, R.id.iv_photo_after, "field 'ivPhotoAfter'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
        target.llAllPic = Utils.findRequiredViewAsType(source, R.id.ll_all_pic, "field 'llAllPic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_print, "field 'llPrint' and method 'onViewClicked'");
        target.llPrint = Utils.castView(view, R.id.ll_print, "field 'llPrint'", RelativeLayout.class);
        viewPrint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHit1 = Utils.findRequiredViewAsType(source, R.id.tv_hit1, "field 'tvHit1'", TextView.class);
        target.tvPayHit = Utils.findRequiredViewAsType(source, R.id.tv_pay_hit, "field 'tvPayHit'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        // Bound only for its click, with no activity field: the listener is the single link from
        // this view to the activity.
        view = Utils.findRequiredView(source, R.id.rl_photo, "method 'onViewClicked'");
        viewPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_photo_after, "method 'onViewClicked'");
        viewPhotoAfter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_copy_order_no, "method 'onViewClicked'");
        viewCopyOrderNo = view;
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
        // Keeping the activity in a local lets the method clear its fields after this.target is
        // already null.
        RepairOrderDetailActivity target = this.target;
        // A second call fails here because the first left target null; each binding must be paired
        // with exactly one unbind().
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNavigationBarLeft = null;
        target.tvStatus = null;
        target.ivPhoto = null;
        target.ivPhotoAfter = null;
        target.tvName = null;
        target.tvContent = null;
        target.tvTime = null;
        target.tvPrice = null;
        target.tvOrderNo = null;
        target.tvRemark = null;
        target.rvPhoto = null;
        target.llAllPic = null;
        target.llPrint = null;
        target.tvSave = null;
        target.tvHit1 = null;
        target.tvPayHit = null;
        target.tvEndTime = null;

        // Each anonymous listener captures the activity, so removing them stops views that outlive
        // this call from calling onViewClicked on an activity whose view fields are now null.
        viewNavigationBarLeft.setOnClickListener(null);
        viewNavigationBarLeft = null;
        viewPrint.setOnClickListener(null);
        viewPrint = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewPhoto.setOnClickListener(null);
        viewPhoto = null;
        viewPhotoAfter.setOnClickListener(null);
        viewPhotoAfter = null;
        viewCopyOrderNo.setOnClickListener(null);
        viewCopyOrderNo = null;
    }
}
