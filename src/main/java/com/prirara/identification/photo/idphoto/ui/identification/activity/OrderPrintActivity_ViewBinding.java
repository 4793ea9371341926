/*
 * Connects OrderPrintActivity to its layout. The two-argument constructor finds 33 views by id,
 * stores them in the activity's fields, and puts a debouncing click listener on nine views, each
 * of which passes the clicked view to onViewClicked. Three of those nine, iv_photo, iv_photox10
 * and tv_save, are also stored as fields, so each is found once and then cast. unbind clears every
 * field and listener, after which the binding cannot be used again.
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

import com.airbnb.lottie.LottieAnimationView;
import androidx.annotation.CallSuper;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.UiThread;

public class OrderPrintActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; set to null by unbind, which marks the binding as used up.
     */
    public OrderPrintActivity target;

    /**
     * Kept only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    public View ivPhotoView;
    public View ivPhotox10View;
    public View navigationBarLeftView;
    public View tvSaveView;
    public View llAddressView;
    public View llGood1View;
    public View llGood2View;
    public View llGood3View;
    public View llJiajiView;

    @UiThread
    public OrderPrintActivity_ViewBinding(OrderPrintActivity target) {
        // Binds against the whole window, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPrintActivity_ViewBinding(final OrderPrintActivity target, View source) {
        // Any id missing from source, or any view of a different type, stops binding with an error
        // that names the field.
        this.target = target;

        // Reused for each view that gets a click listener.
        View view;
        target.lottieTitle = Utils.findRequiredViewAsType(source, R.id.lottie_title, "field 'lottieTitle'", LottieAnimationView.class);
        target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
        target.tvUsernamePhone = Utils.findRequiredViewAsType(source, R.id.tv_username_phone, "field 'tvUsernamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_address_info, "field 'llAddressInfo'", LinearLayout.class);
        // One lookup serves both the ivPhoto field and the click listener; castView then checks
        // that the view is an ImageView.
        view = Utils.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
        target.ivPhoto = Utils.castView(view, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        ivPhotoView = view;
        // All nine listeners send p0, the clicked view, to the same onViewClicked, which must tell
        // them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
        // Uses the same find-then-cast pattern as iv_photo.
        view = Utils.findRequiredView(source, R.id.iv_photox10, "field 'ivPhotox10' and method 'onViewClicked'");
        target.ivPhotox10 = Utils.castView(view, R.id.iv_photox10, "field 'ivPhotox10'", ImageView.class);
        ivPhotox10View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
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
        // tv_save follows the same pattern and is bound as a TextView.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to iv_pic2, the views are display-only fields with no listener.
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
        // The remaining six clickable views are not stored in activity fields, only in this
        // binding.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        navigationBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_good1 to ll_good3 each get their own listener instance with identical forwarding.
        view = Utils.findRequiredView(source, R.id.ll_good1, "method 'onViewClicked'");
        llGood1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good2, "method 'onViewClicked'");
        llGood2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_good3, "method 'onViewClicked'");
        llGood3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_jiaji, "method 'onViewClicked'");
        llJiajiView = view;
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
        OrderPrintActivity target = this.target;
        // Because target is cleared right after this check, any later call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Sets every activity field bound above to null, so the activity no longer holds the views
        // after unbinding.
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

        // Detaches all nine listeners; each one captured target, so leaving them in place would
        // keep the activity reachable from its views.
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
