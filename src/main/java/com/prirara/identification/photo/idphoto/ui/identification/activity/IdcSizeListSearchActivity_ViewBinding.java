/*
 * Connects IdcSizeListSearchActivity to its layout. It looks up six views by id and stores them in
 * the activity's fields, and gives three clickable views debouncing listeners that all call
 * onViewClicked. unbind undoes both steps, and the three stored click views exist only so that it
 * can detach their listeners.
 */
package com.prirara.identification.photo.idphoto.ui.identification.activity;

import android.view.View;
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
import com.xw.repo.XEditText;

/**
 * Id_c尺寸搜索
 */
public class IdcSizeListSearchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public IdcSizeListSearchActivity target;

    public View navigationBarLeftView;
    public View searchView;
    public View backView;

    @UiThread
    public IdcSizeListSearchActivity_ViewBinding(IdcSizeListSearchActivity target) {
        // Uses the activity window's decor view as the root to search, so the activity's content
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IdcSizeListSearchActivity_ViewBinding(final IdcSizeListSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup requires the id to exist with the given type; the quoted text names the
        // field in the error.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", XEditText.class);
        target.rvSize = Utils.findRequiredViewAsType(source, R.id.rv_size, "field 'rvSize'", RecyclerView.class);
        target.ivEmptyIcon = Utils.findRequiredViewAsType(source, R.id.iv_empty_icon, "field 'ivEmptyIcon'", ImageView.class);
        target.tvHit = Utils.findRequiredViewAsType(source, R.id.tv_hit, "field 'tvHit'", TextView.class);
        target.llContainerEmpty = Utils.findRequiredViewAsType(source, R.id.ll_container_empty, "field 'llContainerEmpty'", LinearLayout.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        navigationBarLeftView = view;
        // The listener captures target, so the view keeps the activity reachable until unbind
        // removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "method 'onViewClicked'");
        backView = view;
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
        IdcSizeListSearchActivity target = this.target;
        // A second call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvSize = null;
        target.ivEmptyIcon = null;
        target.tvHit = null;
        target.llContainerEmpty = null;
        target.llContainer = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        navigationBarLeftView.setOnClickListener(null);
        navigationBarLeftView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
