/*
 * Binds the six view fields of IdcSaveSuccessActivity and routes clicks on the navigation bar's
 * left icon and on btn_back to its onViewClicked. These two ids match the ones listed in that
 * method's @OnClick. Construction looks up every view and throws if an id is missing or has the
 * wrong type. unbind() clears the activity's fields, then removes both listeners, and throws if
 * called a second time.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

public class IdcSaveSuccessActivity_ViewBinding implements Unbinder {
    public IdcSaveSuccessActivity target;

    /**
     * Kept only so unbind() can detach the click listeners from these two views.
     */
    public View ivNavigationBarLeftView;
    public View btnBackView;

    @UiThread
    public IdcSaveSuccessActivity_ViewBinding(IdcSaveSuccessActivity target) {
        // Searches from the window's decor view, so this must run after the activity's layout is
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdcSaveSuccessActivity_ViewBinding(final IdcSaveSuccessActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft' and method 'onViewClicked'");
        target.ivNavigationBarLeft = Utils.castView(view, R.id.iv_navigation_bar_left, "field 'ivNavigationBarLeft'", ImageView.class);
        ivNavigationBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        target.tvNavigationBarRight = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_right, "field 'tvNavigationBarRight'", TextView.class);
        target.rlNavigationBar = Utils.findRequiredViewAsType(source, R.id.rl_navigation_bar, "field 'rlNavigationBar'", RelativeLayout.class);
        // btn_back must be a TextView or a subclass. Otherwise castView throws, and no click
        // handler is ever attached.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", TextView.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_container_ad is typed RelativeLayout despite its prefix. It gets no listener, but it
        // is required, so the layout must contain it.
        target.ll_container_ad = Utils.findRequiredViewAsType(source, R.id.ll_container_ad, "field 'll_container_ad'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IdcSaveSuccessActivity target = this.target;
        // A null target means the bindings were already cleared; throwing here keeps the listener
        // fields below from being dereferenced twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNavigationBarLeft = null;
        target.tvNavigationBarCenter = null;
        target.tvNavigationBarRight = null;
        target.rlNavigationBar = null;
        target.btnBack = null;
        target.ll_container_ad = null;

        // Each listener captures the activity, so it is removed before the reference is dropped. A
        // view that outlives the binding then no longer calls onViewClicked.
        ivNavigationBarLeftView.setOnClickListener(null);
        ivNavigationBarLeftView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
