/*
 * Installs, as RoundRectShadowDrawable's static painter, one that draws directly with
 * Canvas.drawRoundRect; the class is annotated for API 17.
 */
package com.prirara.identification.photo.idphoto;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;

@ApiLevel(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class RoundRectDrawerApi17 extends RoundRectDrawerBase {
    @Override
    public void installRoundRectDrawer() {
        RoundRectShadowDrawable.roundRectPainter = new RoundRectShadowDrawable.RoundRectPainter() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF rect, float rx, Paint paint) {
                // rx is passed for both corner radii, so corners are always circular.
                canvas.drawRoundRect(rect, rx, rx, paint);
            }
        };
    }
}
