/*
 * Builds a privacy-consent AlertDialog from a custom layout, wiring its three buttons to a
 * caller-supplied DialogClickListener and turning two titles in the notice text into tappable
 * links. The dialog is created once in the constructor, so the setters and show() work on the same
 * instance. show() does nothing once the "is_agree_privacy" preference is true, and otherwise
 * shows the dialog and sizes it to the screen.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

public class PrivacyDialog {
    public Context context;
    public BaseActivity activity;
    public boolean notAgreeVisible = true;
    public TextView notAgreeButton;
    public boolean canceledOnTouchOutside = false;

    public androidx.appcompat.app.AlertDialog dialog;
    public DialogClickListener dialogClickListener;


    public PrivacyDialog(Context context) {
        this.context = context;
        // The context must be a BaseActivity, because the link spans pass this activity on to open
        // the documents.
        activity = (BaseActivity) context;
        initDialog();
    }

    public void setmOnDialogClickListener(DialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    /**
     * Runs from the constructor, so dialog and notAgreeButton are non-null for every other method.
     */
    public final void initDialog() {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, null);
        TextView content = view.findViewById(R.id.tv_content);
        TextView cancelButton = view.findViewById(R.id.tv_btn_cansel);
        TextView agreeButton = view.findViewById(R.id.tv_btn_agree);
        notAgreeButton = view.findViewById(R.id.tv_btn_notagree_use);
        setPrivacyText(content);
        // The cancel and agree handlers call the listener directly, so setmOnDialogClickListener
        // must be called before either button can be clicked.
        cancelButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dialogClickListener.onCancel();
            }
        });
        agreeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dialogClickListener.onAgree();
            }
        });
        notAgreeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                if (dialogClickListener != null) {
                    dialogClickListener.onNotAgree();
                }
            }
        });
        builder.setView(view);
        dialog = builder.create();
        // A transparent window background lets the inflated layout supply the dialog's visible
        // shape.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        // Stored so show() can apply it again after the dialog is displayed.
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public final void setPrivacyText(TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("在使用本产品之前，请您阅读本产品相关的《用户协议》和《隐私政策》，点击同意表示您已经完全清楚并接受各条款。");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FileNameUtils.openUserAgreement(activity);

            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FileNameUtils.openPrivacyPolicy(activity);

            }
        };

        // Offsets are character indexes into the text above: [19,25) spans the bracketed user
        // agreement title and [26,32) spans the bracketed privacy policy title, brackets included.
        // They must be recounted if the text changes.
        builder.setSpan(clickableSpan1, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        // This first setText only shows the link spans; the blue colour spans added below appear
        // only through the second setText.
        textView.setText(builder);

        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#0000FF"));
        builder.setSpan(foregroundColorSpan1, 19, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(foregroundColorSpan2, 26, 32, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(builder);

    }

    public interface DialogClickListener {
        void onCancel();

        void onAgree();

        void onNotAgree();
    }

    //设置不同意按钮
    public void setNotAgreeVisible(boolean visible) {
        this.notAgreeVisible = visible;
        // GONE, not INVISIBLE, so the hidden button takes no space in the layout.
        notAgreeButton.setVisibility(notAgreeVisible ? View.VISIBLE : View.GONE);
    }


    public void show() {
        boolean ret = (Boolean) SpUtil.getPreference("is_agree_privacy", Boolean.FALSE);
        // After agreement has been stored, the dialog is never shown again.
        if (ret) {
            return;
        }
        dialog.show();
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int windowWidth = displayMetrics.widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives a dialog 864 pixels wide.
        layoutParams.width = (int) (windowWidth * 0.8);

        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        // The width is written back after show(), once the window attributes are in use.
        dialog.getWindow().setAttributes(layoutParams);

    }

    public void dismiss() {
        dialog.dismiss();
    }

}
