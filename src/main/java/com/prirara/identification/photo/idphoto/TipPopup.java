/*
 * Shows the pop_tip layout as a popup with two buttons: tv_ok closes it and then runs the listener
 * given to setOnClickListener, while iv_close only closes it.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * Tells the user where the saved photo went; its button runs the caller's listener.
 */
public class TipPopup extends BasePopupWindow {
    /**
     * Null until setOnClickListener is called; the OK handler checks for null, so the popup also
     * works with no listener.
     */
    public View.OnClickListener listener;

    public TipPopup(Context context) {
        super(context);
        findViewById(R.id.tv_ok).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        findViewById(R.id.iv_close).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_tip);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }
}
