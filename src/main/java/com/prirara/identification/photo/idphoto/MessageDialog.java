/*
 * Shows a non-cancelable message dialog inflated from a layout, whose single button dismisses it.
 * The constructor builds the dialog immediately, so the context must be usable at construction
 * time. showDialog then displays the dialog and narrows its window to 80% of the display width.
 * setMessage can update the visible text at any time after construction, because buildDialog has
 * already assigned contentText.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

public class MessageDialog {
    public Context context;
    public AlertDialog dialog;
    public String message;
    public TextView contentText;

    public MessageDialog(Context context, String message) {
        this.context = context;
        this.message = message;
        buildDialog();
    }

    public void showDialog() {
        dialog.show();
        int width = context.getResources().getDisplayMetrics().widthPixels;
        //Set the shrinkage ratio to 0.8
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // The width is applied after show(). For example, a 1080-pixel-wide display gives
        // (int)(1080 * 0.8) = 864 pixels.
        int newWidth = (int)(width * 0.8);
        p.width = newWidth;
        // Together with setCancelable(false) in buildDialog, this means neither back presses nor
        // outside touches close the dialog, so only the button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setAttributes(p);
    }

    public final void buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_export, null);
        contentText = (TextView) view.findViewById(R.id.tv_dialog_content);
        TextView btn = (TextView) view.findViewById(R.id.tv_dialog_left_btn);
        contentText.setText(message);
        btn.setOnClickListener(new ClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        builder.setCancelable(false);

        builder.setView(view);
        dialog = builder.create();
        // Clearing the window background removes the default dialog frame so that the inflated
        // layout's own appearance shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

    }

    public void dismissDialog() {
        dialog.dismiss();
    }

    public void setMessage(String message) {
        this.message = message;
        contentText.setText(message);
    }
}
