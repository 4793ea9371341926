/*
 * Declares the two sides of a scan screen. ScanView receives results to display, such as bitmaps,
 * errors, detected corner points, card scan data, filters and titles. ScanProcessor accepts image
 * operations, such as processing, cropping by points, filtering, scaling and saving. ScanProcessor
 * is typed on PicEditContract.View2 through BasePresenter2, not on ScanView.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.PicFilterBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;

import com.prirara.identification.photo.idphoto.ui.repair.picedit.PicEditContract;

import java.util.List;

public interface ScanContract {


    interface ScanView extends BaseView
    {
        FragmentActivity getContext();

        void showBitmap(Bitmap bitmap);

        void showPreview(Bitmap bitmap);

        void showError(String s);

        void showCardResult(CardScanBean cardScanBean);

        void showCardDetail(CardScanBean cardScanBean);

        void showDuration(long l);

        void showStatus(String status);

        /**
         * Corner points arrive as the same Point array type that cropByPoints and
         * processCardCorners take.
         */
        void showCorners(Point[] points);

        void showCardInfo(CardScanBean cardScanBean);

        void showImage(Bitmap bitmap);

        void showFilters(List<PicFilterBean> picFilterBeans);

        void showTitle(String title);
    }


    interface ScanProcessor extends BasePresenter2<PicEditContract.View2>
    {


        void processBitmap(Bitmap bitmap);

        void cropBitmap(Bitmap bitmap, int i);

        void showMessage(String message);

        void onPicSelected(PicBean item, int i);

        void processBitmapWithPic(Bitmap bitmap, int i, PicBean currentPic);

        /**
         * Takes the source image path together with the Point array that marks the region to crop.
         */
        void cropByPoints(Context context, String sourceImagePath, Point[] points, int count);

        void applyFilter(Bitmap bitmap, String currentImagePath, int position, String title, int imageProcessingMode);

        void saveBitmap(Bitmap bitmap, int count);

        void processCardCorners(Bitmap bitmap, PicBean currentPic, Point[] points, int count);

        void openScanner(Context context, String sourceImagePath, int i);

        void scaleBitmap(Bitmap originalBitmap, int type);

        void savePicture(Bitmap bitmap, String currentImagePath, String currentPageId , int imageAction);
    }
}
