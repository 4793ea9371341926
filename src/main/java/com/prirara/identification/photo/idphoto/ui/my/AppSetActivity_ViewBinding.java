/*
 * Connects AppSetActivity's views to its fields and its click handler using ButterKnife's runtime
 * helpers. The constructor looks up each id in a root view, casts it into the activity field when
 * there is one, and attaches a debouncing listener that forwards to onViewClicked. Each clickable
 * view is also kept in a field here so unbind can detach the listener later. unbind clears the
 * activity's view fields and the listeners, and a second call throws.
 */
package com.prirara.identification.photo.idphoto.ui.my;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.UiThread;
import com.prirara.identification.photo.idphoto.R;
import androidx.annotation.CallSuper;

public class AppSetActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind; a null value marks the binding as already
     * cleared.
     */
    public AppSetActivity target;

    /**
     * These views are kept only so unbind can remove the listeners from the same views that got
     * them.
     */
    public View unsubscribeView;
    public View personalView;
    public View logoutView;
    public View appealView;
    public View refundView;
    public View icpView;
    /**
     * backView, clearView, permissionSettingView and recallView have no matching activity field;
     * the view is bound only for its click listener.
     */
    public View backView;
    public View clearView;
    public View permissionSettingView;
    public View recallView;

    @UiThread
    public AppSetActivity_ViewBinding(AppSetActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppSetActivity_ViewBinding(final AppSetActivity target, View source) {
        this.target = target;

        // Scratch reference reused for each clickable view between lookup, cast and listener
        // attachment.
        View view;
        // The findRequiredView helpers throw when the id is absent, with the quoted description in
        // the message; castView also throws if the view is not of the given class.
        target.tvNavigationBarCenter = Utils.findRequiredViewAsType(source, R.id.tv_navigation_bar_center, "field 'tvNavigationBarCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_item_unsubscribe, "field 'llItemUnsubscribe' and method 'onViewClicked'");
        target.llItemUnsubscribe = Utils.castView(view, R.id.ll_item_unsubscribe, "field 'llItemUnsubscribe'", LinearLayout.class);
        unsubscribeView = view;
        // DebouncingOnClickListener blocks clicks on every debounced view until the main thread
        // re-enables them after a click, then forwards the click to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_personal, "field 'llItemPersonal' and method 'onViewClicked'");
        target.llItemPersonal = Utils.castView(view, R.id.ll_item_personal, "field 'llItemPersonal'", LinearLayout.class);
        personalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'onViewClicked'");
        target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
        logoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_appeal, "field 'll_item_appeal' and method 'onViewClicked'");
        target.ll_item_appeal = Utils.castView(view, R.id.ll_item_appeal, "field 'll_item_appeal'", LinearLayout.class);
        appealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_item_appeal and tv_refund are display-only, so they get no listener and no stored
        // view here.
        target.tv_item_appeal = Utils.findRequiredViewAsType(source, R.id.tv_item_appeal, "field 'tv_item_appeal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_item_refund, "field 'll_item_refund' and method 'onViewClicked'");
        target.ll_item_refund = Utils.castView(view, R.id.ll_item_refund, "field 'll_item_refund'", LinearLayout.class);
        refundView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_refund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tv_refund'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_icp, "field 'tv_icp' and method 'onViewClicked'");
        target.tv_icp = Utils.castView(view, R.id.tv_icp, "field 'tv_icp'", TextView.class);
        icpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound only for the click method: no activity field is assigned for this id.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_clear, "method 'onViewClicked'");
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_item_permission_setting, "method 'onViewClicked'");
        permissionSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The recall row is the last listener; in the activity it opens the consent-withdrawal
        // dialog.
        view = Utils.findRequiredView(source, R.id.ll_recall, "method 'onViewClicked'");
        recallView = view;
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
        // Copies target into a local before clearing the field, so the steps below still reach the
        // activity.
        AppSetActivity target = this.target;
        // A null target means unbind already ran; a binding cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only fields this binding assigned are nulled; the activity's dialogs, presenter and auth
        // listener are left untouched.
        target.tvNavigationBarCenter = null;
        target.llItemUnsubscribe = null;
        target.llItemPersonal = null;
        target.btnLogout = null;
        target.ll_item_appeal = null;
        target.tv_item_appeal = null;
        target.ll_item_refund = null;
        target.tv_refund = null;
        target.tv_icp = null;
        // Each listener is detached before its view is dropped, so the view no longer holds the
        // anonymous listener that refers back to the activity.
        this.unsubscribeView.setOnClickListener(null);
        this.unsubscribeView = null;
        this.personalView.setOnClickListener(null);
        this.personalView = null;
        this.logoutView.setOnClickListener(null);
        this.logoutView = null;
        this.appealView.setOnClickListener(null);
        this.appealView = null;
        this.refundView.setOnClickListener(null);
        this.refundView = null;
        this.icpView.setOnClickListener(null);
        this.icpView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.clearView.setOnClickListener(null);
        this.clearView = null;
        this.permissionSettingView.setOnClickListener(null);
        this.permissionSettingView = null;
        this.recallView.setOnClickListener(null);
        this.recallView = null;
    }
}
