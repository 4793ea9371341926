/*
 * Shows a loading dialog that the user cannot dismiss, built from the album loading layout. It
 * exposes its progress bar and message view so callers can set the text, from a string or a string
 * resource, and tint the spinner from a Widget's settings.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.widget.ColorProgressBar;

public class AlbumLoadingDialog extends Dialog {

    public ColorProgressBar progressBar;
    public TextView messageView;

    public AlbumLoadingDialog(@NonNull Context context) {
        super(context, R.style.Album_Dialog);
        // Both flags are off, so the back key and taps outside leave the dialog open; the code
        // must dismiss it itself.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.album_dialog_loading);

        // The views are looked up only after setContentView has inflated the layout; looked up
        // before it, findViewById would return null.
        progressBar = findViewById(R.id.progress_bar);
        messageView = findViewById(R.id.tv_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setMessage(@StringRes int id) {
        messageView.setText(id);
    }

    public void applyWidgetTheme(Widget widget) {
        // UI style 1 takes the dark loading color, any other style the widget's own color
        if (widget.ˎ() == 1) {
            int darkLoadingColor = ResourceColors.getColor(getContext(), R.color.albumLoadingDark);
            progressBar.setColorFilter(darkLoadingColor);
        } else {
            progressBar.setColorFilter(widget.ˋ());
        }
    }
}
