/*
 * Defines the MVP contract for a picture-editing screen, with one view interface and one presenter
 * interface. The view interface receives results: bitmaps, image paths, detected corner points,
 * card-scan data, filter lists, elapsed time and messages. The presenter interface takes load,
 * crop, adjust, enhance, filter and save requests on bitmaps or files. BasePresenter2 ties the
 * presenter to this view type, so an implementation reports each result by calling the matching
 * view method.
 */
package com.prirara.identification.photo.idphoto.ui.repair.picedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.scaner.core.bean.main.PicFilterBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.PicBean;
import cn.daltaro.zldkj.baselibrary.scaner.core.bean.other.scaner.CardScanBean;

import com.prirara.identification.photo.idphoto.BasePresenter2;
import com.prirara.identification.photo.idphoto.BaseView;

import java.util.List;

public interface PicEditContract {
    interface View2 extends BaseView {


        void showBitmap(Bitmap bitmap);

        void showOriginalBitmap(Bitmap bitmap);

        void showImagePath(String imagePath);

        void showCardScanResult(CardScanBean cardScanBean);

        void showCardScanDetail(CardScanBean cardScanBean);

        void showElapsedTime(long time);

        void showMessage(String message);
        void showCorners(Point[] corners);
        void showCardInfo(CardScanBean cardScanBean);
        void showResultBitmap(Bitmap bitmap);
        void showFilters(List<PicFilterBean> list);

        /**
         * Returns a FragmentActivity rather than a plain Context, so presenters get an
         * activity-typed handle from the view.
         */
        FragmentActivity getContext();

        void showErrorMessage2(String message);
    }

    interface Presenter extends BasePresenter2<View2> {
        void saveEditedBitmap(Bitmap bitmap, int opMode,PicBean picBean);

        void loadPicture(PicBean picBean, int opMode);

        /**
         * Crops using the given corner points, with the PicBean and opMode passed along with them.
         */
        void cropPicture(Bitmap bitmap, PicBean picBean, Point[] points, int opMode);

        void loadImage(String filePath);

        void saveImageFile(Context context, String filePath, int dpiOption);

        void processBitmap(Bitmap bitmap);
        void adjustBitmap(Bitmap bitmap, int adjustmentType);
        void enhanceBitmap(Bitmap bitmap, int enhancementType);
        void applyFilter(Bitmap bitmap, int filterType);
        void saveBitmapToFile(Bitmap bitmap, String inputPath, String outputPath, int formatType);
        /**
         * Works on a file path rather than a bitmap, taking a Context and the corner points plus a
         * format option.
         */
        void cropImageFile(Context context, String filePath, Point[] corners, int formatType);
        // 保存生成后的文件
        void saveResultImage(Bitmap bitmap, String savePath, int from, String picType, int saveType);

    }
}
