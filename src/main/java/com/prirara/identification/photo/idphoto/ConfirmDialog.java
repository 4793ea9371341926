/*
 * Builds a two-button confirmation AlertDialog from an inflated layout and sends each click to
 * whichever listener styles are registered. The constructor calls initView, so the text views and
 * dialog exist before any setter runs. Each click notifies the DialogClickListener first, then the
 * OnDialogClickListener; both may be set at once. The click handlers shown here do not dismiss the
 * dialog, so callers call dismiss themselves.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class ConfirmDialog {
    public AlertDialog dialog;
    public Context context;
    public DialogClickListener listener;
    public OnDialogClickListener onDialogClickListener;

    public TextView contentText;
    public TextView leftButton;
    public TextView rightButton;
    /**
     * Applied again on every show, so a value set at any time before showing takes effect.
     */
    public boolean canceledOnTouchOutside = true;


    public interface DialogClickListener {
        void onRightClick();
        void onLeftClick();
        void onCloseClick();
    }

    /**
     * The right button confirms; the left button and the close icon cancel.
     */
    public interface OnDialogClickListener {
        void onConfirm();
        void onCancel();
    }


    public ConfirmDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * A null or empty content keeps the layout's default text because setContentText skips it; the
     * button labels are set as given.
     */
    public ConfirmDialog(Context context, String content, String leftText, String rightText) {
        this(context);
        setContentText(content);
        leftButton.setText(leftText);
        rightButton.setText(rightText);
    }

    public void setOnDialogClickListener(DialogClickListener listener){
        this.listener = listener;
    }

    public void setOnDialogClickListener(OnDialogClickListener listener){
        this.onDialogClickListener = listener;
    }

    public void setCancelable(boolean isCancel){
        dialog.setCancelable(isCancel);
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        canceledOnTouchOutside = cancel;
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    public void setContentText(String contentText) {
        if (!TextUtils.isEmpty(contentText)) {
            this.contentText.setText(contentText);
        }
    }

    /**
     * Type 1 gives a red confirm button; any other value, including 0, gives blue.
     */
    public void setRightButtonColor(int type) {
        if (type == 1) {
            //红色
            rightButton.setTextColor(Color.parseColor("#FA2222"));
        } else {
            rightButton.setTextColor(Color.parseColor("#1E90FF"));
        }
    }

    /**
     * Repeated calls skip showing again but still reapply the width and the outside-touch setting;
     * the width is 80% of the screen, e.g. a 1080 px screen gives (int)(1080 * 0.8) = 864 px.
     */
    public void show(){
        if(!dialog.isShowing()){
            dialog.show();
        }
        int width = context.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (width * 0.8);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.getWindow().setAttributes(params);
    }

    public void dismiss(){
        dialog.dismiss();
    }

    /**
     * Runs once from the constructor. It wires the three click handlers, creates the dialog, and
     * makes the window background transparent so only the inflated layout's own background shows.
     */
    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_checkout, null);
        contentText = rootView.findViewById(R.id.tv_dialog_content);
        leftButton = rootView.findViewById(R.id.tv_dialog_left_btn);
        rightButton = rootView.findViewById(R.id.tv_dialog_right_btn);
        ImageView close = rootView.findViewById(R.id.iv_close);
        rightButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener != null){
                    listener.onRightClick();
                }
                if (onDialogClickListener != null) {
                    onDialogClickListener.onConfirm();
                }
            }
        });
        leftButton.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener != null){
                    listener.onLeftClick();
                }
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
            }
        });

        // The close icon reports onCloseClick to the first listener style but maps to onCancel in
        // the second, the same as the left button.
        close.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if(listener != null){
                    listener.onCloseClick();
                }
                if (onDialogClickListener != null) {
                    onDialogClickListener.onCancel();
                }
            }
        });
        builder.setView(rootView);
        dialog = builder.create();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
}
