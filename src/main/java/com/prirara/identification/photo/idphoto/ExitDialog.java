/*
 * Builds its dialog once in the constructor from a layout and two preference strings, then exposes
 * show and dismiss. The two buttons only forward to the listener, debounced by ClickListener, and
 * leave closing the dialog to that listener. Because the listener field is read at click time, it
 * may be set after construction.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * The buy page's keep-the-user dialog, shown when a user who never paid leaves: its title and text
 * come from the server config (SpUtil.BUY_PAGE_KEEP_USER_HIT_*); one button leaves, the other
 * takes the trial VIP.
 */
public class ExitDialog {
    public Context context;
    public AlertDialog dialog;
    public OnDialogClickListener listener;

    public interface OnDialogClickListener {
        void onExitClick();

        void onReceiveVipClick();
    }

    public ExitDialog(Context context) {
        this.context = context;
        buildDialog();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }

    public final void buildDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_buy_keep_user, null);
        // An empty preference leaves the layout's own title or text in place.
        String title = (String) SpUtil.getPreference(SpUtil.BUY_PAGE_KEEP_USER_HIT_TITLE, "");
        String des = (String) SpUtil.getPreference(SpUtil.BUY_PAGE_KEEP_USER_HIT_DES, "");
        TextView titleText = view.findViewById(R.id.tv_dialog_title);
        TextView contentText = view.findViewById(R.id.tv_dialog_content);
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
        if (!TextUtils.isEmpty(des)) {
            contentText.setText(des);
        }
        view.findViewById(R.id.tv_dialog_exit).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onExitClick();
                }
            }
        });
        view.findViewById(R.id.tv_dialog_receive).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener != null) {
                    listener.onReceiveVipClick();
                }
            }
        });
        // Not cancelable, so the back key and outside taps do not close it; only dismissDialog
        // does.
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        // Clears the window background so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showDialog() {
        dialog.show();
    }

    public void dismissDialog() {
        dialog.dismiss();
    }
}
