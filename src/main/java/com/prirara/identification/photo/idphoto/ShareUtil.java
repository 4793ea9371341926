/*
 * Starts sharing through the share library's ShareAction for a chosen platform, with one static
 * helper per kind of content: plain text, a web link with title, description and thumbnail, an
 * image file with a compressed thumbnail, a file, or a drawable image with text. Each helper first
 * builds its media objects, then sets the platform and content, attaches an anonymous
 * UMShareListener and calls share() last. Every listener does nothing on start and reports result,
 * error and cancellation through the activity's showToast, so the activity serves both as share
 * context and as the place feedback appears.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;

import cn.daltaro.zldkj.baselibrary.scaner.base.BaseActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

@SuppressWarnings("ALL")
public class ShareUtil {

    /**
     * Shares only the content string; activity is final so the anonymous listener can call
     * showToast on it.
     */
    public static void shareText(final BaseActivity activity, String content, SHARE_MEDIA shareType) {
        new ShareAction(activity).setPlatform(shareType)
                .withText(content)
                .setCallback(new UMShareListener() {
                    // Start needs no feedback; only the three outcome callbacks show a toast.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // Shown when the library reports a completed share on this platform.
                        activity.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        // The same fixed failure message appears whatever the throwable holds.
                        activity.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        // Shown when the library reports the share as cancelled.
                        activity.showToast("分享取消");
                    }
                })
                .share();


    }

    /**
     * imgResId becomes the link's thumbnail image; title, description and thumbnail are all set on
     * the UMWeb before it is handed to withMedia.
     */
    public static void shareWebLink(final BaseActivity activity,
                                    int  imgResId,
                                    String title,
                                    String description,
                                    String webLink,
                                    SHARE_MEDIA shareType ) {
        UMImage image = new UMImage(activity, imgResId);

        UMWeb web = new UMWeb(webLink);
        web.setTitle(title);
        web.setThumb(image);
        web.setDescription(description);

        // The listener repeats the one in shareText, showing the same toasts for result, error and
        // cancel.
        new ShareAction(activity).setPlatform(shareType)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        activity.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        activity.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        activity.showToast("分享取消");
                    }
                })
                .share();

    }

    /**
     * The full image comes from imgFile, while its thumbnail is a Bitmap that
     * BitmapUtils.compressImage makes from the same file; that compression runs on the calling
     * thread before share() is reached.
     */
    public static void shareImageFile(final BaseActivity activity, SHARE_MEDIA shareType, File imgFile ) {
        UMImage image = new UMImage(activity, imgFile);
        Bitmap compress = BitmapUtils.compressImage(activity, imgFile);
        UMImage thumb = new UMImage(activity, compress);
        image.setThumb(thumb);

        new ShareAction(activity).setPlatform(shareType)
                .withMedia(image)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        activity.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        activity.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        activity.showToast("分享取消");
                    }
                })
                .share();
    }

    /**
     * Passes the file through withFile, so no media object or thumbnail is built; feedback matches
     * the other helpers.
     */
    public static void shareFile(final BaseActivity activity, SHARE_MEDIA shareType, File file) {
        new ShareAction(activity).setPlatform(shareType)
                .withFile(file)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        activity.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        activity.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        activity.showToast("分享取消");
                    }
                })
                .share();
    }

    /**
     * Two separate UMImage objects are made from the same drawable, one as the shared image and
     * one as its thumbnail, and both withMedia and withText are applied to a single action.
     */
    public static void shareImageWithText(final BaseActivity activity, String content, SHARE_MEDIA shareType, int drawableResId ) {
        UMImage image = new UMImage(activity, drawableResId);

        UMImage umImage = new UMImage(activity, drawableResId);
        image.setThumb(umImage);
        new ShareAction(activity).setPlatform(shareType)
                .withMedia(image)
                .withText(content)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        activity.showToast("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        activity.showToast("分享失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        activity.showToast("分享取消");
                    }
                })
                .share();
    }
}
