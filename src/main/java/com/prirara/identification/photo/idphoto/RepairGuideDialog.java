/*
 * Builds an AlertDialog from the repair-guide layout once, in the constructor, and shows it at 80%
 * of the screen width on demand. Both buttons dismiss first and then call the listener, which is
 * read at click time, so setOnDialogClickListener may come after construction; with no listener a
 * click only closes the dialog.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

/**
 * Invites the user to open VIP for photo repair. Either button closes it, then tells the listener.
 */
public class RepairGuideDialog {
    public Context context;
    /**
     * The analytics label of the place that opened the guide.
     */
    public String title;
    public AlertDialog dialog;
    public DialogClickListener listener;

    public interface DialogClickListener {
        void onConfirm();

        void cancel();
    }

    public RepairGuideDialog(Context context, String title) {
        this.context = context;
        this.title = title;
        // Inflated with no parent; the dialog becomes its parent through setView below.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_repair_guide, null);
        // The handlers refer to dialog, which is assigned further down; they only run on a click,
        // after construction has finished.
        view.findViewById(R.id.tv_dialog_right_btn).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_left_btn).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.cancel();
                }
            }
        });
        dialog = new AlertDialog.Builder(context).setView(view).create();
        // A colour of 0 is fully transparent, so only the inflated layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnDialogClickListener(DialogClickListener listener) {
        this.listener = listener;
    }

    /**
     * 80% of the screen width, e.g. 1080 px gives 864.
     */
    public void show() {
        dialog.show();
        // The width is applied after show(), so the window that is now shown takes the new params.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);
    }
}
