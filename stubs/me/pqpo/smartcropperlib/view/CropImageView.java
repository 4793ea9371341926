// Stand-in for SmartCropper's CropImageView (me.pqpo:smartcropper, native, not served): an
// ImageView holding the picture to crop and its four crop points, with only the members the app
// calls. Points are not dragged on screen here; detection and cropping go through SmartCropper.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import me.pqpo.smartcropperlib.SmartCropper;

public class CropImageView extends ImageView {

    private Point[] cropPoints;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the picture with SmartCropper's detected corners as the crop points. */
    public void setImageToCrop(Bitmap bmp) {
        setImageBitmap(bmp);
        cropPoints = bmp == null ? null : SmartCropper.scan(bmp);
    }

    /** The stand-in's scan finds no edges, so with auto scan on or off the points are the whole picture. */
    public void setAutoScanEnable(boolean autoScanEnable) {
    }

    public Point[] getCropPoints() {
        return cropPoints;
    }

    public void setCropPoints(Point[] cropPoints) {
        this.cropPoints = cropPoints;
        invalidate();
    }

    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    /** The picture cut to the crop points; null without a picture. */
    public Bitmap crop() {
        Bitmap bitmap = getBitmap();
        if (bitmap == null) {
            return null;
        }
        return SmartCropper.crop(bitmap, cropPoints != null ? cropPoints : SmartCropper.scan(bitmap));
    }
}
