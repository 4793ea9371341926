/*
 * Connects ChangeSizeActivity's fields to the views of its layout and routes taps back to the
 * activity. The constructor looks up each view by id under a root view and stores it in a field of
 * the target. For the clickable views it attaches a debouncing listener that calls
 * target.onViewClicked with the tapped view. Seven clickable views are also kept in this object's
 * own fields, five of which have no field on the target, because unbind must remove their
 * listeners later. unbind reverses the work once: it nulls the target's view fields, detaches each
 * listener and drops the reference to the target.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class ChangeSizeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public ChangeSizeActivity target;

    /**
     * Raw references to each clickable view, kept only so unbind can remove their click listeners;
     * nothing else in this class reads them.
     */
    public View viewNoPic;
    public View viewNavigationBarLeft;
    public View viewDp72;
    public View viewNavigationBarRight;
    public View viewDp96;
    public View viewDp150;
    public View viewDp300;
    /**
     * Uses the window's decor view as the root, so ids are searched through the whole window; the
     * content view must already be set, or the required lookups below fail.
     */
    @UiThread
    public ChangeSizeActivity_ViewBinding(ChangeSizeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a wrong view type makes ButterKnife throw,
     * with the quoted description naming the field or method that needed the view. The binding
     * therefore either completes fully or fails inside the constructor.
     */
    @UiThread
    public ChangeSizeActivity_ViewBinding(final ChangeSizeActivity target, View source) {
        this.target = target;

        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        // This view is both a field and a click target, so it is found untyped first, then cast
        // for the field, and the untyped reference is kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight' and method 'onViewClicked'");
        target.tvNavigationBarRight = Utils.castView(view, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
        viewNavigationBarRight = view;
        // The debouncing listener collapses a rapid double tap into one call. Every listener in
        // this class forwards to the same onViewClicked, so the activity receives the tapped view
        // and has to tell the sources apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.ll_no_pic, "field 'llNoPic' and method 'onViewClicked'");
        target.llNoPic = Utils.castView(view1, R.id.ll_no_pic, "field 'llNoPic'", LinearLayout.class);
        viewNoPic = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWPx = Utils.findRequiredViewAsType(source, R.id.tv_w_px, "field 'tvWPx'", TextView.class);
        target.tvWMm = Utils.findRequiredViewAsType(source, R.id.tv_w_mm, "field 'tvWMm'", TextView.class);
        target.tvHPx = Utils.findRequiredViewAsType(source, R.id.tv_h_px, "field 'tvHPx'", TextView.class);
        target.tvHMm = Utils.findRequiredViewAsType(source, R.id.tv_h_mm, "field 'tvHMm'", TextView.class);
        target.etSizeMin = Utils.findRequiredViewAsType(source, R.id.et_size_min, "field 'etSizeMin'", EditText.class);
        target.etSizeMax = Utils.findRequiredViewAsType(source, R.id.et_size_max, "field 'etSizeMax'", EditText.class);
        target.tvDp721 = Utils.findRequiredViewAsType(source, R.id.tv_dp72_1, "field 'tvDp721'", TextView.class);
        target.imgLine1 = Utils.findRequiredViewAsType(source, R.id.img_line1, "field 'imgLine1'", ImageView.class);
        target.imgLine2 = Utils.findRequiredViewAsType(source, R.id.img_line2, "field 'imgLine2'", ImageView.class);
        target.ivDot72 = Utils.findRequiredViewAsType(source, R.id.iv_dot_72, "field 'ivDot72'", ImageView.class);
        target.ivDot96 = Utils.findRequiredViewAsType(source, R.id.iv_dot_96, "field 'ivDot96'", ImageView.class);
        target.ivDot150 = Utils.findRequiredViewAsType(source, R.id.iv_dot_150, "field 'ivDot150'", ImageView.class);
        target.ivDot300 = Utils.findRequiredViewAsType(source, R.id.iv_dot_300, "field 'ivDot300'", ImageView.class);
        target.tvDp722 = Utils.findRequiredViewAsType(source, R.id.tv_dp72_2, "field 'tvDp722'", TextView.class);
        target.imgLine3 = Utils.findRequiredViewAsType(source, R.id.img_line3, "field 'imgLine3'", ImageView.class);
        target.tvDp961 = Utils.findRequiredViewAsType(source, R.id.tv_dp96_1, "field 'tvDp961'", TextView.class);
        target.imgLine4 = Utils.findRequiredViewAsType(source, R.id.img_line4, "field 'imgLine4'", ImageView.class);
        target.imgLine5 = Utils.findRequiredViewAsType(source, R.id.img_line5, "field 'imgLine5'", ImageView.class);
        target.tvDp962 = Utils.findRequiredViewAsType(source, R.id.tv_dp96_2, "field 'tvDp962'", TextView.class);
        target.imgLine6 = Utils.findRequiredViewAsType(source, R.id.img_line6, "field 'imgLine6'", ImageView.class);
        target.tvDp1501 = Utils.findRequiredViewAsType(source, R.id.tv_dp150_1, "field 'tvDp1501'", TextView.class);
        target.imgLine7 = Utils.findRequiredViewAsType(source, R.id.img_line7, "field 'imgLine7'", ImageView.class);
        target.imgLine8 = Utils.findRequiredViewAsType(source, R.id.img_line8, "field 'imgLine8'", ImageView.class);
        target.tvDp1502 = Utils.findRequiredViewAsType(source, R.id.tv_dp150_2, "field 'tvDp1502'", TextView.class);
        target.imgLine9 = Utils.findRequiredViewAsType(source, R.id.img_line9, "field 'imgLine9'", ImageView.class);
        target.tvDp3001 = Utils.findRequiredViewAsType(source, R.id.tv_dp300_1, "field 'tvDp3001'", TextView.class);
        target.imgLine10 = Utils.findRequiredViewAsType(source, R.id.img_line10, "field 'imgLine10'", ImageView.class);
        target.tvDp3002 = Utils.findRequiredViewAsType(source, R.id.tv_dp300_2, "field 'tvDp3002'", TextView.class);
        target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'tvFileSize'", TextView.class);
        // From here on the views are click-only: no field on the target is set, and the reused
        // local is stored in the binding's own field before its listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        viewNavigationBarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four ll_dp rows are bound the same way as the left navigation icon.
        view = Utils.findRequiredView(source, R.id.ll_dp72, "method 'onViewClicked'");
        viewDp72 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dp96, "method 'onViewClicked'");
        viewDp96 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dp150, "method 'onViewClicked'");
        viewDp150 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_dp300, "method 'onViewClicked'");
        viewDp300 = view;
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
        ChangeSizeActivity target = this.target;
        // A second call finds target already null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views are released, so the guard above stops any later call even
        // though the work below follows.
        this.target = null;

        // Drops the activity's references to every bound view, including the typed ones that carry
        // no listener.
        target.tvNavigationBarCenter = null;
        target.tvNavigationBarRight = null;
        target.ivPhoto = null;
        target.tvHit = null;
        target.llNoPic = null;
        target.tvWPx = null;
        target.tvWMm = null;
        target.tvHPx = null;
        target.tvHMm = null;
        target.etSizeMin = null;
        target.etSizeMax = null;
        target.tvDp721 = null;
        target.imgLine1 = null;
        target.imgLine2 = null;
        target.ivDot72 = null;
        target.ivDot96 = null;
        target.ivDot150 = null;
        target.ivDot300 = null;
        target.tvDp722 = null;
        target.imgLine3 = null;
        target.tvDp961 = null;
        target.imgLine4 = null;
        target.imgLine5 = null;
        target.tvDp962 = null;
        target.imgLine6 = null;
        target.tvDp1501 = null;
        target.imgLine7 = null;
        target.imgLine8 = null;
        target.tvDp1502 = null;
        target.imgLine9 = null;
        target.tvDp3001 = null;
        target.imgLine10 = null;
        target.tvDp3002 = null;
        target.tvFileSize = null;

        // None of these fields can be null here: the constructor either set all seven or threw,
        // and the guard above stops a second pass.
        viewNavigationBarRight.setOnClickListener(null);
        viewNavigationBarRight = null;
        viewNoPic.setOnClickListener(null);
        viewNoPic = null;
        viewNavigationBarLeft.setOnClickListener(null);
        viewNavigationBarLeft = null;
        viewDp72.setOnClickListener(null);
        viewDp72 = null;
        viewDp96.setOnClickListener(null);
        viewDp96 = null;
        viewDp150.setOnClickListener(null);
        viewDp150 = null;
        viewDp300.setOnClickListener(null);
        viewDp300 = null;
    }
}
