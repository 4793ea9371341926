/*
 * Shows a popup built from a layout resource whose image view plays an animated GIF from a bundled
 * resource, loaded through Glide.
 */
package com.prirara.identification.photo.idphoto.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prirara.identification.photo.idphoto.R;

import razerdp.basepopup.BasePopupWindow;

public class IdPhotoMakingZxhPopup extends BasePopupWindow {

    public IdPhotoMakingZxhPopup(Context context) {
        super(context);

        // This lookup relies on the content view from onCreateContentView already being in place
        // once super(context) returns.
        ImageView ivGif = (ImageView) findViewById(R.id.iv_gif);
        Glide.with(context)
                .asGif()
                .load(R.mipmap.i_mpmake)
                .into(ivGif);
    }

    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.i_dialog_id_photo_making);

    }
}
