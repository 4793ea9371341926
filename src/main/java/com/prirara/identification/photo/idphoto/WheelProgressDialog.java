/*
 * A dialog with no title and a transparent window background, built from dialog_wheel_progress.
 * setMessage changes its text, and setProgress moves the bar and writes the same number as a
 * percent label.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Dialog showing the progress (0 to 100) of a long task with a message.
 */
public class WheelProgressDialog extends Dialog {

    public ProgressBar progressBar;
    public TextView progressText;
    public TextView messageText;

    public WheelProgressDialog(Context context) {
        super(context);
        // Must run before setContentView, because a window feature cannot be requested once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_wheel_progress);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressBar = findViewById(R.id.pb_wheel_progress);
        progressText = findViewById(R.id.tv_wheel_progress);
        messageText = findViewById(R.id.tv_wheel_message);
    }

    public WheelProgressDialog setMessage(String message) {
        messageText.setText(message);
        return this;
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // The label is not clamped: 150 shows "150%", while the bar stops at its maximum.
        progressText.setText(progress + "%");
    }
}
