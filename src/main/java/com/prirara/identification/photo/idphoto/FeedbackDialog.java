/*
 * Builds a feedback dialog from the dialog_feedback layout, with two text fields, a close icon and
 * a submit button, and passes the entered text to an OnSubmitListener. The constructor inflates
 * the view and creates the AlertDialog right away. show() then sets the window width and applies
 * the stored touch-outside setting again.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

public class FeedbackDialog {
    public Context context;
    public EditText detailEdit; // 意见
    public EditText relationEdit; // 联系方式
    public Button submitButton; // 提交按钮
    public AlertDialog dialog;
    public ImageView closeButton; // 关闭按钮
    /**
     * Touch-outside setting, kept so that show() can apply it again; it defaults to true.
     */
    public boolean cancelable = true;
    public OnSubmitListener listener;

    public FeedbackDialog(Context context) {
        this.context = context;
        initView();
    }

    public void setOnDialogClickListener(OnSubmitListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    // Getter方法用于获取输入框内容
    public EditText getDetailEdit() {
        return detailEdit;
    }

    public EditText getRelationEdit() {
        return relationEdit;
    }

    // 初始化View
    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_feedback, null);

        // 初始化布局控件
        closeButton = view.findViewById(R.id.iv_btn_);
        detailEdit = view.findViewById(R.id.ed_detail);
        relationEdit = view.findViewById(R.id.ed_relation);
        submitButton = view.findViewById(R.id.btn_submit);

        // 设置关闭按钮的点击事件
        closeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });

        // 设置提交按钮的点击事件
        submitButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                // With no listener set, a tap on submit does nothing, and the dialog stays open
                // either way, so the caller must dismiss it.
                if (listener != null) {
                    // 调用接口方法传递数据
                    listener.onSubmit(detailEdit.getText().toString(), relationEdit.getText().toString());
                }
            }
        });

        // 将自定义布局设置为对话框的内容
        builder.setView(view);
        dialog = builder.create();
        // Clears the window background so that only what the inflated layout draws is visible.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setCancelable(boolean cancelable) {
        // Goes straight to the dialog and, unlike setCanceledOnTouchOutside, is not stored or
        // applied again by show().
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean cancelable) {
        this.cancelable = cancelable;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancelable);
        }
    }

    // 显示弹窗
    public void show() {
        dialog.show();

        // 设置弹窗宽度为屏幕宽度的80%
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // Width is set after show(); a 1080-pixel-wide screen gives 864 pixels, and the cast drops
        // any fraction.
        layoutParams.width = (int) (screenWidth * 0.8);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.getWindow().setAttributes(layoutParams);
    }

    // 定义监听器接口
    public interface OnSubmitListener {
        void onSubmit(String detail, String relation); // 获取返回的输入框的内容
    }
}
