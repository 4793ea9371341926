/*
 * Popup whose content is inflated from pop_guide in onCreateContentView. After super(context), the
 * constructor looks up tv_ok and makes its click call dismiss.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

/**
 * How to take a good ID photo; closed by its button or a tap outside.
 */
public class GuidePopup extends BasePopupWindow {

    public GuidePopup(Context context) {
        super(context);
        findViewById(R.id.tv_ok).setOnClickListener(new ClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_guide);
    }
}
