/*
 * Pairs a Bitmap with an array of crop Points. Both are stored by reference, so later changes to
 * either one show through the getters. The class is not Serializable, and Bitmap is not
 * Serializable either.
 */
package cn.daltaro.zldkj.baselibrary.scaner.core.bean.other;

import android.graphics.Bitmap;
import android.graphics.Point;

public class RotateBean {
    private Bitmap opBitmap;
    private Point[] cropPoints;

    public Bitmap getOpBitmap() {
        return opBitmap;
    }

    public void setOpBitmap(Bitmap opBitmap) {
        this.opBitmap = opBitmap;
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
    }
}
