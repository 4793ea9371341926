/*
 * Builds an account login dialog from dialog_account_login, validates its input and reports to a
 * Listener. The constructor inflates the layout and creates the AlertDialog at once, so the
 * setters work before show. Width and the outside-touch flag are written into the window in show,
 * after dialog.show. Every callback is null-checked, so a dialog without a listener still
 * validates and closes.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

/**
 * Account and password login with the agreement box. The input is checked here; the listener gets
 * only a complete, agreed submission.
 */
public class AgreementDialog {
    public BaseActivity activity;
    public AlertDialog dialog;
    public EditText accountInput;
    public EditText passwordInput;
    public CheckBox agreementCheck;
    public Listener listener;
    /**
     * Read only by show, so a change made while the dialog is showing waits for the next show.
     */
    public int width = WindowManager.LayoutParams.WRAP_CONTENT;
    public boolean canceledOnTouchOutside = true;

    public interface Listener {
        void onSubmit(String account, String password);

        void onAgreementClick();

        void onPrivacyClick();

        void onDismissed();
    }

    public AgreementDialog(BaseActivity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_account_login, null);
        accountInput = view.findViewById(R.id.ed_account);
        passwordInput = view.findViewById(R.id.ed_password);
        agreementCheck = view.findViewById(R.id.cb_agrreement);
        view.findViewById(R.id.iv_dismiss).setOnClickListener(v -> dismiss());
        // The listener is read at click time, so setListener may come after construction or
        // replace an earlier one.
        view.findViewById(R.id.tv_agreement).setOnClickListener(v -> {
            if (listener != null) listener.onAgreementClick();
        });
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> {
            if (listener != null) listener.onPrivacyClick();
        });
        view.findViewById(R.id.btn_submit).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // Checked in order; the first failure shows its toast and stops.
                String account = accountInput.getText().toString().trim();
                // Both fields are trimmed, so whitespace-only input counts as empty, and onSubmit
                // gets the password without outer spaces: " ab " arrives as "ab".
                String password = passwordInput.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    activity.showToast("请输入账号");
                } else if (TextUtils.isEmpty(password)) {
                    activity.showToast("请输入密码");
                } else if (!agreementCheck.isChecked()) {
                    activity.showToast("请先阅读并同意《隐私政策》和《用户协议》");
                } else if (listener != null) {
                    listener.onSubmit(account, password);
                }
            }
        });
        dialog = new AlertDialog.Builder(activity).setView(view).create();
        // Color 0 is fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Every way of closing counts, the close icon, back and outside taps included.
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onDismissed();
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * The flag is also stored because show sets it again from this field. Without storing it, show
     * would undo the change.
     */
    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = width;
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Goes through the dismiss listener, so calling it from onSubmit also produces onDismissed.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
