/*
 * Builds and shows a phone-number login dialog with a code request button, a submit button, links
 * to the user agreement and privacy policy, and a close icon. The constructor inflates the layout
 * and creates the AlertDialog at once, so dialog is set before any other method runs; show() later
 * sizes the window. Button clicks validate the input and show a toast on failure. Otherwise they
 * hand the phone number, or the phone and code, to the Callback, which also hears about every
 * dismissal. startCountdown disables the code button for a 60-second countdown on a Timer, then
 * restores it.
 */
package com.prirara.identification.photo.idphoto;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneLoginDialog {

    public AlertDialog dialog;
    public BaseActivity activity;
    public ConfirmDialog.OnDialogClickListener
            baseDialog;
    public TextView codeButton;
    /**
     * Seconds left in the code countdown; the timer thread decrements it and the UI updates read
     * it.
     */
    public int countdown;
    /**
     * Holds the current countdown timer so that a new countdown, or the reset at zero, can cancel
     * it.
     */
    public Timer timer;
    public EditText phoneInput;
    public EditText codeInput;
    public CheckBox agreementCheck;
    public Callback listener;
    /**
     * Stored so that show() can apply it again each time; it defaults to true.
     */
    public boolean canceledOnTouchOutside = true;

    public PhoneLoginDialog(BaseActivity activity) {
        this.activity = activity;
        setUpViews();
    }

    private void onAgreementClick(View v) {
        FileNameUtils.openUserAgreement(activity);
    }

    private void onPrivacyClick(View v) {
        FileNameUtils.openPrivacyPolicy(activity);
    }

    private void onDialogDismiss(DialogInterface dialog) {
        if (listener != null) {
            listener.onDismissed();
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public final void setUpViews() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View viewContent = LayoutInflater.from(activity).inflate(R.layout.dialog_phone_login, null);
        codeButton = (TextView) viewContent.findViewById(R.id.tv_get_code);
        phoneInput = (EditText) viewContent.findViewById(R.id.ed_phone);
        codeInput = (EditText) viewContent.findViewById(R.id.ed_code);
        agreementCheck = (CheckBox) viewContent.findViewById(R.id.cb_agrreement);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The code request first checks that a number was entered, then its format via
                // PhoneUtils, and shows a toast for whichever check fails. Only input that passes
                // both reaches requestCode, and nothing happens if no listener is set.
                if (TextUtils.isEmpty(phoneInput.getText().toString())) {
                    getActivity(PhoneLoginDialog.this).showToast("请输入手机号码");
                    return;
                }
                if (!PhoneUtils.isPhoneNumber(phoneInput.getText())) {
                    getActivity(PhoneLoginDialog.this).showToast("请输入正确的手机号码");
                    return;
                }
                if (getListener(PhoneLoginDialog.this) != null) getListener(PhoneLoginDialog.this).requestCode(phoneInput.getText().toString());
            }
        });
        viewContent.findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhoneLoginDialog.this.dismiss();
            }
        });
        viewContent.findViewById(R.id.tv_agreement).setOnClickListener(v -> onAgreementClick(v));
        viewContent.findViewById(R.id.tv_privacy_policy).setOnClickListener(v -> onPrivacyClick(v));
        viewContent.findViewById(R.id.btn_submit_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are trimmed, so input made only of whitespace counts as empty.
                String phone = phoneInput.getText().toString().trim();
                String code = codeInput.getText().toString().trim();
                // Checks run in the order phone, code, then agreement box, and only the first
                // failure is toasted; onSubmit receives the trimmed values.
                if (TextUtils.isEmpty(phone)) {
                    getActivity(PhoneLoginDialog.this).showToast("请输入电话号码");
                    return;
                } else if (TextUtils.isEmpty(code)) {
                    getActivity(PhoneLoginDialog.this).showToast("请输入验证码");
                    return;
                } else if (!agreementCheck.isChecked()) {
                    getActivity(PhoneLoginDialog.this).showToast("请先阅读并同意《隐私政策》和《用户协议》");
                    return;
                }
                if (getListener(PhoneLoginDialog.this) != null) getListener(PhoneLoginDialog.this).onSubmit(phone, code);
            }
        });

        builder.setView(viewContent);
        dialog = builder.create();
        // Clears the default window background so that only the inflated layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Fires for every dismissal, including the close icon that calls dismiss(), so the
        // listener learns of it however the dialog closes.
        dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean outside) {
        this.canceledOnTouchOutside = outside;
        // The value is stored as well, since show() applies it again whenever the dialog is shown.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(outside);
        }
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        int screenWidth = dm.widthPixels;
        // The width is 80 percent of the screen width, applied after the dialog is shown; a
        // 1080-pixel-wide screen gives 864 pixels.
        int width = (int) (screenWidth * 0.8);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        params.width = width;
        dialog.getWindow().setAttributes(params);
    }

    public interface Callback {
        void requestCode(String phone);

        void onDismissed();

        void onSubmit(String phone, String code);
    }

    public void startCountdown() {
        // Cancels any running countdown first, so a repeated request does not leave two timers
        // updating the same button.
        if (timer != null) {
            timer.cancel();
        }
        countdown = 60;
        timer = new Timer();
        // run executes on the Timer's background thread, so every view change is posted through
        // runOnUiThread.
        TimerTask task = new TimerTask() {

            private void showCountdown() {
                codeButton.setText(countdown + "s");
                codeButton.setBackgroundResource(R.drawable.shape_e5_r25);
                codeButton.setTextColor(getActivity(PhoneLoginDialog.this).getResources().getColor(R.color.text_gray_222222));
                codeButton.setClickable(false);
            }

            private void resetCode() {
                codeButton.setText("获取验证码");
                codeButton.setBackgroundResource(R.drawable.shape_btn_pay);
                codeButton.setTextColor(getActivity(PhoneLoginDialog.this).getResources().getColor(R.color.white));
                codeButton.setClickable(true);
                // Cancelling here stops further ticks once the count reaches zero.
                getTimer(PhoneLoginDialog.this).cancel();
            }

            @Override
            public void run() {
                // Decrements before checking, so the first tick at time 0 shows 59s. The 60th
                // tick, about 59 seconds later, reaches 0 and restores the button.
                countdown--;
                if (getCountdown(PhoneLoginDialog.this) == 0) {
                    getActivity(PhoneLoginDialog.this).runOnUiThread(() -> resetCode());
                } else {
                    getActivity(PhoneLoginDialog.this).runOnUiThread(() -> showCountdown());
                }
            }
        };
        // Delay 0 and period 1000 ms: the first tick runs immediately, then once per second.
        timer.schedule(task, 0, 1000);
    }

    /**
     * Static accessors let the anonymous listener and timer classes reach the dialog's fields.
     */
    public static BaseActivity getActivity(PhoneLoginDialog dialog) {
        return dialog.activity;
    }

    public static PhoneLoginDialog.Callback getListener(PhoneLoginDialog dialog) {
        return dialog.listener;
    }

    public static int getCountdown(PhoneLoginDialog dialog) {
        return dialog.countdown;
    }

    /**
     * Returns the value before decrementing, as the postfix operator does.
     */
    public static int decrementCountdown(PhoneLoginDialog dialog) {
        return dialog.countdown--;
    }

    public static Timer getTimer(PhoneLoginDialog dialog) {
        return dialog.timer;
    }
}
