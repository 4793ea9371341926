/*
 * Builds an AlertDialog from a layout holding a message, a dismiss label and an ad container, all
 * inflated once in the constructor. The dismiss label's onViewClick handler closes the dialog and
 * then calls the listener's onConfirm. show() displays the dialog, then sizes its window to 80% of
 * the screen width and applies the outside-touch setting. That setting is kept in a field, so a
 * value set before showing still takes effect.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class SaveSuccessDialog {

    public Activity activity;
    public TextView contentText;
    public TextView dismissView;
    public AlertDialog dialog;
    public RelativeLayout adContainer;
    public ConfirmDialog.OnDialogClickListener dialogClickListener;
    public boolean cancelableOnTouchOutside = true;



    public SaveSuccessDialog(Context context) {
        // The cast requires an Activity; any other Context throws ClassCastException.
        this.activity = (Activity) context;
        initView();

    }



    public void setOnDialogClickListener(ConfirmDialog.OnDialogClickListener dialogClickListener) {
        this.dialogClickListener = dialogClickListener;
    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public final void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_save_success_ad, null);
        contentText = contentView.findViewById(R.id.tv_dialog_content);
        dismissView = contentView.findViewById(R.id.tv_dismiss);
        adContainer = contentView.findViewById(R.id.ll_container_ad);
        dismissView.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View view) {
                dialog.dismiss();
                // The listener is optional; with none set, the label only closes the dialog.
                if (null != dialogClickListener) {
                    dialogClickListener.onConfirm();
                }
            }
        });
        builder.setView(contentView);

        dialog = builder.create();
        // Replaces the default window background with a transparent one, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        hook();
    }

    public final int pxToDp(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest; 300 px at density 2.0 gives 150.5, so
        // 150.
        return (int) (pxValue / scale + 0.5f);
    }

    public int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.cancelableOnTouchOutside = canceledOnTouchOutside;
        Dialog current = dialog;
        if (current != null) {
            current.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }


    public void setContent(String content) {
        // Null or empty text is ignored, and the layout's current text stays.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }


    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams windowManager = dialog.getWindow().getAttributes();
        // The width is set after show(); a 1080 px wide screen gives an 864 px window.
        windowManager.width = (int) (screenWidth * 0.8);
        // The stored field is applied on every show, so its default of true holds even if the
        // setter was never called.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.getWindow().setAttributes(windowManager);

    }

    public final void hook() {

    }


}
