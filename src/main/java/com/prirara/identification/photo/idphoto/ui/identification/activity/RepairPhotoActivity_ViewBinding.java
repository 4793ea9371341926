/*
 * Binds the photo-repair screen's views to fields of a RepairPhotoActivity and routes eleven
 * clickable views to that activity's single onViewClicked(View) handler. Twenty-six display views,
 * including two RecyclerViews, a remark EditText and a Banner, are found under a source view and
 * written into the activity; then each clickable view gets a debouncing listener and is remembered
 * in a field of this binding. No clickable view is also stored in an activity field, so these
 * binding fields are what unbind() uses to detach the listeners after it clears the activity's
 * fields.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import com.youth.banner.Banner;

/**
 * One instance per bound activity; it cannot be reused after unbind().
 */
public class RepairPhotoActivity_ViewBinding implements Unbinder {
    public RepairPhotoActivity target;

    /**
     * Eleven click-target references, one per listener set in the constructor; unbind()
     * dereferences each, and all are set because the constructor throws if any id is missing.
     */
    public View viewNavigationBarLeft;
    public View viewNavigationBarRight;
    public View viewSize;
    public View viewSave;
    public View viewGood1;
    public View viewGood2;
    public View viewGood3;
    public View viewAli;
    public View viewWx;
    public View viewSave1;
    public View viewEmpty;

    @UiThread
    public RepairPhotoActivity_ViewBinding(RepairPhotoActivity target) {
        // Searches the whole window through its decor view, so ids anywhere in the activity's
        // layout are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepairPhotoActivity_ViewBinding(final RepairPhotoActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup here is required: a missing id or a view of another type throws at
        // construction, so layout and activity fields must stay in step, e.g. renaming tv_price2
        // in the layout makes binding fail on tvPrice2 when the screen opens.
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvColor = Utils.findRequiredViewAsType(source, R.id.rv_color, "field 'rvColor'", RecyclerView.class);
        target.rvPic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rvPic'", RecyclerView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        // etRemark is typed EditText, so the element with id et_remark must be an EditText or a
        // subclass; a plain TextView there would fail the cast.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.ivGood1 = Utils.findRequiredViewAsType(source, R.id.iv_good1, "field 'ivGood1'", ImageView.class);
        target.tvGood1 = Utils.findRequiredViewAsType(source, R.id.tv_good1, "field 'tvGood1'", TextView.class);
        target.tvGood1Sub = Utils.findRequiredViewAsType(source, R.id.tv_good1_sub, "field 'tvGood1Sub'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        target.ivGood2 = Utils.findRequiredViewAsType(source, R.id.iv_good2, "field 'ivGood2'", ImageView.class);
        target.tvGood2 = Utils.findRequiredViewAsType(source, R.id.tv_good2, "field 'tvGood2'", TextView.class);
        target.tvGood2Sub = Utils.findRequiredViewAsType(source, R.id.tv_good2_sub, "field 'tvGood2Sub'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.ivGood3 = Utils.findRequiredViewAsType(source, R.id.iv_good3, "field 'ivGood3'", ImageView.class);
        target.tvGood3 = Utils.findRequiredViewAsType(source, R.id.tv_good3, "field 'tvGood3'", TextView.class);
        target.tvGood3Sub = Utils.findRequiredViewAsType(source, R.id.tv_good3_sub, "field 'tvGood3Sub'", TextView.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
        target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
        target.ivWxPay = Utils.findRequiredViewAsType(source, R.id.iv_wx_pay, "field 'ivWxPay'", ImageView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
        // The cast checks against the Banner class from the com.youth.banner library, so the
        // layout must declare that widget for this id.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // From here on each view is bound only for clicks; the description names just the method
        // because no field receives the view.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        viewNavigationBarLeft = view;
        // Debounced so a burst of taps triggers one call; all eleven listeners call the same
        // onViewClicked, which must separate them by v.getId(), such as R.id.ll_good2 for the
        // second of the ll_good rows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_navigation_bar_right, "method 'onViewClicked'");
        viewNavigationBarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_size, "method 'onViewClicked'");
        viewSize = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
        viewSave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_good1 to ll_good3 and the ll_ali and ll_wx rows below are wired identically; only
        // their id distinguishes them inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_good1, "method 'onViewClicked'");
        viewGood1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good2, "method 'onViewClicked'");
        viewGood2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good3, "method 'onViewClicked'");
        viewGood3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ali, "method 'onViewClicked'");
        viewAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wx, "method 'onViewClicked'");
        viewWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_save1 and tv_save are distinct ids with distinct listeners, yet both reach the same
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_save1, "method 'onViewClicked'");
        viewSave1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_empty, "method 'onViewClicked'");
        viewEmpty = view;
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
        // The local copy keeps the activity reachable for the field clearing below once
        // this.target is null.
        RepairPhotoActivity target = this.target;
        // Throws on a repeated call, since only the first call finds target non-null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the view tree; activity code
        // that runs after unbind() will find these fields null.
        target.tvNavigationBarCenter = null;
        target.tvSizeName = null;
        target.ivPhoto = null;
        target.tvContent = null;
        target.rvColor = null;
        target.rvPic = null;
        target.ivPic = null;
        target.etRemark = null;
        target.ivGood1 = null;
        target.tvGood1 = null;
        target.tvGood1Sub = null;
        target.tvPrice1 = null;
        target.ivGood2 = null;
        target.tvGood2 = null;
        target.tvGood2Sub = null;
        target.tvPrice2 = null;
        target.ivGood3 = null;
        target.tvGood3 = null;
        target.tvGood3Sub = null;
        target.tvPrice3 = null;
        target.ivAlipay = null;
        target.ivWxPay = null;
        target.tvTotalPrice = null;
        target.tvServiceName = null;
        target.llPay = null;
        target.banner = null;

        // Each listener captures the activity, so detaching all eleven is what stops these views
        // from calling back into it; each reference is used before it is nulled, so the pairs must
        // stay in this order.
        viewNavigationBarLeft.setOnClickListener(null);
        viewNavigationBarLeft = null;
        viewNavigationBarRight.setOnClickListener(null);
        viewNavigationBarRight = null;
        viewSize.setOnClickListener(null);
        viewSize = null;
        viewSave.setOnClickListener(null);
        viewSave = null;
        viewGood1.setOnClickListener(null);
        viewGood1 = null;
        viewGood2.setOnClickListener(null);
        viewGood2 = null;
        viewGood3.setOnClickListener(null);
        viewGood3 = null;
        viewAli.setOnClickListener(null);
        viewAli = null;
        viewWx.setOnClickListener(null);
        viewWx = null;
        viewSave1.setOnClickListener(null);
        viewSave1 = null;
        viewEmpty.setOnClickListener(null);
        viewEmpty = null;
    }
}
