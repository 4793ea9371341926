/*
 * Static checks on Uris and sizes. A Uri counts as a media Uri when its scheme is content and its
 * authority is MediaStore's; such Uris are split into video and image by their path. isMiniSize
 * tests a size against the mini-thumbnail bounds.
 */
package com.prirara.identification.photo.idphoto;

import android.net.Uri;
import android.provider.MediaStore;

public final class MediaStoreUtils {
    public static final int MAX_MINI_HEIGHT = 384;
    public static final int MAX_MINI_WIDTH = 512;

    public static boolean isVideo(Uri uri) {
        // Any path segment exactly equal to "video" counts, so external/video/media/5 is a video.
        // Every other media Uri is treated as an image.
        return uri.getPathSegments().contains("video");
    }

    public static boolean isMediaUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && MediaStore.AUTHORITY.equals(uri.getAuthority());
    }

    public static boolean isImageMediaUri(Uri uri) {
        return isMediaUri(uri) && !isVideo(uri);
    }

    public static boolean isVideoMediaUri(Uri uri) {
        return isMediaUri(uri) && isVideo(uri);
    }

    public static boolean isMiniSize(int width, int height) {
        // Integer.MIN_VALUE in either dimension fails the check. For example, 512×384 passes and
        // 513×100 fails.
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= MAX_MINI_WIDTH && height <= MAX_MINI_HEIGHT;
    }
}
