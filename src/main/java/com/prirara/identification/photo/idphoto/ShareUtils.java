/*
 * Wraps blankj's share-image intent in a system chooser, so the user picks the target app each
 * time instead of a remembered default.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.IntentUtils;

/**
 * 系统分享
 */
public class ShareUtils {

    /**
     * 用系统的分享面板发送 path 处的图片
     */
    public static void shareImage(Activity activity, String path) {
        activity.startActivity(Intent.createChooser(IntentUtils.getShareImageIntent(path), "分享到"));
    }
}
