/*
 * Shows a downsampled bitmap fitted inside the view with a frame over it in the chosen aspect
 * ratio. Everything outside the frame is dimmed, and a drag moves the frame. The frame is kept in
 * bitmap pixels in cropRect, so it does not depend on the view size; onDraw and onTouchEvent both
 * convert through the same fit scale. Call loadImage first and setCropSize as needed;
 * getCroppedBitmap then returns the framed part of the loaded bitmap.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget.croppic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 裁剪框：图片居中显示，上面一个按所选尺寸宽高比的框，拖动可移动框的位置；
 * getCroppedBitmap 取框内那一块原图。
 */
public class LikeQQCropView extends View {

    private Bitmap bitmap;
    /**
     * Side of the square this view measures itself to. While it is 0, before loadImage, layout
     * follows the parent's specs.
     */
    private int viewSize;
    /**
     * Only the ratio of the two values matters; starting both at 1 gives a square frame and avoids
     * dividing by zero.
     */
    private int cropWidth = 1;
    private int cropHeight = 1;
    // 框在原图中的位置（原图像素）
    private final RectF cropRect = new RectF();
    private final RectF imageRect = new RectF();
    private float lastX;
    private float lastY;
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint maskPaint = new Paint();

    public LikeQQCropView(Context context) {
        this(context, null);
    }

    public LikeQQCropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        maskPaint.setColor(0x88000000);
    }

    /**
     * @param path 图片文件
     * @param size 控件的边长（像素）
     */
    public void loadImage(String path, int size) {
        viewSize = size;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions into options, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample until the longer side divided by it is at most 2048. A 5000x3000
        // photo tries 1 and 2, then stops at 4 and decodes to 1250x750.
        while (Math.max(options.outWidth, options.outHeight) / sample > 2048) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // cropRect is measured in this decoded bitmap's pixels, so the crop comes out at the
        // reduced size, not the file's size.
        bitmap = BitmapFactory.decodeFile(path, options);
        resetCropRect();
        // requestLayout lets onMeasure pick up the new viewSize.
        requestLayout();
        invalidate();
    }

    /**
     * 框的宽高比按所选尺寸的像素宽高
     */
    public void setCropSize(int width, int height) {
        // Values below 1 become 1, so the ratio stays defined. A new size recentres the frame and
        // drops any earlier drag.
        cropWidth = Math.max(1, width);
        cropHeight = Math.max(1, height);
        resetCropRect();
        invalidate();
    }

    /**
     * 框内的原图；还没有图片时为 null
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null) {
            return null;
        }
        // Rounds to whole pixels and intersects with the bitmap bounds, so the region passed to
        // createBitmap lies inside the source.
        Rect r = new Rect(Math.round(cropRect.left), Math.round(cropRect.top), Math.round(cropRect.right), Math.round(cropRect.bottom));
        r.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        // Asks for at least 1 by 1, because createBitmap rejects a zero width or height.
        return Bitmap.createBitmap(bitmap, r.left, r.top, Math.max(1, r.width()), Math.max(1, r.height()));
    }

    // 原图内最大的、按宽高比的框，居中
    private void resetCropRect() {
        if (bitmap == null) {
            return;
        }
        float bw = bitmap.getWidth();
        float bh = bitmap.getHeight();
        // Starts from the full width and derives the height; if that is too tall, it uses the full
        // height and derives the width instead. A 1000x800 bitmap with a 3x4 crop gives h = 1333 >
        // 800, so h = 800 and w = 600, centred at x 200..800.
        float w = bw;
        float h = w * cropHeight / cropWidth;
        if (h > bh) {
            h = bh;
            w = h * cropWidth / cropHeight;
        }
        cropRect.set((bw - w) / 2, (bh - h) / 2, (bw + w) / 2, (bh + h) / 2);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces an exact square of viewSize, whatever the parent asks for.
        if (viewSize > 0) {
            int spec = MeasureSpec.makeMeasureSpec(viewSize, MeasureSpec.EXACTLY);
            super.onMeasure(spec, spec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private float scale() {
        // Fit-inside scale, the smaller of the two ratios. It dereferences bitmap, so callers
        // check for null first.
        return Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || getWidth() == 0) {
            return;
        }
        float s = scale();
        // Centres the scaled bitmap, which leaves empty bars along one axis.
        float left = (getWidth() - bitmap.getWidth() * s) / 2;
        float top = (getHeight() - bitmap.getHeight() * s) / 2;
        imageRect.set(left, top, left + bitmap.getWidth() * s, top + bitmap.getHeight() * s);
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // Maps the frame from bitmap pixels to view pixels as offset plus bitmap coordinate times
        // s.
        RectF frame = new RectF(left + cropRect.left * s, top + cropRect.top * s, left + cropRect.right * s, top + cropRect.bottom * s);
        // Four rectangles above, below, left and right of the frame dim the image outside it
        // without covering the frame area.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, frame.top, maskPaint);
        canvas.drawRect(imageRect.left, frame.bottom, imageRect.right, imageRect.bottom, maskPaint);
        canvas.drawRect(imageRect.left, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, imageRect.right, frame.bottom, maskPaint);
        canvas.drawRect(frame, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false before an image is shown lets touches go to other views.
        if (bitmap == null || getWidth() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down only records the start point; returning true is what keeps the move events
                // coming.
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float s = scale();
                // Divides the finger movement by the fit scale to get bitmap pixels: 30 view
                // pixels at s 0.5 move the frame 60.
                float dx = (event.getX() - lastX) / s;
                float dy = (event.getY() - lastY) / s;
                // Clamps the step so the frame stops at the bitmap edges: with left at 20, a drag
                // of -50 becomes -20. The frame keeps its size; only its position changes.
                dx = Math.max(-cropRect.left, Math.min(bitmap.getWidth() - cropRect.right, dx));
                dy = Math.max(-cropRect.top, Math.min(bitmap.getHeight() - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                // Updated after every move, so each step is measured from the last event and a
                // clamped drag builds up no lag.
                lastX = event.getX();
                lastY = event.getY();
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
