// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build). The picker
// screen is the device part, which is missing here, so the stand-in hands the job a picture file:
// Album.image(context).singleChoice() / .multipleChoice() ... .onResult(action).onCancel(action)
// .start() posts to the main thread the result action with one AlbumFile (TYPE_IMAGE) whose path
// is Album.pickedImagePath, when that names an existing file; otherwise it calls the cancel action.
// Tests (and the start) set Album.pickedImagePath to the picture the "user" picks.
package com.yanzhenjie.album;

import android.content.Context;

import com.yanzhenjie.album.api.ImageMultipleWrapper;
import com.yanzhenjie.album.api.ImageSingleWrapper;
import com.yanzhenjie.album.api.choice.Choice;

public final class Album {
    /** Path of the picture the picker hands out; null means the user cancels. */
    public static volatile String pickedImagePath;

    private Album() {
    }

    public static Choice<ImageMultipleWrapper, ImageSingleWrapper> image(final Context context) {
        return new Choice<ImageMultipleWrapper, ImageSingleWrapper>() {
            @Override
            public ImageMultipleWrapper multipleChoice() {
                return new ImageMultipleWrapper(context);
            }

            @Override
            public ImageSingleWrapper singleChoice() {
                return new ImageSingleWrapper(context);
            }
        };
    }

    /**
     * The app's settings (image loader, locale) serve the picker screen, which the stand-in lacks.
     */
    public static void initialize(AlbumConfig config) {
    }
}
