/*
 * Wires LoginActivity's views and click handling to a layout root, and later releases them. The
 * constructor looks up each view by id through ButterKnife's Utils and stores it into the
 * activity's fields. For each clickable view it attaches a debouncing listener that forwards to
 * target.onViewClicked. The View fields here keep every view that got a listener, so unbind can
 * detach them. The constructor runs before unbind, and unbind may run only once; a second call
 * throws.
 */
package com.prirara.identification.photo.idphoto.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.prirara.identification.photo.idphoto.R;
import com.xw.repo.XEditText;

/**
 * Implements Unbinder so the owner can release the bindings; until then the instance holds strong
 * references to the activity and to twelve views.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind, which treats null here as the marker that
     * bindings are already gone.
     */
    public LoginActivity activity;
    /**
     * Kept only so unbind can remove the listener; the activity's own btnSubmit field points at
     * the same view.
     */
    public View btnSubmitView;
    public View llContainerWechatView;
    public View llContainerQqView;
    public View tvPrivacyPolicyView;
    public View llLoinDialogView;
    public View tvGetCodeView;
    public View tvPhoneLoginView;
    /**
     * This field and the four below hold views that get a listener but no activity field, so these
     * references are the only way unbind can detach them.
     */
    public View navigationBarLeftView;
    public View llContainerQq1View;
    public View llContainerWechat1View;
    public View tvAgreementView;
    public View btnSubmitPhoneView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every id must exist somewhere in the
        // activity's window hierarchy. The content view must already be set, or the required
        // lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.activity = target;

        // Reused for each clickable view: found once, cast into the activity field, saved into a
        // binding field, then given a listener.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not an XEditText; the
        // quoted text names the field in that error message.
        target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", XEditText.class);
        target.edKey = Utils.findRequiredViewAsType(source, R.id.ed_key, "field 'edKey'", XEditText.class);
        // The description names both the field and the click method, so the error for a missing
        // view lists both uses.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        btnSubmitView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread has
        // handled the first one, so a fast double tap reaches onViewClicked once. All twelve
        // listeners call the same onViewClicked, which has to tell the sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivHintWx = Utils.findRequiredViewAsType(source, R.id.iv_hint_wx, "field 'ivHintWx'", ImageView.class);
        target.ivHintQq = Utils.findRequiredViewAsType(source, R.id.iv_hint_qq, "field 'ivHintQq'", ImageView.class);
        target.llContainerCheckMode = Utils.findRequiredViewAsType(source, R.id.ll_container_check_mode, "field 'llContainerCheckMode'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_container_wechat, "field 'llContainerWechat' and method 'onViewClicked'");
        target.llContainerWechat = Utils.castView(view, R.id.ll_container_wechat, "field 'llContainerWechat'", LinearLayout.class);
        llContainerWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_qq, "field 'llContainerQq' and method 'onViewClicked'");
        target.llContainerQq = Utils.castView(view, R.id.ll_container_qq, "field 'llContainerQq'", LinearLayout.class);
        llContainerQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        tvPrivacyPolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ckAgree = Utils.findRequiredViewAsType(source, R.id.ck_agree, "field 'ckAgree'", CheckBox.class);
        target.llAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'llAgreement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_loin_dialog, "field 'llLoinDialog' and method 'onViewClicked'");
        target.llLoinDialog = Utils.castView(view, R.id.ll_loin_dialog, "field 'llLoinDialog'", LinearLayout.class);
        llLoinDialogView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llContainerPhone = Utils.findRequiredViewAsType(source, R.id.ll_container_phone, "field 'llContainerPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        tvGetCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edPhone = Utils.findRequiredViewAsType(source, R.id.ed_phone, "field 'edPhone'", EditText.class);
        target.edCode = Utils.findRequiredViewAsType(source, R.id.ed_code, "field 'edCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onViewClicked'");
        target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
        tvPhoneLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two layouts are bound as fields only; no listener is attached to them.
        target.ll_login_wx_qq = Utils.findRequiredViewAsType(source, R.id.ll_login_wx_qq, "field 'll_login_wx_qq'", LinearLayout.class);
        target.ll_login_wx_qq1 = Utils.findRequiredViewAsType(source, R.id.ll_login_wx_qq1, "field 'll_login_wx_qq1'", LinearLayout.class);
        // Looked up with findRequiredView alone because the activity keeps no field for it; the
        // lookup still throws if the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_navigation_bar_left, "method 'onViewClicked'");
        navigationBarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_qq1, "method 'onViewClicked'");
        llContainerQq1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_container_wechat1, "method 'onViewClicked'");
        llContainerWechat1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onViewClicked'");
        tvAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit_phone, "method 'onViewClicked'");
        btnSubmitPhoneView = view;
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
        LoginActivity target = activity;
        // A second unbind finds activity already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else so the check above catches every later call.
        activity = null;

        // Nulls each of the nineteen view fields the constructor set, so the activity stops
        // referring to its views.
        target.edUserName = null;
        target.edKey = null;
        target.btnSubmit = null;
        target.ivHintWx = null;
        target.ivHintQq = null;
        target.llContainerCheckMode = null;
        target.llContainerWechat = null;
        target.llContainerQq = null;
        target.tvPrivacyPolicy = null;
        target.ckAgree = null;
        target.llAgreement = null;
        target.llLoinDialog = null;
        target.llContainerPhone = null;
        target.tvGetCode = null;
        target.edPhone = null;
        target.edCode = null;
        target.tvPhoneLogin = null;
        target.ll_login_wx_qq = null;
        target.ll_login_wx_qq1 = null;

        // Removes each listener before dropping the reference; otherwise the view would keep the
        // anonymous listener, which holds the activity through the captured target.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        llContainerWechatView.setOnClickListener(null);
        llContainerWechatView = null;
        llContainerQqView.setOnClickListener(null);
        llContainerQqView = null;
        tvPrivacyPolicyView.setOnClickListener(null);
        tvPrivacyPolicyView = null;
        llLoinDialogView.setOnClickListener(null);
        llLoinDialogView = null;
        tvGetCodeView.setOnClickListener(null);
        tvGetCodeView = null;
        tvPhoneLoginView.setOnClickListener(null);
        tvPhoneLoginView = null;
        navigationBarLeftView.setOnClickListener(null);
        navigationBarLeftView = null;
        llContainerQq1View.setOnClickListener(null);
        llContainerQq1View = null;
        llContainerWechat1View.setOnClickListener(null);
        llContainerWechat1View = null;
        tvAgreementView.setOnClickListener(null);
        tvAgreementView = null;
        btnSubmitPhoneView.setOnClickListener(null);
        btnSubmitPhoneView = null;
    }
}
