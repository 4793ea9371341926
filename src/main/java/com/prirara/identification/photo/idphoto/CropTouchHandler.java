/*
 * Resizes the inherited crop rectangle with a two-finger pinch. onPointerDown records the distance
 * between the two pointers. Each later two-pointer move scales the rectangle by the ratio of the
 * new distance to the previous one, then stores the new distance as the baseline.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.RectF;
import android.view.MotionEvent;

public class CropTouchHandler extends CropOverlayView {
    public float lastPointerDistance;

    // Scales the crop rectangle around its centre, only if it stays inside the view and above the minimum size.
    public final void scaleCropRect(float factor) {
        RectF rect = this.cropRect;
        float centerX = rect.left + (rect.width() / 2.0f);
        float centerY = rect.top + (rect.height() / 2.0f);
        float width = this.cropRect.width() * factor;
        float scaledHeight = this.cropRect.height() * factor;
        float left = centerX - (width / 2.0f);
        float top = centerY - (scaledHeight / 2.0f);
        float right = left + width;
        float bottom = top + scaledHeight;
        if (left >= 0.0f && top >= 0.0f && right <= viewWidth && bottom <= viewHeight && width >= minWidth && scaledHeight >= minHeight) {
            this.cropRect.set(left, top, right, bottom);
        }
    }

    @Override
    public void onPointerDown(MotionEvent event) {
        if (event.getPointerCount() == 2) {
            this.lastPointerDistance = MotionEventUtils.pointerDistance(event);
        }
    }

    @Override
    public void onPointerMove(MotionEvent event) {
        // Scaling needs a positive distance stored by a two-pointer down; without one, the move is
        // ignored.
        if (event.getPointerCount() == 2 && this.lastPointerDistance > 0.0f) {
            float currentSpan = MotionEventUtils.pointerDistance(event);
            if (this.lastPointerDistance != 0.0f) {
                // Fingers moving from 100 to 120 pixels apart give factor 1.2, so a 200×100
                // rectangle becomes 240×120 about the same centre, if it still fits.
                scaleCropRect((1.0f * currentSpan) / this.lastPointerDistance);
            }
            this.lastPointerDistance = currentSpan;
        }
    }
}
