/*
 * Opens the camera screen: it hands this builder's success and cancel callbacks to CameraActivity
 * through its static fields, then starts that activity with function 0 and the builder's title as
 * the file path extra.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.app.camera.CameraActivity;

public class CameraLauncherDialog extends TextBuilder<CameraLauncherDialog> {
    public CameraLauncherDialog(Context context) {
        super(context);
    }

    @Override
    public void show() {
        // The callbacks travel in static fields, not in the intent, so each show() replaces
        // whatever the previous call stored there.
        CameraActivity.ᵢˉ = this.successCallback;
        CameraActivity.ᵢˊ = this.cancelCallback;
        Intent intent = new Intent(this.context, CameraActivity.class);
        intent.putExtra("KEY_INPUT_FUNCTION", 0);
        intent.putExtra("KEY_INPUT_FILE_PATH", this.title);
        this.context.startActivity(intent);
    }
}
