/*
 * Pairs an Android scan view with its callback. ScanView exposes the host activity and shows
 * progress, timeout, error and dismissal. ScanCallback, a presenter bound to ScanView, receives
 * the result of each picture step along with its PicBean, file paths and elapsed total time.
 */
package com.prirara.identification.photo.idphoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;

public interface ScanContract2 {

    interface ScanView extends BaseView {

        //获取Activity对象
        @Override
        Activity getViewContext();

        FragmentActivity getFragmentActivity();

        void onProgressUpdated(long time);

        void onTimeoutReached(long timeout);

        void onErrorMessage(String message);

        void onDismiss();

    }

    interface ScanCallback extends BasePresenter2<ScanView> {

        void onPicDetected(PicBean picBean,String path,long totalTime);

        void onCornersDetected(Bitmap path, Point[] corners);

        /**
         * Steps that change the image, such as cropping, matting and retouching, report both the
         * path before the step and the path after it.
         */
        void onPicCropped(PicBean picBean,String beforePath,String afterPath,long totalTime);

        void onPicMatted(PicBean picBean, String beforePath, String afterPath, long totalTime);

        void onPicProcessed(PicBean picBean,String path,long totalTime);

        void onPicFiltered(PicBean picBean,String path,long totalTime);

        void onPicSharpened(PicBean picBean,String path,long totalTime);

        void onPicRetouched(PicBean picBean,String beforePath, String afterPath, long totalTime);

        void onPicBeautified(PicBean picBean,String path,long totalTime);

        void onPicRotated(PicBean picBean,String path,long totalTime);

        void onPicUploaded(PicBean picBean,String path,long totalTime);

        void onPicExported(PicBean picBean,String path,long totalTime);

        void onBitmapReady(Bitmap bitmap);

        /**
         * Saving adds the name and path of the parent location to the usual picture, path and
         * time.
         */
        void onPicSaveFinished(PicBean picBean,String path,long totalTime,String parentName,String parentPath);

        void onScanFinished();

    }

}
