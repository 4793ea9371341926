/*
 * Draws two bitmaps over the same full-view area, each centre-cropped to the view. The before
 * image shows left of a split line and the after image right of it. The split lives in divider: it
 * is set to half the width on the first layout and moved by touch, and getOldreswith is the single
 * reader shared by onDraw and callers. Until setCompareImages is called, only the split line is
 * drawn.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 处理前后对比图：分隔线左边显示处理前的图，右边显示处理后的图，左右拖动分隔线对比。
 */
public class CompareImageView extends View {

    /**
     * 分隔线被拖动时回调它的新位置（像素）
     */
    public interface DragMoveListener {
        void onDragMove(float dx);
    }

    private Bitmap newBitmap;
    private Bitmap oldBitmap;
    // 分隔线位置，即左边处理前部分的宽度；-1 表示还没布局，取控件宽度的一半
    private float divider = -1;
    private DragMoveListener dragMoveListener;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CompareImageView(Context context) {
        this(context, null);
    }

    public CompareImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        linePaint.setColor(Color.WHITE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setDragMoveListener(DragMoveListener listener) {
        dragMoveListener = listener;
    }

    /**
     * @param newResId 处理后的图
     * @param oldResId 处理前的图
     */
    public void setCompareImages(int newResId, int oldResId) {
        // Decodes both images at full size on the calling thread. If a decode returns null, that
        // side stays empty and onDraw skips it.
        newBitmap = BitmapFactory.decodeResource(getResources(), newResId);
        oldBitmap = BitmapFactory.decodeResource(getResources(), oldResId);
        invalidate();
    }

    /**
     * 处理前部分的宽度，也就是分隔线的位置
     */
    public int getOldreswith() {
        // Before the first layout divider is -1, so half the current width is returned instead.
        // The cast truncates, so 150.7 becomes 150.
        return (int) (divider < 0 ? getWidth() / 2f : divider);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps a split the user already chose across a resize, unless it would now lie past the
        // right edge; in that case it recentres. A split at 500 in a view shrunk to 400 becomes
        // 200.
        if (divider < 0 || divider > w) {
            divider = w / 2f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float split = getOldreswith();
        if (newBitmap != null) {
            canvas.save();
            // Both images use the same full-view crop matrix, so the two halves line up pixel for
            // pixel and only the clip decides which one shows.
            canvas.clipRect(split, 0, w, h);
            canvas.drawBitmap(newBitmap, centerCrop(newBitmap, w, h), bitmapPaint);
            canvas.restore();
        }
        if (oldBitmap != null) {
            canvas.save();
            canvas.clipRect(0, 0, split, h);
            canvas.drawBitmap(oldBitmap, centerCrop(oldBitmap, w, h), bitmapPaint);
            canvas.restore();
        }
        // Drawn after both images, so the line stays on top.
        canvas.drawLine(split, 0, split, h, linePaint);
    }

    private static Matrix centerCrop(Bitmap bitmap, int w, int h) {
        // Centre crop: the larger of the two scales fills both sides. A 1000x500 bitmap in a
        // 400x400 view scales by max(0.4, 0.8) = 0.8 to 800x400. It is then shifted by (400-800)/2
        // = -200, which hides 200 pixels on each side.
        float scale = Math.max(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        return matrix;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Down and move both jump the split to the finger, clamped to 0..width, so a plain
                // tap also moves it. The listener receives this clamped position in pixels.
                divider = Math.max(0, Math.min(getWidth(), event.getX()));
                if (dragMoveListener != null) {
                    dragMoveListener.onDragMove(divider);
                }
                invalidate();
                // Consuming down is what makes the later move events arrive here.
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
