/*
 * Draws a ring and a bubble whose offset from the centre follows the roll and pitch given through
 * setAngle. Each angle maps linearly, so 45 degrees or more puts the bubble against the ring on
 * that axis. The view only draws: callers must feed it angles, and each call redraws.
 */
package cn.daltaro.zldkj.baselibrary.scaner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 拍照水平仪：圆圈中的气泡随手机的横滚角、俯仰角移动，放平时气泡在圆心并变绿。
 */
public class LevelView extends View {

    // 气泡走到圆边时对应的角度（弧度）
    private static final float MAX_ANGLE = (float) (Math.PI / 4);
    // 小于这个角度（弧度）算放平
    private static final float LEVEL_ANGLE = (float) Math.toRadians(2);

    /**
     * Roll moves the bubble along x and pitch along y. Both are stored as given and are clamped
     * only when drawing.
     */
    private float roll;
    private float pitch;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.WHITE);
        ringPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param roll  横滚角（弧度）
     * @param pitch 俯仰角（弧度）
     */
    public void setAngle(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Subtracting the stroke width keeps the ring's stroke inside the view; a view too small
        // for that draws nothing.
        float radius = Math.min(cx, cy) - ringPaint.getStrokeWidth();
        if (radius <= 0) {
            return;
        }
        // The bubble is a quarter of the ring radius, and its centre may travel the radius minus
        // that. On one axis at full tilt it therefore touches the ring: radius 80 gives a bubble
        // of 20 and a reach of 60.
        float bubble = radius / 4;
        float reach = radius - bubble;
        // Each axis is clamped to -1..1 before scaling. A roll of 0.2 rad against MAX_ANGLE of
        // about 0.785 gives about 0.25 of reach, roughly 15 pixels at a reach of 60.
        float dx = Math.max(-1, Math.min(1, roll / MAX_ANGLE)) * reach;
        float dy = Math.max(-1, Math.min(1, pitch / MAX_ANGLE)) * reach;
        // Counts as level only when both angles are under 2 degrees; the bubble colour switches
        // between green and yellow on this test.
        boolean level = Math.abs(roll) < LEVEL_ANGLE && Math.abs(pitch) < LEVEL_ANGLE;
        bubblePaint.setColor(level ? Color.parseColor("#33C276") : Color.parseColor("#FFC600"));
        canvas.drawCircle(cx, cy, radius, ringPaint);
        canvas.drawCircle(cx + dx, cy + dy, bubble, bubblePaint);
    }
}
