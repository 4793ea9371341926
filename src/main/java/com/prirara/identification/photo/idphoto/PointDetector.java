/*
 * Wraps SmartCropper behind one shared instance: detectPoints finds a document's four corners, and
 * crop warps the bitmap to those corners and writes it as JPEG, returning whether the save worked.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Bitmap;
import android.graphics.Point;

import com.blankj.utilcode.util.ImageUtils;

import me.pqpo.smartcropperlib.SmartCropper;

/**
 * 图片四角检测与透视裁剪（SmartCropper），裁剪结果存为 JPEG
 */
public class PointDetector {

    private static final PointDetector INSTANCE = new PointDetector();

    public static PointDetector getInstance() {
        return INSTANCE;
    }

    /**
     * 四角坐标：左上、右上、右下、左下
     */
    public Point[] detectPoints(Bitmap bitmap) {
        return SmartCropper.scan(bitmap);
    }

    public boolean crop(Bitmap bitmap, Point[] points, String savePath) {
        // The true passed to ImageUtils.save recycles the cropped bitmap once saved; the source
        // bitmap is left alone.
        return ImageUtils.save(SmartCropper.crop(bitmap, points), savePath, Bitmap.CompressFormat.JPEG, true);
    }

    public boolean cropImage(String imagePath, Point[] points, String savePath) {
        // The image file is decoded in full, then cropped as above.
        return crop(ImageUtils.getBitmap(imagePath), points, savePath);
    }
}
