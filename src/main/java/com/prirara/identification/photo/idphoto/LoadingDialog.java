/*
 * Builds a dialog with no title and a transparent window background, whose spinner and tip
 * visibility follow the Builder's settings. Builder fields are public and can be set directly as
 * well as through the chained setters. Each create call makes a new dialog.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

/**
 * Small centred dialog with a spinner and a tip, built through Builder.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public static class Builder {
        public static final int ICON_TYPE_LOADING = 1;

        public Context context;
        public int iconType = ICON_TYPE_LOADING;
        public String tipWord;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setIconType(int iconType) {
            this.iconType = iconType;
            return this;
        }

        public Builder setTipWord(String tipWord) {
            this.tipWord = tipWord;
            return this;
        }

        public LoadingDialog create() {
            return create(true);
        }

        public LoadingDialog create(boolean cancelable) {
            LoadingDialog dialog = new LoadingDialog(context);
            // The no-title feature has to be requested before setContentView, or Android throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_loading);
            if (dialog.getWindow() != null) {
                // Clearing the window background leaves only the layout's own drawing visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Any icon type other than ICON_TYPE_LOADING hides the spinner.
            dialog.findViewById(R.id.pb_loading).setVisibility(iconType == ICON_TYPE_LOADING ? View.VISIBLE : View.GONE);
            TextView tip = dialog.findViewById(R.id.tv_loading_tip);
            tip.setText(tipWord);
            // Only null hides the tip; an empty string leaves an empty text view visible.
            tip.setVisibility(tipWord == null ? View.GONE : View.VISIBLE);
            dialog.setCancelable(cancelable);
            // Outside touches never dismiss it. The back key dismisses it only when cancelable is
            // true, which the no-argument create passes.
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }
    }
}
